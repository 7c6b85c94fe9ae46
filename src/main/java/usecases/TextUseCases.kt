package usecases

import app.category.AppText
import app.config.LabeledText
import app.text.AppTextRepository
import app.text.TextDataSource
import app.text.TextServiceClient
import com.quatanix.data.db.appText.models.Text

/** The stored texts, or the bundled app_text.json when none are stored. */
class LoadTextsUseCase(val repository: AppTextRepository) {
    /**
     * A null label or text becomes an empty string. The bundled file is read only when no text at
     * all is stored.
     */
    operator fun invoke(): List<AppText> =
        repository.loadTexts().ifEmpty { repository.loadAppText() }.map { AppText(it.label ?: "", it.text ?: "") }
}

/** Replaces the stored texts. */
class SaveTextsUseCase(val dataSource: TextDataSource) {
    /**
     * Every row is built with id 0, and the label and text are passed through as given.
     */
    operator fun invoke(texts: List<LabeledText>) = dataSource.saveTexts(texts.map { Text(0, it.label, it.text) })
}

/** The server's texts version for the key. */
class GetVersionUseCase(val client: TextServiceClient) {
    operator fun invoke(key: String): Int = client.getVersion(key)
}

/** The stored texts version, 0 when none is stored. */
class LoadFromLocalUseCase(val repository: AppTextRepository) {
    /**
     * This reads the stored count as the texts version.
     */
    suspend operator fun invoke(): Int = repository.fetchCount()
}

/** The server's texts for the key. */
class LoadFromRemoteUseCase(val client: TextServiceClient) {
    operator fun invoke(key: String): List<LabeledText> = client.getAll(key)
}

/** Stores the texts version. */
class SaveVersionUseCase(val dataSource: TextDataSource) {
    operator fun invoke(version: Int) = dataSource.saveVersion(version)
}
