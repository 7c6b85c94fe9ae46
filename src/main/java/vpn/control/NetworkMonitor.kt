package vpn.control

import android.net.ConnectivityManager
import com.sshlib.service.DtVpnService

/** Whether the device has a connected network. */
class NetworkMonitor(private val service: DtVpnService) {

    @Suppress("DEPRECATION")
    fun isAvailable(): Boolean =
        (ConnectivityProvider(service, 0)() as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
