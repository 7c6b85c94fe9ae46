package app.db;

import com.quatanix.data.db.appConfig.AppConfigDatabase;
import com.quatanix.data.db.appText.AppTextDatabase;
import com.quatanix.data.db.config.ConfigDatabase;

/**
 * The databases' companions (kinds 5, 7 and 9), which R8 merged into app.bootstrap.ServiceFactory:
 * each hands out its database's migration.
 */
public final class ServiceFactory {
    public final int kind;

    public ServiceFactory(int kind, int marker) {
        this.kind = kind;
    }

    public FixedCapacityBuffer selectDatabase() {
        switch (kind) {
            case 7:
                return AppTextDatabase.schemaCallback;
            case 5:
                return AppConfigDatabase.schemaCallback;
            default:
                return ConfigDatabase.CAPACITY_BUFFER;
        }
    }
}
