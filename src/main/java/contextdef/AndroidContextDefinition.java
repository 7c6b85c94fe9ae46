package contextdef;

import android.app.Application;
import android.content.Context;

import definitions.BeanDefinition;
import definitions.DefinitionKind;
import kotlin.jvm.functions.Function1;
import injection.ModuleBuilder;
import kotlin.jvm.functions.Function2;
import modules.ModuleHelpers;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import scopes.Scopes;

/** Declares the Android context, as Context and as Application, in a module. */
public final class AndroidContextDefinition implements Function1 {
    public final Application application;
    public final int kind;

    public AndroidContextDefinition(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object module) {
        // Every lookup returns this same application, whatever the scope or parameters.
        Function2<Object, Object, Object> context = (scope, parameters) -> application;
        // Declares one singleton per type, so Context and Application resolve to the same object.
        for (Class type : new Class[]{Context.class, Application.class}) {
            BeanDefinition definition = new BeanDefinition(Scopes.rootScopeQualifier, Reflection.getOrCreateKotlinClass(type), context, DefinitionKind.Singleton);
            // Keyed by type, with no qualifier, in the root scope.
            ModuleHelpers.declareSingle(definition, (ModuleBuilder) module, BeanDefinition.indexKey(definition.primaryType, null, Scopes.rootScopeQualifier), true);
        }
        return Unit.INSTANCE;
    }
}
