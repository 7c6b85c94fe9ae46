package api;

import android.content.Context;

import app.rpc.ApiManager;
import app.rpc.ApiKey;

/** Stands in for GMS's GoogleApi: a client of one API whose calls go through the shared manager. */
public abstract class GoogleApi {
    public final ApiManager manager;
    public final ApiKey apiKey;
    public final ApiSettings exceptionMapper;

    public GoogleApi(Context context, ApiDescriptor api, ApiSettings settings) {
        // The manager comes from ApiManager.getInstance rather than being built here, and the
        // settings are kept as the exception mapper.
        manager = ApiManager.getInstance(context);
        apiKey = new ApiKey(api);
        exceptionMapper = settings;
    }
}
