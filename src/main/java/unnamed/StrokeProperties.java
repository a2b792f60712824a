package unnamed;

/**
 * Optional per-stroke properties a raw stroke may report to the segmentation engine. None are
 * defined yet; a stroke without properties returns null.
 */
public final class StrokeProperties {
}
