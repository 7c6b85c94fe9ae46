package assets;

import android.content.Context;

/** Opens the app's assets (androidx.webkit AssetHelper). */
public final class AssetOpener {
    public final Context context;

    /**
     * The context is kept as given; no application context is taken from it.
     */
    public AssetOpener(Context context) {
        this.context = context;
    }
}
