/*
 * Returns the tile service's TunnelConfig loadConfig result untyped, so callers must cast it.
 */
package app.jobs

import app.tunnel.TunnelConfig
import com.quatanix.presenter.services.QSTileService

class LoadConfigJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val config = service.lazyTunnelConfig.value as TunnelConfig
        return config.loadConfig()
    }
}
