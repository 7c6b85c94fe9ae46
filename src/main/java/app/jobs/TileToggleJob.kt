/*
 * Toggles the tunnel from the quick settings tile. run loads the selected ConfigItem and the user
 * Metadata on the IO dispatcher, and fills any blank username, password or UUID in the item's auth
 * from the metadata. It then reads the tile state. An inactive tile starts the VPN through
 * VpnStarter with the item's JSON, the tile texts and a TunnelConfig from Koin; an active tile
 * broadcasts the stop message.
 */
package app.jobs

import android.service.quicksettings.Tile
import android.widget.Toast
import app.category.AppTextList
import app.config.Metadata
import app.coroutines.AppDispatchers
import app.tunnel.VpnStarter
import app.ipc.MessageType
import app.model.ConfigItem
import app.tunnel.TunnelConfig
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import koin.get
import koin.getKoin

class TileToggleJob(private val service: QSTileService) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(service: QSTileService, completion: kotlin.coroutines.Continuation<*>?) : this(service)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {
        try {
            // With no selected config there is nothing to toggle, so run returns without acting.
            val appSettings = withContext(AppDispatchers.io) { LoadSelectedConfigJob(service).run() } as ConfigItem?
            if (appSettings == null) return

            val metadata = withContext(AppDispatchers.io) { LoadUserJob(service).run() } as Metadata
            // An item without auth throws NullPointerException here, which reaches the generic
            // catch and is shown as a toast.
            val authSettings = appSettings.auth!!
            // Only blank fields take stored values: a username of "" becomes metadata.username,
            // while a password that is already set is kept.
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
            // Any other tile state, such as STATE_UNAVAILABLE, falls through and does nothing.
            when (state) {
                Tile.STATE_INACTIVE -> {
                    val context = service.applicationContext
                    val texts = ""
                    val configData = appSettings.toJson()
                    val appTexts = service.lazyTexts.value as AppTextList
                    // The TunnelConfig is resolved from Koin at toggle time rather than from the
                    // service's lazy field.
                    val tunnelConfig = service.getKoin().get<TunnelConfig>()
                    VpnStarter.start(context, texts, configData, appTexts, tunnelConfig)
                }
                Tile.STATE_ACTIVE -> {
                    val context = service.applicationContext
                    MessageType.MSG_STATE_STOP.send(context)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is handed on to the caller, not shown as an error.
            throw e
        } catch (t: Exception) {
            // The error's message is shown briefly to the user after being logged.
            t.printStackTrace()
            Toast.makeText(service, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
