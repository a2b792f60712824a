/*
 * Value naming one connection route: the target address, the proxy, and the socket address
 * actually dialed. Equality and hashing cover all three. toString shows the URL host and port,
 * then the resolved target whenever it differs from the host.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ProxyRoute(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        // getClass() makes a null socket address fail at construction.
        inetSocketAddress.getClass();
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ProxyRoute) {
            ProxyRoute proxyRoute = (ProxyRoute) obj;
            if (proxyRoute.address.equals(this.address) && proxyRoute.proxy.equals(this.proxy) && ObjectUtils.areEqual(proxyRoute.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.address.hashCode();
        // Expands to ((527 + address) * 31 + proxy) * 31 + socket, where 527 = 17 * 31 is the
        // seed.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((iHashCode + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        HttpUrl httpUrl = this.address.url;
        String str = httpUrl.host;
        InetSocketAddress inetSocketAddress = this.socketAddress;
        InetAddress address = inetSocketAddress.getAddress();
        String hostAddress = address != null ? address.getHostAddress() : null;
        // Canonical text of the resolved IP, or null when the socket address was never resolved.
        String strB = hostAddress != null ? HostFormatter.canonicalize(hostAddress) : null;
        // IPv6 hosts are wrapped in brackets
        if (StringChecks.contains(str, ':')) {
            sb.append("[");
            sb.append(str);
            sb.append("]");
        } else {
            sb.append(str);
        }
        int i = httpUrl.port;
        int port = inetSocketAddress.getPort();
        if (i != port || str.equals(strB)) {
            sb.append(":");
            sb.append(i);
        }
        if (!str.equals(strB)) {
            if (this.proxy.equals(Proxy.NO_PROXY)) {
                sb.append("");
            } else {
                sb.append(" via proxy ");
            }
            // A socket address with no resolved IP prints "<unresolved>" before its port.
            if (strB == null) {
                sb.append("<unresolved>");
            } else if (StringChecks.contains(strB, ':')) {
                sb.append("[");
                sb.append(strB);
                sb.append("]");
            } else {
                sb.append(strB);
            }
            sb.append(":");
            sb.append(inetSocketAddress.getPort());
        }
        return sb.toString();
    }
}
