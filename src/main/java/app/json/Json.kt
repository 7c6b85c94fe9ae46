package app.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Parses JSON text. */
class JsonDecoder {
    /**
     * Text that is not a JSON object throws, and cast throws unless T is JsonNode or a supertype.
     */
    fun <T> parse(type: Class<T>, text: String?): T = type.cast(JsonNode(JsonParser.parseString(text).asJsonObject))
}

/** A JSON object; get gives a member, which throws when read if it is missing. */
class JsonNode(val json: JsonObject) {
    fun get(key: String): JsonValue = JsonValue(json.get(key))
}

/** A JSON member value. */
class JsonValue(val element: JsonElement?) {
    /**
     * A JSON null member passes the !! check and then throws in asString.
     */
    fun asString(): String = element!!.asString

    fun asInt(): Int = element!!.asInt
}
