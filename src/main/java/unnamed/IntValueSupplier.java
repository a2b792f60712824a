/*
 * Exposes a single integer value to callers through getNumber.
 */
package unnamed;

public interface IntValueSupplier {
int getNumber(); }
