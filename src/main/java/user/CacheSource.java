package user;

import app.config.Metadata;
import app.data.DataSource;

import com.quatanix.data.db.user.UserDatabase;
import com.quatanix.data.db.user.User;

/** Repository of the stored login, the user row uid 1000; DataSourceLoader reads it. */
public final class CacheSource implements DataSource {
    public final UserDatabase database;

    public CacheSource(UserDatabase database) {
        this.database = database;
    }

    /** Stores the login as the user row; the table keeps no nulls, so a missing value is stored empty. */
    public void save(Metadata user) {
        // This always writes uid 1000, the one row DataSourceLoader reads, so every save targets
        // that same row.
        database.getUserDao().insert(new User(1000, orEmpty(user.username), orEmpty(user.password), orEmpty(user.uuid)));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
