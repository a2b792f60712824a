/*
 * Extends MessageSink with cancel taking a CancellationException, a MessageIterator, and
 * one-letter calls; constant c holds ChannelDefaults.INSTANCE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface xi0 extends MessageSink {
	public static final ChannelDefaults c = ChannelDefaults.INSTANCE;

	void cancel(CancellationException cancellationException);

	MessageIterator iterator();

	ReceiveSelector b();

	Object c();

	Object h(ResultCallback callback);

	Object e(SuspendCallback callback);
}
