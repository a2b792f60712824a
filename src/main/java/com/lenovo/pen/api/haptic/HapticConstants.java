/*
 * The effect, strength and friction settings PenHaptic hands to the pen-haptic service. Each
 * constant carries the int code the service receives, equal to its declaration position.
 */
package com.lenovo.pen.api.haptic;

public final class HapticConstants {

    private HapticConstants() {
    }

    /* one-off feedback patterns */
    public enum ImpactHaptic {
        CLICK(0),
        PRESS(1),
        BRUSH_CHANGE(2),
        TEXT_BOX_FOCUS(3),
        RECOGNITION_FINISH(4);

        private final int value;

        ImpactHaptic(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /* feedback patterns felt while the pen moves */
    public enum ContinuousHaptic {
        LENOVO_PEN(0),
        BALL_POINT_PEN(1),
        BALL_POINT_PEN_NS(2),
        PENCIL(3),
        CHISEL_MARKER(4),
        ERASER(5);

        private final int value;

        ContinuousHaptic(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /* strength, from lightest to strongest */
    public enum HapticLevel {
        LIGHTLY(0),
        FIRMLY(1),
        STRONGLY(2),
        INTENSELY(3);

        private final int value;

        HapticLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /* whether continuous feedback adds surface friction */
    public enum FrictionSetting {
        DISABLE(0),
        ENABLE(1);

        private final int value;

        FrictionSetting(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
