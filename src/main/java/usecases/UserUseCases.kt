package usecases

import app.config.Metadata
import app.data.DataSourceLoader
import user.CacheSource

/** The stored user (username, password, uuid). */
class LoadUserFromLocalUseCase(val loader: DataSourceLoader) {
    operator fun invoke(): Metadata = loader.load()
}

/** Stores the user. */
class SaveUserUseCase(val source: CacheSource) {
    /**
     * CacheSource.save stores any null field as an empty string.
     */
    operator fun invoke(user: Metadata) = source.save(user)
}
