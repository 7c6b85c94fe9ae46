package components;

/** Stands in for Firebase's component Dependency: an interface, required (1) or not, direct (0) or not. */
public final class Dependency {
    public final Class anInterface;
    public final int type;
    public final int injection;

    public Dependency(Class anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    public static Dependency required(Class anInterface) {
        return new Dependency(anInterface, 1, 0);
    }
}
