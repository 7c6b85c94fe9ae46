/*
 * Glide target that copies the loaded bitmap into a new ARGB_8888 bitmap of the same size with
 * rounded corners and shows it in the MessageDialog icon.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import imaging.ImageTarget;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedBitmapTarget extends ImageTarget {
    public final MessageDialog dialog;

    public RoundedBitmapTarget(MessageDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Does nothing on clear, so the icon keeps the bitmap it last had.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        MessageDialog dialog = this.dialog;
        dialog.getClass();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Intrinsics.checkNotNullExpressionValue(rounded, "createBitmap(bitmap.widt\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The clamped shader paints the source only inside the rounded rectangle, so the corners
        // of the new bitmap stay transparent. The radius of 45 is in bitmap pixels, so how round
        // it looks depends on the source size.
        canvas.drawRoundRect(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), 45.0f, 45.0f, paint);
        dialog.binding.icon.setImageBitmap(rounded);
    }
}
