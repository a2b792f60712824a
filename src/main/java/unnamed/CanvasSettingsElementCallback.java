/*
 * Acts as a one-argument callback whose kind picks the job: kinds 0 to 2 push a slider position
 * into a native canvas settings element of grid, stylus or touch-input type, and any other kind
 * handles a frame time for an animation transition, turning clock nanoseconds into scaled play
 * time.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementDimension;
import com.dalvavel.concepts.core.ui.CanvasSettingsStylusElementSlider;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementSlider;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsStylusElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsTouchInputElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CanvasSettingsElementCallback implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * Slider position for kinds 0 to 2; for other kinds, the divisor applied to elapsed time,
     * where 0 turns scaling off.
     */
    public final float scale;

    public CanvasSettingsElementCallback(Object any, float scale2, int kind) {
        this.kind = kind;
        this.target = any;
        this.scale = scale2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        float scale2 = this.scale;
        Object any = this.target;
        switch (kind) {
            case 0:
                return NativeCanvasSettingsGridElement.setSliderPositionFor((CanvasSettingsGridElementDimension) any, scale2, (NativeCanvasSettingsGridElement) obj);
            case 1:
                return NativeCanvasSettingsStylusElement.setSliderPositionFor((CanvasSettingsStylusElementSlider) any, scale2, (NativeCanvasSettingsStylusElement) obj);
            case 2:
                return NativeCanvasSettingsTouchInputElement.runSetSliderPosition((CanvasSettingsTouchInputElementSlider) any, scale2, (NativeCanvasSettingsTouchInputElement) obj);
            default:
                AnimationTransition transition = (AnimationTransition) any;
                long viewX = ((Long) obj).longValue();
                if (!transition.isSeeking()) {
                    MutableLongValue startTime = transition.startTimeNanos;
                    // Long.MIN_VALUE means no frame has been seen yet, so the first frame becomes
                    // the start time, giving a delta of 0, and marks the transition as running.
                    if (startTime.getLong() == Long.MIN_VALUE) {
                        startTime.setLong(viewX);
                        ((MutableStateValue) transition.runningState.state).setValue(true);
                    }
                    long delta = viewX - startTime.getLong();
                    if (scale2 != 0.0f) {
                        // Example: start 1,000,000 ns, frame 3,000,000 ns and scale 2 give
                        // 2,000,000 / 2 = 1,000,000 ns of play time.
                        delta = FloatRounding.roundToLong(((double) delta) / ((double) scale2));
                    }
                    transition.setPlayTimeNanos(delta);
                    // The flag is true only when scale is 0 and delta went unscaled.
                    transition.onFrame(delta, scale2 == 0.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
