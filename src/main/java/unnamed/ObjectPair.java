/*
 * Holds two values and compares them with any TwoValueMatcher, not only with other ObjectPair
 * instances, using ObjectUtils.equals on each position. hashCode is 31 times the first hash plus
 * the second, with null counting as 0, e.g. hashes 2 and 5 give 67.
 */
package unnamed;

public final class ObjectPair implements TwoValueMatcher {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object first() {
        return this.first;
    }

    @Override
    public final Object second() {
        return this.second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TwoValueMatcher) {
            TwoValueMatcher pair = (TwoValueMatcher) other;
            // The first values are checked first, and equality fails as soon as either position
            // differs.
            if (!(ObjectUtils.equals(this.first, pair.first())) || !ObjectUtils.equals(this.second, pair.second())) {
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Object firstValue = this.first;
        int secondHash = 0;
        if (firstValue == null) {
            hashCode = 0;
        } else {
            hashCode = firstValue.hashCode();
        }
        int result = hashCode * 31;
        Object secondValue = this.second;
        if (!(secondValue == null)) {
            secondHash = secondValue.hashCode();
        }
        return result + secondHash;
    }
}
