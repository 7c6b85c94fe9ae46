package app.resolver;

import android.content.ContentResolver;

import app.settings.DefaultService;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Groups the inputs for one content query so they travel together; every field is fixed at
 * construction.
 */
public final class ContentQuery {

    public final QueryHandler handler;

    public final ArrayPool pool;

    public final ContentResolver contentResolver;

    public final List items;

    static {
        // the instance is discarded
        new DefaultService(21);
    }

    /**
     * Takes items as an ArrayList but exposes it as a List; the reference is stored, not copied.
     */
    public ContentQuery(ArrayList items, QueryHandler handler, ArrayPool pool, ContentResolver contentResolver) {
        this.handler = handler;
        this.pool = pool;
        this.contentResolver = contentResolver;
        this.items = items;
    }
}
