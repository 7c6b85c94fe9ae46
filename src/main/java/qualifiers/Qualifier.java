package qualifiers;

/** Names a scope or a definition. */
public final class Qualifier {
    public final String value;

    public Qualifier(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the bare value, so string concatenation shows just the name.
        return value;
    }
}
