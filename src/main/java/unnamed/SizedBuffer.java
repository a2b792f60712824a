/*
 * Array builder whose build step sets the shared flag and returns its contents, limited to size,
 * as an immutable list.
 */
package unnamed;

public final class SizedBuffer extends ArrayBuilder {

  public SizedBuffer(int capacity, int conflictThreshold) {
    super(capacity, conflictThreshold);
  }

  public final TransformList build() {
    shared = true;
    Object[] values = this.contents;
    return ImmutableArrays.asImmutableList(size, values);
  }
}
