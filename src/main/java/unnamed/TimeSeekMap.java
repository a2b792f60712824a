/*
 * Interface for the duration, seek points, track groups and seekability of a time-indexed source.
 */
package unnamed;

public interface TimeSeekMap {
    long getDurationUs();

    Object getExtractorPosition(long timeUs);

    Object getRequestedState();

    SeekPointPair getSeekPoints(long timeUs);

    TrackSet getTrackGroups();

    /**
     * A position equal to the duration counts as the end. Example: with duration 5_000_000,
     * position 5_000_000 returns true.
     */
    default boolean isAtOrPastEnd(long positionUs) {
        return positionUs >= getDurationUs();
    }

    boolean isSeekable();
}
