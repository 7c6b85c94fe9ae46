/*
 * Implements TextSource by reading counts and stored texts through the data source and parsing
 * app_text.json with Gson. Data-source load errors yield an empty list, and any parse error
 * becomes a RuntimeException.
 */
package app.text

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.config.TextEntity as TextItem
import app.mapping.TextItem as TextModel
import domain.TextSource
import util.loadJson

class AppTextRepository(
    val  dataSource: TextDataSource,
    val context:Context
):TextSource {

    // A failed count clears the stored texts and reports 0
    override suspend fun fetchCount(): Int =try {
        dataSource.getTextCount()
    }catch (e:NullPointerException){
        dataSource.clearTexts ()
        0
    }


    override fun loadTexts(): List<TextItem> =try {
        dataSource.loadTexts ()
    }catch (e:Exception){
        emptyList()
    }

    override fun loadAppText(): List<TextItem> {
        // Runs before the try, so errors thrown by loadJson itself are not wrapped.
        val json = context.loadJson ("app_text.json")
        try {
            val data = Gson ().fromJson (json, JsonElement::class.java)

            // The JsonElement tree is decoded again with TextItemListType's generic list type,
            // then converted to entities.
            val models = Gson ().fromJson<List<TextModel>>(
                data,
                TextItemListType ().type
            )
            return TextModel.Companion.toEntities (models)
        }catch (e:Exception){
            throw RuntimeException ("app_text.json is not valid")
        }
    }
   
}
