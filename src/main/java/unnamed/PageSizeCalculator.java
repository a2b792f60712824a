/*
 * Computes a main-axis page size from a density scope and two int inputs.
 */
package unnamed;

public interface PageSizeCalculator {
    int calculateMainAxisPageSize(DensityScope scope, int n, int n2);
}
