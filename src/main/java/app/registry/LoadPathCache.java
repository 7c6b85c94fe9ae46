/*
 * Maps each triple of data, resource and transcode class to a Glide load path, taking the map's
 * own lock for every write. A static default path stands in whenever register is given a null
 * entry. That default is built once from Object classes and a single no-op decode path.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Glide's load path cache: the load path for each data, resource and transcode class. */
public final class LoadPathCache {

    public static final LoadPath defaultEntry;

    static {
        Class<Object> dataClass = Object.class;
        Class<Object> decodeClass = Object.class;
        Class<Object> transcodeClass = Object.class;

        List emptyList = Collections.emptyList();
        UnitTranscoder noop = new UnitTranscoder();
        // This path has an empty decoder list and a unit transcoder, and it is the only path
        // inside defaultEntry.
        DecodePath NO_OP = new DecodePath(dataClass, decodeClass, transcodeClass, emptyList,
                noop, null);

        dataClass = Object.class;
        decodeClass = Object.class;
        transcodeClass = Object.class;
        defaultEntry = new LoadPath(dataClass, decodeClass, transcodeClass,
                Collections.singletonList(NO_OP), null);
    }

    public final ArrayMap entries;
    public final AtomicReference cached;

    public LoadPathCache() {
        entries = new ArrayMap();
        cached = new AtomicReference();
    }

    public final void register(Class dataClass, Class resourceClass, Class transcodeClass,
                               LoadPath entry) {
        synchronized (entries) {
            // MultiClassKey compares all three classes, so registering the same triple again
            // replaces the earlier entry.
            Object key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            // A null entry is stored as defaultEntry, so the map never holds null for a registered
            // key.
            if (entry == null) {
                entry = defaultEntry;
            }
            entries.put(key, entry);
        }
    }
}
