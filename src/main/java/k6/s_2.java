package k6;

import com.google.gson.JsonObject;

/** A Gson JsonObject: n = get, l/m = addProperty. */
public final class s_2 extends p_2 {
    public s_2() {
        this(new JsonObject());
    }

    s_2(JsonObject object) {
        super(object);
    }

    public final p_2 n(String key) {
        return of(((JsonObject) a).get(key));
    }

    public final void l(String key, Number value) {
        ((JsonObject) a).addProperty(key, value);
    }

    public final void m(String key, String value) {
        ((JsonObject) a).addProperty(key, value);
    }
}
