/*
 * Holds a CacheValue with a start and an end time, stored as given with no check on their order.
 */
package unnamed;

public final class TimedValue {
    public final long endTime;
    public final long startTime;
    public final CacheValue value;

    public TimedValue(CacheValue cacheValue, long startTime, long endTime) {
        this.value = cacheValue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
