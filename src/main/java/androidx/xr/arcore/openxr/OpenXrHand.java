/*
 * Hand trackable holding a float buffer and a fixed PAUSED tracking state field.
 */
package androidx.xr.arcore.openxr;

import androidx.xr.arcore.runtime.TrackingState;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import androidx.xr.arcore.runtime.Trackable;

public final class OpenXrHand implements Trackable {
    public final FloatBuffer buffer;
    public final TrackingState trackingState = TrackingState.PAUSED;

    public OpenXrHand(boolean isLeft) {
        // A zero-capacity byte buffer, so the float view built from it has no room for any values.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);
        FloatBuffer asFloatBuffer = byteBuffer.asFloatBuffer();
        this.buffer = asFloatBuffer;
    }

    // Not supported: always throws a NullPointerException.
    @Override
    public final TrackingState getTrackingState() {
        throw null;
    }

}
