/*
 * Creates Handlers through reflection. createMainHandler picks a factory by API level, and the
 * init block runs it once on the main looper when the object is first accessed.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The dispatcher is built once on the main looper; a failure is swallowed and the result is not kept.
        val mainDispatcher = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // On API 28 and above, the static Handler.createAsync is called reflectively, so invoke
        // gets null as its receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        // Below API 28, the three-argument constructor is looked up, and non-public ones count. If
        // it is absent, a plain Handler(looper) is returned; otherwise it is called with no
        // callback and true for the boolean.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
