package definitions;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import qualifiers.Qualifier;

/** One binding of the container: the type it is looked up by and the function that makes it. */
public final class BeanDefinition {
    public final Qualifier scopeQualifier;
    public final KClass primaryType;
    public final Function2 definition;
    public final DefinitionKind kind;

    public BeanDefinition(Qualifier scopeQualifier, KClass primaryType, Function2 definition, DefinitionKind kind) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.definition = definition;
        this.kind = kind;
    }

    /** The container's index key of a type, a qualifier and a scope. */
    public static String indexKey(KClass type, Qualifier qualifier, Qualifier scopeQualifier) {
        // A null qualifier becomes empty and a null scope the text "null"; for example, String
        // with a scope printing "root" gives "java.lang.String::root".
        return JvmClassMappingKt.getJavaClass(type).getName() + ":" + (qualifier != null ? qualifier : "") + ":" + scopeQualifier;
    }
}
