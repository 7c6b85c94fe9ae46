/*
 * Groups a decoder with a data class and a resource class. The constructor takes them as data,
 * resource, decoder, which is not the order the fields are declared in.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

public final class ResourceDecoderEntry {
    public final Class dataClass;
    public final ResourceDecoder decoder;
    public final Class resourceClass;

    public ResourceDecoderEntry(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
