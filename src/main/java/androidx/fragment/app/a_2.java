package androidx.fragment.app;

/** A fragment transaction: f adds (1) or replaces (2), j removes, d commits. */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(m0_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public final void f(int containerViewId, Fragment fragment, String tag, int command) {
        if (command == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public final void j(Fragment fragment) {
        transaction.remove(fragment);
    }

    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
