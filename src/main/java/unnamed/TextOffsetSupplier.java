/*
 * Computes text field layout values on demand, selected by kind. It reports whether a value is
 * present, returns the current layout state, or derives one of two pixel offsets from the current
 * text layout's packed offset and size along the field's direction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TextOffsetSupplier extends Lambda implements Function0 {
    public final int kind;
    public final TextFieldLayout layout;

    public TextOffsetSupplier(TextFieldLayout textFieldLayout, int n) {
        super(0);
        this.kind = n;
        this.layout = textFieldLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The offset cases return 0 when there is no current layout, and null when the direction
        // ordinal is neither 0 nor 1 and BranchErrors.noMatch returns.
        float offset = 0.0f;
        Float f = null;
        int n = this.kind;
        TextFieldLayout textFieldLayout = this.layout;
        switch (n) {
            case 0:
                return Boolean.valueOf(textFieldLayout.valueState.getValue() != null);
            case 1:
                return textFieldLayout.layoutState.current();
            case 2: {
                TextLayoutInfo textLayoutInfo = textFieldLayout.currentLayout();
                if (textLayoutInfo != null) {
                    LayoutValue value = (LayoutValue) textFieldLayout.layoutState.current().value;
                    int ordinal = value.direction.ordinal();
                    long extent;
                    // Ordinal 0 takes the low 32 bits of the packed value and ordinal 1 the high
                    // 32 bits.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            BranchErrors.noMatch();
                            return f;
                        }
                        extent = value.packed() >> 32;
                    } else {
                        extent = value.packed() & 0xffffffffL;
                    }
                    int end = (int) extent;
                    long packedOffset = textLayoutInfo.packedOffset();
                    // The result is that extent minus the layout offset along the direction, minus
                    // 1; an extent of 100 and an offset of 30 give 69.
                    offset = end - AxisOffsets.alongAxis(PaddingModifier.pack((int) (packedOffset >> 32), (int) (packedOffset & 0xffffffffL)), textFieldLayout.direction()) - 1.0f;
                }
                f = offset;
                return f;
            }
            default: {
                TextLayoutInfo textLayoutInfo2 = textFieldLayout.currentLayout();
                if (textLayoutInfo2 != null) {
                    long packedOffset = textLayoutInfo2.packedOffset();
                    float start = AxisOffsets.alongAxis(PaddingModifier.pack((int) (packedOffset >> 32), (int) (packedOffset & 0xffffffffL)), textFieldLayout.direction());
                    long packedSize = textLayoutInfo2.packedSize();
                    int ordinal = textFieldLayout.direction().ordinal();
                    long extent;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            BranchErrors.noMatch();
                            return f;
                        }
                        extent = packedSize >> 32;
                    } else {
                        extent = packedSize & 0xffffffffL;
                    }
                    // Start plus the size along the direction, minus 1: start 10 with a size of 40
                    // (low bits, ordinal 0) gives 49. Here the direction comes from the field, not
                    // from the layout state value.
                    offset = start + (int) extent - 1.0f;
                }
                f = offset;
                return f;
            }
        }
    }
}
