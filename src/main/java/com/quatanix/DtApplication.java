/*
 * Starts the application process. It loads the native library, installs secondary dex files when
 * the VM cannot, and reads user_id and token from the credentials.json asset into Credentials. It
 * then hands control to the native startApplication and starts the dependency container. Errors
 * while reading the credentials only show a toast, so start-up continues with Credentials left
 * unset. The container can be started once per process; a second start throws.
 */
package com.quatanix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import core.PlatformServices;

import errors.AppException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import startup.DiApplication;

import app.di.BoundFunction;

import multidex.MultiDexLoader;

import outcome.Outcomes;

import kotlin.Result.Failure;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DtApplication extends Application {
    static {
        // Runs when the class loads, before any instance exists, so startApplication is bound by
        // the time onCreate calls it.
        System.loadLibrary("quatanix");
    }

    private native void startApplication(Context context);

    @Override
    public final void attachBaseContext(Context base) {
        ContextWrapper wrapper = new ContextWrapper(base);
        HashSet installedApks = MultiDexLoader.installedApks;
        Log.i("MultiDex", "Installing application");
        // When the VM loads multiple dex files itself, nothing is installed, but
        // super.attachBaseContext below still runs.
        if (MultiDexLoader.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = wrapper.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                }
                // A null ApplicationInfo, whether from a test Context or from the exception caught
                // above, skips patching instead of failing.
                if (applicationInfo == null) {
                    Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                } else {
                    MultiDexLoader.install(wrapper, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                    Log.i("MultiDex", "install done");
                }
            } catch (Exception e) {
                // Any other install error is logged and rethrown as a RuntimeException that
                // carries only the message, which stops start-up.
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        Object content;
        super.onCreate();
        try {
            InputStream stream = getAssets().open("credentials.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8192);
            // On a read error the reader is closed with that error attached, and the original
            // throwable is rethrown to the outer catch.
            try {
                content = TextStreamsKt.readText(reader);
            } catch (Throwable th) {
                // Close the reader, keeping the read failure as the primary one
                CloseableKt.closeFinally(reader, th);
                throw th;
            }
            CloseableKt.closeFinally(reader, null);
        } catch (Throwable th) {
            // Every failure, including a missing asset, becomes a Failure value instead of
            // propagating.
            content = Outcomes.failure(th);
        }
        // A Failure is treated like absent content and leads to the not-found toast.
        String json = (String) (content instanceof Failure ? null : content);
        if (json == null) {
            Toast.makeText(this, "Error: /assets/credentials.json not found", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JsonObject credentials = new Gson().fromJson(json, JsonObject.class);
                // A missing key makes get return null, so getAsString throws and the catch below
                // turns that into a toast; userId may then be set while token is not.
                Credentials.userId = credentials.get("user_id").getAsString();
                Credentials.token = credentials.get("token").getAsString();
            } catch (Exception e) {
                Toast.makeText(this, Intrinsics.stringPlus("Error: credentials.json: ", e.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }
        // Called whether or not the credentials were loaded.
        startApplication(this);
        BoundFunction moduleLoader = new BoundFunction(0, this);
        synchronized (PlatformServices.lock) {
            DiApplication container = new DiApplication();
            // The check and the assignment share PlatformServices.lock, so when two starts run at
            // once only one registers; the registry is set before the modules are loaded.
            if (PlatformServices.activeRegistry != null) {
                throw new AppException("A Koin Application has already been started", 3);
            }
            PlatformServices.activeRegistry = container.core;
            moduleLoader.invoke(container);
        }
    }
}
