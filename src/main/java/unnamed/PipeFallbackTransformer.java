package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Opens the source through a convertible stream; with short circuit set it reads straight from the backend, which is
 * only allowed when no transforms apply.
 */
public final class PipeFallbackTransformer implements StreamOpener {
  public boolean shortCircuit;

  static {
    new AtomicInteger();
  }

  @Override
  public final Object open(final OpenContext context) {
    try {
      if (this.shortCircuit) {
        if (context.transforms.isEmpty()) {
          return context.backend.openForRead(context.uri);
        }
        throw new UnsupportedStorageOperationException("Short circuit would skip transforms.");
      }
      try (Closeable input = ReadStreamOpener.create().open(context)) {
        if (!(input instanceof ConvertibleStream)) {
          throw new IOException("Not convertible and fallback to pipe is disabled.");
        }
        return ((ConvertibleStream) input).convert();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Passes checked exceptions through without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
