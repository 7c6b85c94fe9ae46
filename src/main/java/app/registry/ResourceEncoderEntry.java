package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Pairs a resource class with the encoder registered for it.
 */
public final class ResourceEncoderEntry {
    public final Class resourceClass;
    public final ResourceEncoder encoder;

    public ResourceEncoderEntry(Class resourceClass, ResourceEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
