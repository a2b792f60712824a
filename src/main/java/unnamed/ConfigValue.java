/*
 * Immutable value holding two long settings and a set of flags, with equals, hashCode and toString
 * all built from the same three fields so that equal instances hash alike.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {

    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            boolean result = other instanceof ConfigValue;
            boolean mismatch = false;
            if (!result) {
                return false;
            } else {
                ConfigValue that = (ConfigValue) other;
                // result starts false and becomes true only when delta, maxAllowedDelay and flags
                // all match, the set being compared with its own equals.
                result = mismatch;
                if (this.delta == that.delta) {
                    result = mismatch;
                    if (this.maxAllowedDelay == that.maxAllowedDelay) {
                        result = mismatch;
                        if (this.flags.equals(that.flags)) {
                            result = true;
                        }
                    }
                }

                return result;
            }
        }
    }

    @Override
    public int hashCode() {
        long deltaValue = this.delta;
        long delayValue = this.maxAllowedDelay;
        // Each long is folded to an int by xoring its halves, then combined as ((d ^ 1000003) *
        // 1000003 ^ m) * 1000003 ^ flagsHash; for delta 1 and maxAllowedDelay 0, d is 1 and m is
        // 0.
        int deltaHash = (int) (deltaValue ^ deltaValue >>> 32);
        return ((deltaHash ^ 1000003) * 1000003 ^ (int) (delayValue >>> 32 ^ delayValue)) * 1000003 ^ this.flags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ConfigValue{delta=");
        builder.append(this.delta);
        builder.append(", maxAllowedDelay=");
        builder.append(this.maxAllowedDelay);
        builder.append(", flags=");
        builder.append(this.flags);
        builder.append("}");
        return builder.toString();
    }
}
