/*
 * Collects unrelated static helpers: a composable Label, two routines that clamp size limits
 * before packing them into one long, keyset parse and serialize routines, and collection-to-array
 * conversions. Both packers follow one rule: the bounded height decides how large any width may
 * be. serializeKeyset reverses parseKeysetHandle's path, reading bytes directly from a dn3 or
 * asking the registry to convert other handles back. The array helpers copy in iteration order and
 * cope with a collection whose element count differs from its reported size.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class KeysetUtils {

    /**
     * Shared zero-length result, returned for empty collections so no new array is allocated.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Emits the text through the xk4 provider looked up under su0.h, or calls R() when O says to
     * skip. Afterwards, if r() returns a scope, it stores on that scope a zw3 holding flags, block
     * and text.
     */
    public static final void Label(String text, d block, qv0 composer, int flags) {
        text.getClass();
        block.getClass();
        ml2 impl = (ml2) composer;
        impl.Z(-2115533566);
        // Worked example: with flags 0 and f(text) false, dirty is 0x182, and dirty & 0x83 is 0x82
        // = 130, so O gets false. With f(text) true, dirty is 0x184, the masked value is 0x80, and
        // O gets true.
        int dirty = (impl.f(text) ? 4 : 2) | flags | 0x180;
        if (impl.O(dirty & 1, (dirty & 0x83) != 130)) {
            ((xk4) impl.j(su0.h)).a(text, impl);
            impl.X(489809314);
            impl.p(false);
        } else {
            impl.R();
        }
        zf5 scope = impl.r();
        if (scope != null) {
            scope.d = new zw3(flags, 2, block, text);
        }
    }

    // The larger the clamped height, the fewer bits are left for the width.
    public static long packWidthHeightConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int limit = 262142;
        // Bounded heights are clamped to 262142, but a max height of Integer.MAX_VALUE is kept as
        // the unbounded marker.
        int clampedMinHeight = Math.min(minHeight, 262142);
        int unbounded = Integer.MAX_VALUE;
        int clampedMaxHeight = maxHeight;
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(clampedMaxHeight, 262142);
        }
        // A bounded max height decides the width cap; when max height is unbounded, the min height
        // decides instead.
        int height = clampedMinHeight;
        if (clampedMaxHeight != Integer.MAX_VALUE) {
            height = clampedMaxHeight;
        }
        // For a height of 40000 (at least 32767, below 65535), widths are capped at 32766. A
        // height of 100 leaves the cap at 262142, and 10000 lowers it to 65534.
        if (height >= 8191) {
            if (height < 32767) {
                limit = 65534;
            } else if (height < 65535) {
                limit = 32766;
            } else {
                if (height >= 262143) {
                    yz0.k(height);
                    lb1.c();
                    return 0L;
                }
                limit = 8190;
            }
        }
        // An unbounded max width stays Integer.MAX_VALUE; otherwise both min and max width are
        // capped at limit.
        int clampedMaxWidth = maxWidth;
        if (clampedMaxWidth != Integer.MAX_VALUE) {
            clampedMaxWidth = Math.min(limit, clampedMaxWidth);
            unbounded = clampedMaxWidth;
        }
        return yz0.a(Math.min(limit, minWidth), unbounded, clampedMinHeight, clampedMaxHeight);
    }

    /**
     * Applies the same clamping to its first pair and the same cap to its second pair as
     * packWidthHeightConstraints. Unlike that method, it hands yz0.a the clamped pair first and
     * the capped pair second.
     */
    public static long packHeightWidthConstraints(int minHeight, int maxHeight, int minWidth, int maxWidth) {
        int limit = 262142;
        int clampedMinHeight = Math.min(minHeight, 262142);
        int unbounded = Integer.MAX_VALUE;
        int clampedMaxHeight = maxHeight;
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(clampedMaxHeight, 262142);
        }
        int height = clampedMinHeight;
        if (clampedMaxHeight != Integer.MAX_VALUE) {
            height = clampedMaxHeight;
        }
        if (height >= 8191) {
            if (height < 32767) {
                limit = 65534;
            } else if (height < 65535) {
                limit = 32766;
            } else {
                if (height >= 262143) {
                    yz0.k(height);
                    lb1.c();
                    return 0L;
                }
                limit = 8190;
            }
        }
        int clampedMaxWidth = maxWidth;
        if (clampedMaxWidth != Integer.MAX_VALUE) {
            clampedMaxWidth = Math.min(limit, clampedMaxWidth);
            unbounded = clampedMaxWidth;
        }
        return yz0.a(clampedMinHeight, clampedMaxHeight, Math.min(limit, minWidth), unbounded);
    }

    /**
     * Parses bytes into a qe3, then wraps it with its derived key data in an ac5. It returns a dn3
     * around that ac5 when the local registry has no entry for the (ac5, key data) pair, and
     * otherwise the registry's converted handle. A parse IOException becomes a
     * GeneralSecurityException.
     */
    public static tw4 parseKeysetHandle(byte[] bytes) {
        try {
            qe3 protoKey;
            try {
                if (false) {
                    throw (IOException) null;
                }
                protoKey = qe3.I(bytes, q42.a());
            } catch (IOException e) {
                throw new GeneralSecurityException("Failed to parse proto", e);
            }
            hb4 registry = hb4.b;
            qd0 keyData;
            ac5 keyset = new ac5(0, protoKey, keyData = f67.a(protoKey.E()));
            // The per-thread or per-context registry from registry.a decides whether conversion
            // through hb4 is possible.
            e06 localRegistry = (e06) registry.a.get();
            localRegistry.getClass();
            c06 lookupKey = new c06(ac5.class, keyData);
            if (!localRegistry.d.containsKey(lookupKey)) {
                return new dn3(keyset);
            }
            return registry.b(keyset);
        } catch (Throwable failure) {
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * In both branches, the qe3 stored in the ac5's field v is encoded by e(). A dn3 holds that
     * ac5 directly, while other handles are converted to one through the registry.
     */
    public static byte[] serializeKeyset(tw4 keyset) throws GeneralSecurityException {
        if (keyset instanceof dn3) {
            return ((qe3) ((dn3) keyset).a.v).e();
        }
        return ((qe3) ((ac5) hb4.b.h(keyset)).v).e();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }

    /**
     * size() only sets the starting length. A collection that yields fewer elements gets a trimmed
     * copy, and one that yields more grows the array.
     */
    public static final Object[] toObjectArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        Object[] empty = EMPTY_ARRAY;
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        // size() may report nonzero while the iterator is already empty; the shared empty array is
        // returned then.
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] array = new Object[size];
        int index = 0;
        while (true) {
            int nextIndex = index + 1;
            array[index] = iterator.next();
            if (nextIndex >= array.length) {
                if (!iterator.hasNext()) {
                    return array;
                }
                // Grow by about half, capped just below Integer.MAX_VALUE.
                int grownCapacity = (nextIndex * 3) + 1 >>> 1;
                // The grown capacity fails to exceed nextIndex only when the multiply overflows.
                // It then jumps to 2147483645, or throws if already at that size.
                if (grownCapacity <= nextIndex) {
                    if (nextIndex >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    grownCapacity = 2147483645;
                }
                // For example, with 4 slots filled the array grows to (4*3+1)>>>1 = 6.
                Object[] copy = Arrays.copyOf(array, grownCapacity);
                array = copy;
            } else if (!iterator.hasNext()) {
                // When size() was 5 but only 3 elements came, a length-3 copy is returned.
                Object[] trimmed = Arrays.copyOf(array, nextIndex);
                return trimmed;
            }
            index = nextIndex;
        }
    }

    /**
     * Fills the caller's array when size() fits, and otherwise allocates one with the same
     * component type. It then grows or trims the same way as toObjectArray.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        collection.getClass();
        array.getClass();
        int size = collection.size();
        int index = 0;
        Object[] builderStart;
        if (size == 0) {
            if (array.length > 0) {
                // An empty collection writes null into slot 0 of a nonempty caller array and
                // returns that array.
                array[0] = null;
                builderStart = array;
            } else {
                builderStart = array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (!iterator.hasNext()) {
                if (array.length > 0) {
                    array[0] = null;
                }
                builderStart = array;
            } else {
                if (size <= array.length) {
                    builderStart = array;
                } else {
                    // Reflection keeps the caller's component type, so the result can be cast back
                    // to the caller's array type.
                    builderStart = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                    builderStart.getClass();
                }

                while (true) {
                    int nextIndex = index + 1;
                    builderStart[index] = iterator.next();
                    if (nextIndex >= builderStart.length) {
                        if (!iterator.hasNext()) {
                            return builderStart;
                        }
                        int grownCapacity = (nextIndex * 3) + 1 >>> 1;
                        if (grownCapacity <= nextIndex) {
                            if (nextIndex >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            grownCapacity = 2147483645;
                        }
                        Object[] copy = Arrays.copyOf(builderStart, grownCapacity);
                        builderStart = copy;
                    } else if (!iterator.hasNext()) {
                        // Null-terminate when the caller's array was large enough.
                        if (builderStart == array) {
                            array[nextIndex] = null;
                            return array;
                        }
                        // An array allocated here is trimmed to the count actually read, with no
                        // null marker.
                        Object[] trimmed = Arrays.copyOf(builderStart, nextIndex);
                        return trimmed;
                    }
                    index = nextIndex;
                }
            }
        }
        return builderStart;
    }
}
