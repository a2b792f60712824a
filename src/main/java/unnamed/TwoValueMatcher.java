/*
 * Matches when obj equals first() and obj2 equals second(); a null obj throws.
 */
package unnamed;

public interface TwoValueMatcher {
    Object first();

    default boolean matches(Object obj, Object obj2) {
        return obj.equals(first()) && obj2.equals(second());
    }

    Object second();
}
