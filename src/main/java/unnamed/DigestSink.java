/*
 * Byte sink that holds a given message digest and one timeout object, which timeout() returns on
 * every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestSink implements ByteSink {
  public final MessageDigest digest;
  public final SinkTimeout output = new SinkTimeout();

  public DigestSink(final MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final SinkTimeout timeout() {
    return this.output;
  }
}
