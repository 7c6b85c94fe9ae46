package app.tunnel

import android.content.Context
import android.content.Intent
import com.sshlib.service.DtVpnService
import com.sshlib.service.VpnServiceManager

/** Starts the VPN engine; its states come back as "DT_ACTION_ACTIVITY" broadcasts (app.ipc.MessageType). */
object VpnStarter {
    /**
     * [config] is the server config JSON (fields in the engine's VpnConfig); [tunnelConfig] sets up the VPN
     * interface. [texts] and [appTexts] are the app's labels: the engine logs label keys and leaves their text
     * to the app.
     */
    @JvmStatic
    fun start(context: Context, texts: String, config: String, appTexts: Any?, tunnelConfig: TunnelConfig) {
        // The config is handed over first. startService only asks Android to start the service, so
        // the engine comes up asynchronously.
        VpnServiceManager.prepare(config, tunnelConfig)
        context.startService(Intent(context, DtVpnService::class.java))
    }
}
