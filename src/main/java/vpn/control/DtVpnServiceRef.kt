package vpn.control

/** The VPN service as a session sees it (com.sshlib.service.DtVpnService). */
interface DtVpnServiceRef
