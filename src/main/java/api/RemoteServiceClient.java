package api;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import callbacks.ApiClient;

import callbacks.ConnectionFailedListener;
import callbacks.ConnectionCallbacks;

import com.google.android.gms.common.Feature;

/** Stands in for GMS's GmsClient: a client bound to one Google Play services service. */
public abstract class RemoteServiceClient implements ApiClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings config;
    public final ConnectionCallbacks listener;
    public final ConnectionFailedListener failedListener;

    /**
     * Every argument is stored as given, and none is checked for null.
     */
    public RemoteServiceClient(Context context, Looper looper, int serviceId, ClientSettings config,
                               ConnectionCallbacks listener, ConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.config = config;
        this.listener = listener;
        this.failedListener = failedListener;
    }

    public abstract int getMinVersion();

    public abstract IInterface asInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean alwaysAvailable();

    public abstract Feature[] getFeatures();

    public abstract Bundle getExtras();

    /**
     * The ApiClient's minimum APK version is whatever the subclass returns from getMinVersion.
     */
    @Override
    public int getMinApkVersion() {
        return getMinVersion();
    }
}
