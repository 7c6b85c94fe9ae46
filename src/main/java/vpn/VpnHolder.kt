package vpn

import com.sshlib.service.DtVpnService

/** The VPN service, for what must keep its sockets out of the VPN. */
class VpnHolder(@JvmField val service: DtVpnService)
