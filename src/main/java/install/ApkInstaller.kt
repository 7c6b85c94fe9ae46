package install

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import java.io.File
import java.net.URL

/**
 * Downloads the update APK into the cache and shares it through the app's FileProvider
 * (authority <package>.provider); the callbacks run on the main thread.
 */
class ApkInstaller(@JvmField val context: Context) {
    @JvmField var onProgress: ((Any?) -> Any?)? = null
    @JvmField var onError: ((Any?) -> Any?)? = null
    @JvmField var onDownloadedBytes: ((Any?) -> Any?)? = null
    @JvmField var onFinished: (() -> Any?)? = null
    @JvmField var apkUri: Uri? = null

    fun download(url: String) {
        try {
            // The file name is fixed, so each download overwrites the previous file.
            val file = File(context.cacheDir, "update.apk")
            val connection = URL(url).openConnection()
            // The length is -1 when unknown; progress then stays at 0.
            val total = connection.contentLengthLong
            var done = 0L
            var percent = -1
            connection.getInputStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        // For example, 4,000,000 of 10,000,000 bytes gives 40; the maths stays in
                        // long until after the division.
                        val now = if (total > 0) (done * 100 / total).toInt() else 0
                        // Progress is posted only when the percent changes, so at most 101 posts
                        // for a known length.
                        if (now != percent) {
                            percent = now
                            // done is copied, because the posted block runs later on the main
                            // thread.
                            val bytes = done
                            post { onProgress?.invoke(now); onDownloadedBytes?.invoke(bytes) }
                        }
                    }
                }
            }
            val bytes = done
            // The authority must match the app's declared provider, and the file must lie in a
            // path that provider shares.
            apkUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            post { onDownloadedBytes?.invoke(bytes); onFinished?.invoke() }
        } catch (e: Exception) {
            // Any failure, including a bad URL or a failed write, reaches onError on the main
            // thread.
            post { onError?.invoke(e) }
        }
    }

    private fun post(block: () -> Unit) {
        // A new Handler each time is fine; the main looper runs blocks in posting order.
        Handler(Looper.getMainLooper()).post(block)
    }
}
