package app.message

import app.config.Metadata
import app.data.DataSourceLoader
import user.CacheSource

/** The stored user (username, password, uuid). */
class MessagingRepository(val loader: DataSourceLoader) {
    operator fun invoke(): Metadata = loader.load()
}

/** Stores the user. */
class PushRepository(val source: CacheSource) {
    operator fun invoke(user: Metadata) = source.save(user)
}
