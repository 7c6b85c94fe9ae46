package dispatch;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;

import routing.RoutingContext;
import vpn.VpnHolder;

/** The route of a connection: a socket kept out of the VPN, connected to each of the host's addresses in turn (only the first when failFast). */
public final class Dispatcher {
    public final VpnHolder vpn;

    public Dispatcher(VpnHolder vpn) {
        this.vpn = vpn;
    }

    public Socket open(RoutingContext address, int timeout, boolean failFast) throws IOException {
        IOException failure = null;
        // getAllByName throws for an unknown host rather than returning an empty array.
        for (InetAddress ip : InetAddress.getAllByName(address.host)) {
            Socket socket = SocketChannel.open().socket();
            // The socket is protected before it connects, so nothing is sent before it is excluded
            // from the VPN.
            vpn.service.protect(socket);
            try {
                // The timeout is in milliseconds; 0 means no limit.
                socket.connect(new InetSocketAddress(ip, address.port), timeout);
                return socket;
            } catch (IOException e) {
                // A failed socket is closed before the next address is tried.
                socket.close();
                failure = e;
                if (failFast) {
                    break;
                }
            }
        }
        // This is reached only after a failure, so failure is never null here.
        throw failure;
    }
}
