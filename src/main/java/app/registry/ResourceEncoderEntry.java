package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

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
