package repository;

import app.config.ConfigList;

import com.quatanix.data.db.appConfig.models.AppConfigModel;

import java.util.List;

/** The local app-config store (app.db.AppConfigRepository). */
public interface ConfigRepository {
    ConfigList getConfigs();

    /**
     * Boxed, so the absence of a stored version can be returned as null.
     */
    Integer getVersion();

    void saveConfigs(List<AppConfigModel> configs);

    void saveVersion(int version);
}
