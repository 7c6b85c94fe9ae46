package core;

import android.content.Context;

/** Firebase's FirebaseApp under the name the code uses; components is the app itself, whose get looks up its components. */
public final class FirebaseApp {
    public final com.google.firebase.FirebaseApp components;
    public final Context applicationContext;

    /**
     * Each getInstance wraps the default app anew, so two wrappers are distinct objects.
     */
    public FirebaseApp(com.google.firebase.FirebaseApp app) {
        components = app;
        applicationContext = app.getApplicationContext();
    }

    public static FirebaseApp getInstance() {
        return new FirebaseApp(com.google.firebase.FirebaseApp.getInstance());
    }

    /** Throws if the app was deleted (getName checks that). */
    public void checkNotDeleted() {
        // The result is dropped; this is called only for the check.
        components.getName();
    }

    public void ensureActive() {
        checkNotDeleted();
    }

    public String getPersistenceKey() {
        return components.getPersistenceKey();
    }
}
