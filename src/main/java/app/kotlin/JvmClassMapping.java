package app.kotlin;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class. */
public final class JvmClassMapping {
    private JvmClassMapping() {
    }

    public static KClass getJavaClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
