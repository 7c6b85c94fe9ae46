package app.db;

import app.config.ConfigList;

import com.quatanix.data.db.appConfig.AppConfigDatabase;
import com.quatanix.data.db.appConfig.models.AppConfigModel;
import com.quatanix.data.db.appConfig.models.Version;

import java.util.List;

import repository.ConfigRepository;

/**
 * Gives config reads access to the database; expectedVersion starts at 999 and can be changed
 * later.
 */
public final class AppConfigRepository implements ConfigRepository {
    public final AppConfigDatabase database;
    public int expectedVersion;

    public AppConfigRepository(AppConfigDatabase database) {
        this.database = database;
        this.expectedVersion = 999;
    }

    /** The stored entries, parsed; empty when any entry fails to parse. */
    @Override
    public ConfigList getConfigs() {
        // QueryCallable id 1 reads the entries and id 0 reads the version. Both run inside a
        // transaction.
        return (ConfigList) database.runInTransaction(new QueryCallable(1, this));
    }

    /** The stored version (vid 1000); null when none is stored. */
    @Override
    public Integer getVersion() {
        // The result is cast to Integer rather than unboxed, so a missing version comes back as
        // null.
        return (Integer) database.runInTransaction(new QueryCallable(0, this));
    }

    /** Replaces every stored entry with the given ones. */
    @Override
    public void saveConfigs(List<AppConfigModel> configs) {
        database.getAppConfigDao().replaceAll(configs);
    }

    @Override
    public void saveVersion(int version) {
        // The version is always written under vid 1000, the same row that getVersion reads.
        database.getAppConfigExtraDao().insert(new Version(1000, version));
    }
}
