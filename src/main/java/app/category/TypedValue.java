package app.category;

public final class TypedValue {
    public final String name;
    public final Object value;

    /**
     * The type argument is checked for null but is not stored.
     */
    public TypedValue(String str, String str2, Object obj) {
        o5.b_2.i("name", str);
        o5.b_2.i("type", str2);
        this.name = str;
        this.value = obj;
    }
}
