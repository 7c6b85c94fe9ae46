package app.text

import app.config.TextEntity
import com.quatanix.data.db.appText.AppTextDatabase
import com.quatanix.data.db.appText.models.Text
import com.quatanix.data.db.appText.models.Version

/** The local store of the app's texts and their version. */
class TextDataSource(val database: AppTextDatabase) {

    /** The stored texts version (vid 1000); throws NullPointerException when none is stored. */
    fun getTextCount(): Int = database.getTextExtraDao().get()!!.value

    fun saveVersion(version: Int) = database.getTextExtraDao().insert(Version(1000, version))

    /**
     * Each Text becomes a new TextEntity with its label and value copied; the order follows
     * getAll.
     */
    fun loadTexts(): List<TextEntity> = database.getTextDao().getAll().map {
        TextEntity().apply { label = it.label; text = it.value }
    }

    /** Deletes every stored text, then stores the given ones. */
    fun saveTexts(texts: List<Text>) = database.getTextDao().replaceAll(texts)

    /**
     * Only the texts are removed; the stored version goes through a different DAO and stays.
     */
    fun clearTexts() = database.getTextDao().deleteAll()
}
