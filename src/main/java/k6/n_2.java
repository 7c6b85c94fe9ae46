package k6;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/** Gson: b(Class, json) and c(json, Type) = fromJson. */
public final class n_2 {
    private final Gson gson = new Gson();

    public final Object b(Class type, String json) {
        if (p_2.class.isAssignableFrom(type)) {
            return p_2.of(JsonParser.parseString(json));
        }
        return gson.fromJson(json, type);
    }

    public final Object c(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
