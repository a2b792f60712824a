/*
 * Wraps another timeline and returns its windows unchanged except for the media entry, which is
 * always replaced with the fixed entry given at construction.
 */
package unnamed;

public final class TimelineWindowOverride extends WrappingTimeline {
    public final MediaEntry source;

    public TimelineWindowOverride(MediaTimeline timeline, MediaEntry entry) {
        super(timeline);
        this.source = entry;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        super.getWindow(i, window, j);
        // Setting this after the wrapped timeline has filled the window makes the override win
        // over whatever entry it wrote.
        window.mediaEntry = this.source;
        MediaEntryConfig config = this.source.config;
        return window;
    }
}
