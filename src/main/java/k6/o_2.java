package k6;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A Gson JsonArray; iterates its elements. */
public final class o_2 extends p_2 implements Iterable<p_2> {
    o_2(JsonArray array) {
        super(array);
    }

    @Override
    public Iterator<p_2> iterator() {
        List<p_2> elements = new ArrayList<>();
        for (JsonElement element : (JsonArray) a) {
            elements.add(of(element));
        }
        return elements.iterator();
    }
}
