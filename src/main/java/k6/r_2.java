package k6;

import com.google.gson.JsonNull;

/** The Gson JsonNull. */
public final class r_2 extends p_2 {
    r_2() {
        super(JsonNull.INSTANCE);
    }
}
