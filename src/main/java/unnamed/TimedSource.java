package unnamed;

/**
 * Contract for a source that accepts a timestamp and a range position, and attempts a seek that
 * reports through its boolean result.
 */
public interface TimedSource {
   void setTimestamp(long timestamp);

   boolean seekIfReady(ExtractorInput input, long extractor) throws SourceReadException, SourceStateException,
         SourceFormatException, SourceDataException, SourceLoadException, SourceIoException;

   void setRange(int index, long position);
}
