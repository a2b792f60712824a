package unnamed;

/**
 * A {@link SampleStream} that applies a time offset to the samples it reads.
 */
public final class OffsetSampleStream implements SampleStream {

  public final SampleStream stream;
  public final long offsetUs;

  /**
   * Creates a {@link SampleStream} that wraps the given one, adding {@code offsetUs} to the
   * timestamps of read buffers and subtracting it from skip positions.
   *
   * @param stream The stream to wrap and offset.
   * @param offsetUs The offset to apply, in microseconds.
   */
  public OffsetSampleStream(SampleStream stream, long offsetUs) {
    this.stream = stream;
    this.offsetUs = offsetUs;
  }

  @Override
  public final boolean isReady() {
    return stream.isReady();
  }

  @Override
  public final void maybeThrowError() {
    stream.maybeThrowError();
  }

  @Override
  public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    int result = stream.readData(formatHolder, buffer, readFlags);
    // A buffer was read.
    if (result == -4) {
      buffer.timeUs += offsetUs;
    }
    return result;
  }

  @Override
  public final int skipData(long positionUs) {
    return stream.skipData(positionUs - offsetUs);
  }
}
