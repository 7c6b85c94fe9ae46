/*
 * Pairs a data type with a model loader factory and defines no equality of its own.
 */
package app.registry;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class TypeFactoryPair {
    public final Class dataType;
    public final ModelLoaderFactory factory;

    public TypeFactoryPair(Class dataType, ModelLoaderFactory factory) {
        this.dataType = dataType;
        this.factory = factory;
    }
}
