/*
 * Suspends until VpnServiceManager.connectionJob completes, and returns at once when there is no
 * job.
 */
package vpn.control

import com.sshlib.service.VpnServiceManager

suspend fun VpnWaitCoroutine() {

    val job = VpnServiceManager.connectionJob

    job?.run {
        job.join()
    }
}
