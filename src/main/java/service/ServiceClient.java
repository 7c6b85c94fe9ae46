package service;

import android.content.Context;

/** Stands in for GMS's PackageManagerWrapper (the int is R8's merged-class kind). */
public final class ServiceClient {
    public final Context context;

    public ServiceClient(Context context, int kind) {
        this.context = context;
    }
}
