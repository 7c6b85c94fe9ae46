package assets;

import android.content.Context;

/** Serves a path from the app's assets (androidx.webkit AssetsPathHandler). */
public final class AssetPathResolver {
    public final AssetOpener opener;

    /**
     * Each resolver makes its own AssetOpener around the given context.
     */
    public AssetPathResolver(Context context) {
        this.opener = new AssetOpener(context);
    }
}
