/*
 * Lets a WebView show its fullscreen video view by laying it over the activity's decor view, then
 * restores the window afterwards. onShowCustomView saves the current system UI visibility, the
 * requested orientation and the WebView's callback, then adds the view at full size.
 * onHideCustomView removes the view, restores both saved values and tells the callback the view is
 * gone. customView is the shared flag for whether fullscreen is active, and it also decides
 * whether a video poster is returned. In mode 1, each step is skipped when the activity reference
 * has been cleared.
 */
package app.handlers

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.gunthercloud.dt2.R
import com.quatanix.presenter.WebViewActivity
import java.lang.ref.SoftReference

// Shows web video in fullscreen; mode 0 holds the activity directly, mode 1 through a SoftReference.
class FullscreenChromeClient : WebChromeClient {
    /**
     * Set when a fullscreen view is attached and cleared when it is removed. A second show request
     * while it is set hides the current view instead of showing the new one.
     */
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * These values are captured on show and written back on hide, so they only hold meaning
     * between those two calls.
     */
    var originalOrientation: Int = 0
    var originalSystemUiVisibility: Int = 0
    val mode: Int
    /**
     * Holds either a WebViewActivity or a SoftReference, and each use casts it according to mode.
     */
    val owner: Any

    constructor(activity: WebViewActivity) : super() {
        mode = 0
        owner = activity
    }

    constructor(activityReference: SoftReference<*>) : super() {
        mode = 1
        owner = activityReference
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        var bitmap: Bitmap? = null
        when (mode) {
            0 -> {
                // The poster is decoded from resources only while a custom view is shown;
                // otherwise null is returned.
                return if (customView != null) {
                    BitmapFactory.decodeResource((owner as WebViewActivity).applicationContext.resources, R.drawable.abc_tab_video_poster)
                } else {
                    bitmap
                }
            }
            else -> {
                if (customView != null) {
                    val reference = owner as SoftReference<*>
                    if (reference.get() != null) {
                        bitmap = BitmapFactory.decodeResource((reference.get()!! as Activity).resources, R.drawable.abc_tab_video_poster)
                    }
                }
                return bitmap
            }
        }
    }

    override fun onHideCustomView() {
        when (mode) {
            0 -> {
                val activity = owner as WebViewActivity
                (activity.window.decorView as FrameLayout).removeView(customView)
                customView = null
                activity.window.decorView.systemUiVisibility = originalSystemUiVisibility
                activity.requestedOrientation = originalOrientation
                // A preceding show must have stored the callback; the !! assertion throws if hide
                // runs without one.
                val callback = customViewCallback!!
                callback.onCustomViewHidden()
                customViewCallback = null
            }
            else -> {
                val reference = owner as SoftReference<*>
                // When the activity has been collected, nothing is removed or restored, and the
                // saved state and callback stay as they were.
                if (reference.get() != null) {
                    val decorView = (reference.get()!! as Activity).window.decorView
                    (decorView as FrameLayout).removeView(customView)
                    customView = null
                    (reference.get()!! as Activity).window.decorView.systemUiVisibility = originalSystemUiVisibility
                    (reference.get()!! as Activity).requestedOrientation = originalOrientation
                    val callback = customViewCallback!!
                    callback.onCustomViewHidden()
                    customViewCallback = null
                }
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (mode) {
            0 -> {
                val binding = (owner as WebViewActivity).binding
                // Only mode 0 writes the title into the toolbar, and only when the activity's
                // binding exists. Mode 1 leaves the title to the default handling.
                val toolbar = if (binding != null) binding.toolbar as Toolbar? else null
                toolbar?.title = title
            }
            else -> super.onReceivedTitle(view, title)
        }
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        when (mode) {
            0 -> {
                // A show request while a view is already up acts as a toggle: it hides the current
                // view and does not attach the new one.
                if (customView != null) {
                    onHideCustomView()
                } else {
                    customView = view
                    val activity = owner as WebViewActivity
                    originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
                    originalOrientation = activity.requestedOrientation
                    customViewCallback = callback
                    (activity.window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    activity.window.decorView.systemUiVisibility = 3846
                }
            }
            else -> {
                if (customView == null) {
                    val reference = owner as SoftReference<*>
                    if (reference.get() != null) {
                        customView = view
                        originalSystemUiVisibility = (reference.get()!! as Activity).window.decorView.systemUiVisibility
                        originalOrientation = (reference.get()!! as Activity).requestedOrientation
                        customViewCallback = callback
                        val decorView = (reference.get()!! as Activity).window.decorView
                        (decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                        (reference.get()!! as Activity).window.decorView.systemUiVisibility = 3846
                        // Returning here skips the hide below. That hide runs when a view is
                        // already shown or the activity reference is empty.
                        return
                    }
                }
                onHideCustomView()
            }
        }
    }
}
