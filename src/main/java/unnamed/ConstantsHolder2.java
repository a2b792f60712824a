/*
 * Holds a shared default CacheConfig built with argument 1; interface fields are implicitly static
 * and final.
 */
package unnamed;

public interface ConstantsHolder2 {
    CacheConfig DEFAULT_CACHE = new CacheConfig(1);
}
