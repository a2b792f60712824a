/*
 * Size resolver whose e ignores its continuation and returns i56.c. Its equality, hashCode and
 * toString are all based on that one value.
 */
package unnamed;

public final class RealSizeResolver implements v56 {
    @Override // unnamed.v56
    public final Object e(y11 continuation) {
        return i56.c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RealSizeResolver) {
            i56 size = i56.c;
            if (size.equals(size)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return i56.c.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + i56.c + ')';
    }
}
