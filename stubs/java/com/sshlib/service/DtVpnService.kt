package com.sshlib.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import app.tunnel.TunnelConfig
import vpn.control.DtVpnServiceRef
import java.net.InetAddress

/**
 * Stand-in for the VPN engine's service com.sshlib.service.DtVpnService (the engine is not available):
 * started by VpnStarter.start, it runs the app's vpn/control coroutines through VpnServiceManager
 * and sets up the VPN interface.
 */
class DtVpnService : VpnService(), DtVpnServiceRef {
    private var tun: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        VpnServiceManager.start(this)
        return START_NOT_STICKY
    }

    /**
     * Sets up the VPN interface routing everything through the tunnel. The system gives no descriptor
     * without the VPN permission (or under tests): the SSH session then runs without an interface.
     */
    fun establishTunnel(config: TunnelConfig) {
        tun?.close()
        tun = Builder().setSession(packageName).setMtu(config.mtu)
            .addAddress(InetAddress.getByName(config.address), 32).addDnsServer(InetAddress.getByName(config.dnsServer))
            .addRoute(InetAddress.getByName("0.0.0.0"), 0).establish()
    }

    /** Shows the engine's state in its notification. */
    fun showState(state: String) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel("vpn", "VPN", NotificationManager.IMPORTANCE_LOW))
        manager.notify(1, Notification.Builder(this, "vpn").setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(state).build())
    }

    fun stopVpn() {
        tun?.close()
        tun = null
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
        stopSelf()
    }

    override fun onRevoke() = VpnServiceManager.stop()
}
