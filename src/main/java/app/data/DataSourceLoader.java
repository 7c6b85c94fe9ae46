package app.data;

import app.config.Metadata;

import app.db.QueryCallable;

import cache.CacheRow;
import cache.CacheSource;

import intrinsics.Assertions;

/**
 * Reads the single cached metadata row and turns it into a Metadata value.
 */
public final class DataSourceLoader {
    public final DataSource dataSource;

    public DataSourceLoader(DataSource dataSource) {
        Assertions.checkNotNullParameter("dataSource", dataSource);
        this.dataSource = dataSource;
    }

    public final Metadata load() {
        // The cast assumes this loader is only given a CacheSource; any other DataSource fails
        // here with ClassCastException.
        CacheSource source = (CacheSource) dataSource;
        // The query may find no row, so every value below falls back to null.
        CacheRow row = (CacheRow) source.database.query(new QueryCallable(2, source));
        // Each column is passed through the same helper, so all three Metadata fields are
        // normalized the same way.
        String first = com.bumptech.glide.c_2.i(row != null ? row.first : null);
        String second = com.bumptech.glide.c_2.i(row != null ? row.second : null);
        String third = com.bumptech.glide.c_2.i(row != null ? row.third : null);
        return new Metadata(first, second, third);
    }
}
