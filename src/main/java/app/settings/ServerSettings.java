package app.settings;

import android.content.Context;

/** How a server config connects: save starts the VPN with the config given as JSON. */
public interface ServerSettings {
    /**
     * The whole server config arrives as one JSON string rather than as separate fields.
     */
    void save(Context context, String configJson);
}
