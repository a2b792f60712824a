/*
 * A measured element that packs two ints into a 64-bit size at construction and keeps kind for
 * later reads.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScaleTransform extends MeasuredElement {
    public final int kind;

    public ScaleTransform(int i, int i2, int kind) {
        super();
        this.kind = kind;
        // Every kind puts i in the high 32 bits and i2 in the low 32 bits, masking i2 so that a
        // negative value does not sign-extend over i; e.g. i 3 and i2 4 give 0x0000000300000004.
        switch (kind) {
            case 1:
                long size = ((long) i2 & 0xFFFFFFFFL) | ((long) i << 32);
                setSize(size);
                return;
            case 2:
                setSize((((long) i & 0xFFFFFFFFL) << 32) | ((long) i2 & 0xFFFFFFFFL));
                return;
            default:
                setSize(((long) i2 & 0xFFFFFFFFL) | ((long) i << 32));
                return;
        }
    }

    private final void applyScale(long layout, float size, Function1 region) {
    }

    private final void applyRotation(long density, float startX, Function1 scope) {
    }

    private final void applyTranslation(long source, float dest, Function1 frame) {
    }

    @Override
    public final void drawContent(long j, float f, Function1 function1) {
        int kind = this.kind;
    }
}
