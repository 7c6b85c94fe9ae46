package install

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Downloads the update APK off the main thread. */
class DownloadTask(val installer: ApkInstaller, val url: String) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is accepted and ignored.
     */
    constructor(installer: ApkInstaller, url: String, completion: Continuation<*>?) : this(installer, url)

    /**
     * download blocks on network and file I/O, so it runs on the IO dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) { installer.download(url) }
}
