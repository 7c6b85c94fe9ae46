package app.jobs

import app.category.AppTextList
import app.config.Metadata
import app.coroutines.AppDispatchers
import app.capacity.MapCapacity
import app.ipc.MessageType
import app.settings.AppSettings
import app.text.TextList
import app.toast.ToastFactory
import app.tunnel.TunnelConfig
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin

/**
 * Fills missing credentials from stored metadata, then starts or stops according to the tile
 * state.
 */
class SyncTileJob(private val service: QSTileService) {

    suspend fun run() {
        try {
            val appSettings = withContext(AppDispatchers.io) { LoadValueJob(service).run() } as AppSettings?
            if (appSettings == null) return

            val metadata = withContext(AppDispatchers.io) { LoadSettingsJob(service).run() } as Metadata
            // Throws when auth is null; the catch below turns that into a toast.
            val authSettings = appSettings.auth!!
            // Only empty or null fields are filled, so values already set take priority over
            // metadata.
            if (authSettings.username.isNullOrEmpty()) {
                authSettings.username = metadata.username
            }
            if (authSettings.password.isNullOrEmpty()) {
                authSettings.password = metadata.password
            }
            if (authSettings.v2rayUUID.isNullOrEmpty()) {
                authSettings.v2rayUUID = metadata.uuid
            }

            // 1: tile inactive, start; 2: tile active, stop
            val state = service.qsTile.state
            // Any state other than 1 or 2 does nothing.
            when (state) {
                1 -> {
                    val context = service.applicationContext
                    val texts = TextList.fromSettings(appSettings).render()
                    val configData = appSettings.toJson()
                    val stateText = service.lazyState.value as AppTextList
                    val apiConfig = service.getKoin().get<TunnelConfig>()
                    MapCapacity.start(context, texts, configData, stateText, apiConfig)
                }
                2 -> {
                    val context = service.applicationContext
                    MessageType.MSG_STATE_STOP.send(context)
                }
            }
        } catch (t: Exception) {
            t.printStackTrace()
            ToastFactory.makeText(service, "Error: ${t.message}").show()
        }
    }
}
