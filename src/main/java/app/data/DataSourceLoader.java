package app.data;

import app.config.Metadata;

import app.db.QueryCallable;

import com.quatanix.data.db.user.User;

import user.CacheSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the single cached metadata row and turns it into a Metadata value.
 */
public final class DataSourceLoader {
    public final DataSource dataSource;

    public DataSourceLoader(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public final Metadata load() {
        // The cast assumes this loader is only given a CacheSource; any other DataSource fails
        // here with ClassCastException.
        CacheSource source = (CacheSource) dataSource;
        // The query may find no row, so every value below falls back to null.
        User row = (User) source.database.runInTransaction(new QueryCallable(2, source));
        // Each column is passed through the same helper, so all three Metadata fields are
        // normalized the same way.
        String username = com.bumptech.glide.c_2.i(row != null ? row.username : null);
        String password = com.bumptech.glide.c_2.i(row != null ? row.password : null);
        String uuid = com.bumptech.glide.c_2.i(row != null ? row.uuid : null);
        return new Metadata(username, password, uuid);
    }
}
