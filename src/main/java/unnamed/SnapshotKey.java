/*
 * Immutable key made of two long times and a float scale. It is compared field by field and hashed
 * from the same three fields, so it can serve as a map key.
 */
package unnamed;

import java.util.Objects;

public final class SnapshotKey {
    public final long startTime;
    public final float scale;
    public final long endTime;

    public SnapshotKey(long startTime, float scale, long endTime) {
        this.startTime = startTime;
        this.scale = scale;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotKey)) {
            return false;
        }
        SnapshotKey other = (SnapshotKey) obj;
        return this.startTime == other.startTime && this.scale == other.scale && this.endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the three values into a new array on each call.
        return Objects.hash(this.startTime, this.scale, this.endTime);
    }
}
