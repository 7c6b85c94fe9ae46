/*
 * Calling the object returns the service's ConnectivityManager when kind is 0, or otherwise a new
 * NetworkMonitor built on the service, so each non-zero call creates one.
 */
package vpn.control

import android.content.Context
import android.net.ConnectivityManager
import com.sshlib.service.DtVpnService

class ConnectivityProvider (
    val service: DtVpnService,

    // 0: ConnectivityManager
    // otherwise: NetworkMonitor
    val kind: Int
): () -> Any {

    override fun invoke(): Any {
        return when(kind) {
            0 -> service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            else -> NetworkMonitor(service)
        }
    }
}
