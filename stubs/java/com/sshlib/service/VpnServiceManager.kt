package com.sshlib.service

import android.content.Context
import app.ipc.MessageType
import app.tunnel.TunnelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import v6.MessageLog
import vpn.config.VpnConfig
import vpn.control.ConnectivityProvider
import vpn.control.NetworkMonitor
import vpn.control.VpnConnectCoroutine
import vpn.control.VpnDisconnectCoroutine
import vpn.session.VpnSessionManager

/**
 * Stand-in for the VPN engine's manager com.sshlib.service.VpnServiceManager (the engine is not
 * available): its state, and the start, stop and state-query commands, which run the app's own
 * vpn/control coroutines on the DtVpnService.
 */
object VpnServiceManager {
    @Volatile
    var running = false
    @Volatile
    var session: VpnSessionManager? = null
    @Volatile
    var tunnelConfig: TunnelConfig? = null
    @Volatile
    var connectionJob: Job? = null
    @JvmField
    @Volatile
    var state = MessageType.MSG_STATE_DISCONNECTED
    val stateNotifier = StateNotifier()
    val logger = MessageLog()
    @Volatile
    private var service: DtVpnService? = null
    @Volatile
    private var config: String? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun prepare(config: String, tunnelConfig: TunnelConfig) {
        this.config = config
        this.tunnelConfig = tunnelConfig
    }

    /** Connects with the prepared server config, unless a connect is under way; a config it cannot read fails the start. */
    fun start(service: DtVpnService) {
        val json = config ?: return
        if (connectionJob?.isActive == true) return
        this.service = service
        try {
            session = VpnSessionManager(service, logger, VpnConfig(json, service, logger)).apply {
                networkAvailable = (ConnectivityProvider(service, 1)() as NetworkMonitor)::isAvailable
            }
        } catch (e: Exception) {
            logger.log("LBL_ERROR", e.message)
            MessageType.MSG_STATE_START_FAILED.send(service)
            service.stopVpn()
            return
        }
        reconnect()
    }

    fun reconnect() {
        val service = service ?: return
        connectionJob = scope.launch { VpnConnectCoroutine(service) }
    }

    @JvmStatic
    fun stop() {
        val service = service ?: return
        running = false
        MessageType.MSG_STATE_STOPPING.send(service)
        scope.launch {
            VpnDisconnectCoroutine(service)
            this@VpnServiceManager.service = null
            service.stopVpn()
        }
    }

    /** Answers a client with the current state. */
    @JvmStatic
    fun register(context: Context) = when (state) {
        MessageType.MSG_STATE_START_SUCCESS -> MessageType.MSG_STATE_CONNECTED
        MessageType.MSG_STATE_STOP_SUCCESS -> MessageType.MSG_STATE_DISCONNECTED
        else -> state
    }.sendDirect(context)

    fun notifyChanged() {
        service?.showState(stateNotifier.value)
    }

    class StateNotifier {
        @Volatile
        var value = "DISCONNECTED"

        fun post(value: String) {
            this.value = value
        }
    }
}
