/*
 * Runs androidx.startup initializers named in a metadata bundle, creating each one once and its
 * dependencies before it. discoverAndInitialize collects each bundle key whose value equals the
 * startup marker string and that names an Initializer class. It then hands every collected class
 * to doInitialize. doInitialize works through dependencies depth first, using the initializing set
 * to catch cycles and the initialized map to cache each component's create result. getInstance
 * hands out one shared instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.gunthercloud.dt2.R;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final Context context;
    public final HashSet discovered;
    public final HashMap initialized;

    /**
     * Double-checked creation under lock. The context of the first caller fixes the application
     * context for every later caller.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public AppInitializer(Context context) {
        // Only the application context is kept, so an Activity passed in is not held.
        this.context = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String startupValue = context.getString(R.string.androidx_startup);
        if (bundle != null) {
            HashSet<Class> initializing = new HashSet<>();
            try {
                for (String key : bundle.keySet()) {
                    String value = bundle.getString(key, null);
                    // Only keys whose value equals the marker string count. getString with a null
                    // default gives null for a non-string value, so such keys are skipped.
                    if (startupValue.equals(value)) {
                        Class<Initializer> clazz = (Class<Initializer>) Class.forName(key);
                        // A class that loads but is not an Initializer is skipped without error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                // One initializing set serves the whole pass, so a cycle is caught whichever root
                // reaches it.
                for (Class component : (HashSet<Class>) discovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                // A key that names no loadable class aborts discovery with StartupException.
                throw new StartupException(e);
            }
        }
    }

    /**
     * Returns the component's create result, running the component and its dependencies at most
     * once. For example, if A depends on B, a call for A creates B and stores its result, then
     * creates A.
     */
    public final Object doInitialize(Class component, HashSet<Class> initializing) {
        Object result = null;
        try {
            if (Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            if (!initializing.contains(component)) {
                boolean shouldInitialize = !initialized.containsKey(component);
                if (shouldInitialize) {
                    // Marked before its dependencies are visited, so any dependency chain leading
                    // back here reaches the cycle branch.
                    initializing.add(component);
                    try {
                        Constructor ctor = component.getDeclaredConstructor();
                        Initializer instance = (Initializer) ctor.newInstance();
                        List dependencies = instance.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class dependency : (List<Class>) dependencies) {
                                // Dependencies that are already created are skipped, and their
                                // results are never handed to create.
                                if (!initialized.containsKey(dependency)) {
                                    doInitialize(dependency, initializing);
                                }
                            }
                        }
                        result = instance.create(context);
                        // The component leaves the initializing set only on success. After a
                        // failure it stays marked for the rest of this pass.
                        initializing.remove(component);
                        initialized.put(component, result);
                    } catch (Throwable throwable) {
                        // Every failure is wrapped here, including a cycle error or a
                        // StartupException raised by a dependency, so nested failures gain one
                        // wrapper per level.
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initialized.get(component);
                }
            } else {
                // For example, with A depending on B and B on A, A is still in initializing when B
                // asks for it, so the call ends here.
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
