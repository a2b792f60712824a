/*
 * Holds the notifier, delivery pipeline and background task service together in final fields, with
 * equality, hashing and a readable string form over all three.
 */
package unnamed;

public final class EventStorageDependencies {
    public final EventNotifier notifier;
    public final DeliveryPipeline deliveryPipeline;
    public final BackgroundTaskService bgTaskService;

    public EventStorageDependencies(EventNotifier eventNotifier, DeliveryPipeline deliveryPipeline, BackgroundTaskService bgTaskService) {
        this.notifier = eventNotifier;
        this.deliveryPipeline = deliveryPipeline;
        this.bgTaskService = bgTaskService;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventStorageDependencies)) {
            return false;
        }
        EventStorageDependencies that = (EventStorageDependencies) other;
        // The notifier is compared through ObjectUtils.areEqual, while the pipeline and the task
        // service must be the very same instances for two objects to be equal.
        return ObjectUtils.areEqual(this.notifier, that.notifier) ? this.deliveryPipeline != that.deliveryPipeline ? false : this.bgTaskService == that.bgTaskService : false;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31: hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 =
        // 1026.
        return (((this.notifier.hashCode() * 31) + this.deliveryPipeline.hashCode()) * 31) + this.bgTaskService.hashCode();
    }

    @Override
    public final String toString() {
        return "EventStorageDependencies(notifier=" + this.notifier + ", deliveryPipeline=" + this.deliveryPipeline + ", bgTaskService=" + this.bgTaskService + ")";
    }
}
