/*
 * Base for HTTP content with an optional media type, whose length is measured on demand by writing
 * the content out once and caching the count.
 */
package unnamed;

import java.io.IOException;

public abstract class DataSourceBase implements HttpContentSource {

  public final ContentMediaType typeInfo;
  public long cachedLength;

  public DataSourceBase(String type) {
    this.typeInfo = type == null ? null : new ContentMediaType(type);
    cachedLength = -1;
  }

  @Override
  public final String getType() {
    return typeInfo == null ? null : typeInfo.build();
  }

  @Override
  public boolean supportsRetry() {
    return true;
  }

  @Override
  public final long getLength() throws IOException {
    // A value of -1 means not yet known; when supportsRetry is false the length stays -1 and the
    // content is never written out to measure it.
    if (cachedLength == -1) {
      cachedLength = supportsRetry() ? getLengthInternal() : -1;
    }
    return cachedLength;
  }

  // Measures the length by writing the content into a byte counter.
  private long getLengthInternal() throws IOException {
    ByteCounter lengthCalculator = new ByteCounter(0);
    try {
      writeTo(lengthCalculator);
    } finally {
      lengthCalculator.close();
    }
    return lengthCalculator.count;
  }
}
