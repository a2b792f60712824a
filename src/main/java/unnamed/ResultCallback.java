/*
 * A single-method callback that takes a pr5 value and returns an arbitrary result.
 */
package unnamed;

public interface ResultCallback {
    Object onResult(pr5 value);
}
