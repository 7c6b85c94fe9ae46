package k6;

import com.google.gson.JsonElement;

/** A Gson JsonElement: j = getAsString, g = getAsInt, f = getAsBoolean, i = getAsJsonObject. */
public class p_2 {
    public final JsonElement a;

    p_2(JsonElement element) {
        this.a = element;
    }

    public static p_2 of(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            return new s_2(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new o_2(element.getAsJsonArray());
        }
        return element.isJsonNull() ? new r_2() : new p_2(element);
    }

    public final String j() {
        return a.getAsString();
    }

    public final int g() {
        return a.getAsInt();
    }

    public final boolean f() {
        return a.getAsBoolean();
    }

    public final s_2 i() {
        return new s_2(a.getAsJsonObject());
    }
}
