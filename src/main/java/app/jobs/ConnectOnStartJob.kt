package app.jobs

import android.content.Context
import app.account.ItemFetcher
import app.tunnel.VpnStarter
import app.data.DataSourceLoader
import app.text.AppTextRepository
import app.tunnel.TunnelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * After boot: connects with the stored default config, its missing credentials filled from the
 * stored user, when both are there.
 */
class ConnectOnStartJob(private val context: Context, private val koin: KoinHolder, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null config ends the job before the user is loaded.
            val config = withContext(Dispatchers.IO) { (koin.itemFetcherLazy.value as ItemFetcher).fetchItem() } ?: return
            val user = withContext(Dispatchers.IO) { (koin.userLoaderLazy.value as DataSourceLoader).load() }
            val auth = config.auth
            if (auth.username.isNullOrEmpty()) auth.username = user.username
            if (auth.password.isNullOrEmpty()) auth.password = user.password
            if (auth.v2rayUUID.isNullOrEmpty()) auth.v2rayUUID = user.uuid
            // A username or V2Ray uuid is needed after filling; a password alone does not connect.
            if (auth.username.isNullOrEmpty() && auth.v2rayUUID.isNullOrEmpty()) return
            val texts = withContext(Dispatchers.IO) { (koin.textRepositoryLazy.value as AppTextRepository).loadTexts() }
            VpnStarter.start(context, "", config.toJson(), app.category.AppTextList.of(texts), koin.tunnelConfigLazy.value as TunnelConfig)
        } catch (e: Exception) {
            // Any exception is only printed, and the job ends without connecting.
            e.printStackTrace()
        }
    }
}
