/*
 * Builds, once at class load, a table that maps each VpsAvailability ordinal to a case number from
 * 1 to 6 for switch statements over that enum.
 */
package unnamed;

import com.google.ar.core.VpsAvailability;

// Maps VpsAvailability ordinals to switch case indexes.
public abstract class VpsAvailabilityMapper {
    public static final int[] $SwitchMap$com$google$ar$core$VpsAvailability;

    static {
        // Sized by the runtime enum, so any constant not named below keeps the default 0.
        int[] ordinals = new int[VpsAvailability.values().length];
        // Catching NoSuchFieldError lets class initialisation finish when the runtime enum lacks a
        // constant, leaving only that mapping out.
        try {
            ordinals[VpsAvailability.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VpsAvailability.ERROR_INTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VpsAvailability.ERROR_NETWORK_CONNECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VpsAvailability.ERROR_NOT_AUTHORIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VpsAvailability.ERROR_RESOURCE_EXHAUSTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VpsAvailability.UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$ar$core$VpsAvailability = ordinals;
    }
}
