package app.db;

import com.quatanix.data.db.appConfig.AppConfigDatabase;

import repository.ConfigRepository;

/**
 * Gives config reads access to the database; expectedVersion starts at 999 and can be changed
 * later.
 */
public final class AppConfigCallback implements ConfigRepository {
    public final AppConfigDatabase database;
    public int expectedVersion;

    public AppConfigCallback(AppConfigDatabase database) {
        this.database = database;
        this.expectedVersion = 999;
    }
}
