package app.registry;

import app.loaders.ResourceEncoder;

/**
 * Pairs a model class with the encoder registered for it.
 */
public final class ResourceEncoderEntry {
    public final Class modelClass;
    public final ResourceEncoder encoder;

    public ResourceEncoderEntry(Class modelClass, ResourceEncoder encoder) {
        this.modelClass = modelClass;
        this.encoder = encoder;
    }
}
