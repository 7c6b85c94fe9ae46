package encoding;

import java.util.Map;

/** Stands in for firebase-encoders' FieldDescriptor: a field name and its annotations by type. */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    /**
     * Both values are stored as given; the map is not copied.
     */
    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
