package api;

import android.content.Context;

import app.db.ApiDescriptor;
import app.rpc.ApiManager;
import app.rpc.ResultKey;

/** Stands in for GMS's GoogleApi: a client of one API whose calls go through the shared manager. */
public abstract class GoogleApi {
    public final ApiManager manager;
    public final ResultKey apiKey;
    public final ApiSettings exceptionMapper;

    public GoogleApi(Context context, ApiDescriptor api, ApiSettings settings) {
        manager = ApiManager.getInstance(context);
        apiKey = new ResultKey(api);
        exceptionMapper = settings;
    }
}
