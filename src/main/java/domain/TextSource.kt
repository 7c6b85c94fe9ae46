package domain

import app.config.TextEntity

/** The app's texts: their stored version, the stored ones and the bundled ones. */
interface TextSource {
    /**
     * This one suspends; the two loads run on the caller's thread.
     */
    suspend fun fetchCount(): Int

    fun loadTexts(): List<TextEntity>

    fun loadAppText(): List<TextEntity>
}
