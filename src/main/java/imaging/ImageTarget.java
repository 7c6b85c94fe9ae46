package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target of a bitmap that needs no transition. */
public abstract class ImageTarget extends CustomTarget<Bitmap> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The cast picks the one-argument overload, so this does not recurse; the transition is
        // ignored.
        onResourceReady((Object) resource);
    }
}
