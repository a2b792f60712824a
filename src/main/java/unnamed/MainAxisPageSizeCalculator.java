/*
 * Computes an int page size from available space and page spacing within a zj1 scope.
 */
package unnamed;

public interface MainAxisPageSizeCalculator {
    int calculateMainAxisPageSize(final zj1 scope, final int availableSpace, final int pageSpacing);
}
