package app.resolver;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Groups the inputs for one content handler so they travel together; every field is fixed at
 * construction.
 */
public final class ThumbnailStreamOpener {

    public final ThumbnailQuery query;

    public final ArrayPool pool;

    public final ContentResolver contentResolver;

    public final List items;

    static {
        // the instance is discarded
        new FileService(21);
    }

    /**
     * Takes items as an ArrayList but exposes it as a List; the reference is stored, not copied.
     */
    public ThumbnailStreamOpener(ArrayList items, ThumbnailQuery query, ArrayPool pool, ContentResolver contentResolver) {
        this.query = query;
        this.pool = pool;
        this.contentResolver = contentResolver;
        // Stored by reference, so later changes to the caller's list show through items.
        this.items = items;
    }
}
