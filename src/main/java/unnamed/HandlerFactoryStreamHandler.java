/*
 * URLStreamHandler that hands connection opening to one of two factory types, chosen by mode. When
 * no proxy is given, it uses the proxy of the factory's own client. Default ports follow the
 * protocol string the same way in both modes.
 */
package unnamed;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class HandlerFactoryStreamHandler extends URLStreamHandler {
	public final String protocol;
	public final Object factory;
	public final int mode;

	/**
	 * factory must be a UrlConnectionFactory when mode is 0 and a ClientConnectionFactory
	 * otherwise, or the casts below fail.
	 */
	public HandlerFactoryStreamHandler(int i, Object obj, String str) {
		super();
		this.mode = i;
		this.protocol = str;
		this.factory = obj;
	}

	@Override
	public final URLConnection openConnection(URL url) {
		switch (mode) {
			case 0:
				UrlConnectionFactory handler = (UrlConnectionFactory) this.factory;
				// Both openConnection overloads end in the same open method; this one supplies the
				// client's proxy itself.
				return handler.open(url, handler.client.proxy);
			default:
				ClientConnectionFactory handler2 = (ClientConnectionFactory) this.factory;
				return handler2.open(url, handler2.client.proxy);
		}
	}

	@Override
	public final URLConnection openConnection(URL url, Proxy proxy) {
		switch (mode) {
			case 0:
				return ((UrlConnectionFactory) this.factory).open(url, proxy);
			default:
				return ((ClientConnectionFactory) this.factory).open(url, proxy);
		}
	}

	@Override
	public final int getDefaultPort() {
		// "http" gives 80 and "https" gives 443. Any other protocol, including a different letter
		// case, throws AssertionError.
		switch (mode) {
			case 0:
				String str = this.protocol;
				if (str.equals("http")) {
					return 80;
				}
				if (!str.equals("https")) {
					throw new AssertionError();
				}
				return 443;
			default:
				String str2 = this.protocol;
				if (str2.equals("http")) {
					return 80;
				}
				if (!str2.equals("https")) {
					throw new AssertionError();
				}
				return 443;
		}
	}
}
