/*
 * Int-backed eye status with three shared constants, coded 0, 1 and 2 as fromOpenXrEyeState
 * expects.
 */
package androidx.xr.arcore.openxr;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EyeStatus {

    public static final EyeStatus INVALID = new EyeStatus(0);
    public static final EyeStatus GAZING = new EyeStatus(1);
    public static final EyeStatus SHUT = new EyeStatus(2);

    /**
     * Companion instance passed as receiver to fromOpenXrEyeState; built via the marker
     * constructor, which only calls the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private final int value;

    public EyeStatus(int value) {
        this.value = value;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
