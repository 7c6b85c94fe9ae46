package assets;

import java.util.List;

/** The routes a WebView's requests are matched against (androidx.webkit WebViewAssetLoader). */
public final class AssetRouteSet {
    public final List<AssetPathRoute> routes;

    /**
     * The list is kept, not copied, so later changes to it show here.
     */
    public AssetRouteSet(List<AssetPathRoute> routes) {
        this.routes = routes;
    }
}
