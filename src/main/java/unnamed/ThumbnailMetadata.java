/*
 * Value-style metadata entry keyed only on a presentation time in microseconds, so two entries
 * with the same time are equal and hash alike.
 */
package unnamed;

public final class ThumbnailMetadata implements MetadataEntry {
  public final long presentationTimeUs;

  public ThumbnailMetadata(final long presentationTimeUs) {
    this.presentationTimeUs = presentationTimeUs;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (o != null && ThumbnailMetadata.class == o.getClass()) {
      final ThumbnailMetadata mmp = (ThumbnailMetadata) o;
      return this.presentationTimeUs == mmp.presentationTimeUs;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 527 is 31 × 17, the usual seed-and-multiplier start, with the time's hash added once.
    return 527 + LongUtils.hash(this.presentationTimeUs);
  }

  @Override
  public final String toString() {
    return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
  }
}
