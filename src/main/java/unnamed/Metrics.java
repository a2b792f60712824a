/*
 * Mutable holder for a counter and a scale, both starting at zero.
 */
package unnamed;

public final class Metrics {
    public int counter;
    public float scale;

    public Metrics() {
    }
}
