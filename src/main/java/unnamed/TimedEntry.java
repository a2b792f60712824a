/*
 * Records a key with its start and end times, plus a mutable hit count that starts at zero.
 */
package unnamed;

public final class TimedEntry {
    public final EntryKey key;
    public final long start;
    public final long end;
    public long hits;

    public TimedEntry(EntryKey key, long start, long end) {
         this.key = key;
         this.start = start;
         this.end = end;
      }
}
