package q6;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Gson TypeToken: b = the type argument of the subclass. */
public abstract class a_2<T> {
    public final Type b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    public final Type getType() {
        return b;
    }
}
