/*
 * Captures the generic type ArrayList<TextItem> so Gson can deserialize a JSON array into that
 * list type.
 */
package app.text;

import app.mapping.TextItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class TextItemListType extends TypeToken<ArrayList<TextItem>> {
}
