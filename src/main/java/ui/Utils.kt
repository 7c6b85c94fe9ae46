package ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide

/** The bindings' view setters. */
fun setTint(view: ImageView, color: Int) = view.setColorFilter(color)

/**
 * Tints the existing background, keeping its shape.
 */
fun setButtonBackground(view: Button, color: Int) = ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))

fun setCornerRadius(view: CardView, radius: Int) {
    // radius is in dp. For example, 8 at density 2.0 gives 16 px.
    view.radius = radius * view.resources.displayMetrics.density
}

fun setBackgroundColor(view: View, color: Int) = view.setBackgroundColor(color)

/** Loads an image from its URL; no URL leaves the view as it is. */
fun loadImage(view: ImageView, url: String?) {
    // A null or empty URL skips the load, so any earlier image stays in the view.
    if (!url.isNullOrEmpty()) Glide.with(view).load(url).into(view)
}

/**
 * Throws IllegalArgumentException with name as its message when value is null.
 */
fun checkNotNull(name: String, value: Any?) = requireNotNull(value) { name }
