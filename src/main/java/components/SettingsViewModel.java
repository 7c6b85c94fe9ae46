package components;

/** Stands in for Firebase's Qualified: an interface with no qualifier. */
public final class SettingsViewModel {
    public final Class type;

    public SettingsViewModel(Class type) {
        this.type = type;
    }

    public static SettingsViewModel of(Class type) {
        return new SettingsViewModel(type);
    }
}
