package androidx.activity.result;

/** A registered activity-result launcher; Y launches it. */
public final class d_2 {
    public final ActivityResultLauncher launcher;

    public d_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void Y(Object input) {
        launcher.launch(input);
    }
}
