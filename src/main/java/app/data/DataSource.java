package app.data;

/** The stored-login source that DataSourceLoader reads (user.CacheSource). */
public interface DataSource {
}
