/*
 * Adapts ALPN handling to sockets of the Bouncy Castle JSSE provider, whose presence is probed
 * once when the class loads.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAlpn implements TlsSocketAdapter {
  public static final BouncyCastleAlpnFactory SELECTOR = new BouncyCastleAlpnFactory();
  public static final boolean AVAILABLE;

  static {
    boolean available = false;
    try {
      // Passing false looks the provider class up without initializing it; a missing class leaves
      // AVAILABLE false.
      Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
          BouncyCastlePlatform.class.getClassLoader());
      available = true;
    } catch (ClassNotFoundException e) {
    }
    AVAILABLE = available;
  }

  @Override
  public final boolean isSupported() {
    return AVAILABLE;
  }

  @Override
  public final boolean matchesSocket(SSLSocket sslSocket) {
    return false;
  }

  @Override
  public final String getSelectedProtocol(SSLSocket socket) {
    // The cast throws ClassCastException for any socket that is not a BCSSLSocket.
    String protocol = ((BCSSLSocket) socket).getApplicationProtocol();
    // A null result and an empty result are both reported as null.
    if (protocol != null && !protocol.equals("")) {
      return protocol;
    }

    return null;
  }

  @Override
  public final void setApplicationProtocols(SSLSocket socket, String hostname, List protocols) {
    protocols.getClass();
    if (this.matchesSocket(socket)) {
      BCSSLSocket bcSocket = (BCSSLSocket) socket;
      BCSSLParameters parameters = bcSocket.getParameters();
      PlatformSupport platform = PlatformSupport.INSTANCE;
      // ProtocolUtil converts the protocol list into the string array that the parameters take,
      // and setParameters then applies them to the socket.
      parameters.setApplicationProtocols((String[]) ProtocolUtil.alpnProtocolNames(protocols).toArray(new String[0]));
      bcSocket.setParameters(parameters);
    }
  }
}
