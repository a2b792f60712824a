/*
 * A one-argument Kotlin function whose kind decides how the argument is applied to a shared
 * MutableState. Most kinds store the argument, or a value derived from it. Some call the function
 * the state currently holds, one draws a line in the state's color, and others hand the state to
 * helper functions. Each kind expects a specific argument type, and its cast fails on any other.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.dalvavel.concepts.dialog.DModeDialogContentKt;
import com.dalvavel.concepts.dialog.DModeTab;
import com.dalvavel.concepts.objects.compose.screen.images.ComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The long argument is ignored. This form always builds a kind 7 updater that stores a
     * SelectionValue.
     */
    public StateUpdater(MutableState state, long unusedValue) {
        this.kind = 7;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        int currentKind = this.kind;
        MutableState stateHolder = this.state;
        switch (currentKind) {
            case 0:
                stateHolder.setValue((ScreenInput) input);
                return Unit.INSTANCE;
            case 1:
                stateHolder.setValue((ScreenInput) input);
                return Unit.INSTANCE;
            case 2:
                ToggleValue toggleValue = (ToggleValue) input;
                // Stores checkedValue when checked is true and uncheckedValue otherwise.
                stateHolder.setValue(toggleValue.checked ? toggleValue.checkedValue : toggleValue.uncheckedValue);
                return Unit.INSTANCE;
            case 3:
                List list = (List) input;
                // Only this kind tolerates a null state; the list is then dropped and Unit is
                // still returned.
                if (stateHolder != null) {
                    stateHolder.setValue(list);
                }
                return Unit.INSTANCE;
            case 4:
                return ComponentsKt.onImageStateChanged(stateHolder, (ImageEntry) input);
            case 5:
                return DModeDialogContentKt.selectTab(stateHolder, (DModeTab) input);
            case 6:
                // Kinds 6 and 8 store the parent's size as a SizeValue. When there is no parent,
                // the state is left untouched.
                ScreenInput parentInput = ((ScreenInput) input).parent();
                if (parentInput != null) {
                    stateHolder.setValue(new SizeValue(SizeUtils.toSize(parentInput.size())));
                }
                return Unit.INSTANCE;
            case 7:
                stateHolder.setValue((SelectionValue) input);
                return Unit.INSTANCE;
            case 8:
                ScreenInput parentInput2 = ((ScreenInput) input).parent();
                if (parentInput2 != null) {
                    stateHolder.setValue(new SizeValue(SizeUtils.toSize(parentInput2.size())));
                }
                return Unit.INSTANCE;
            case 9:
                stateHolder.setValue((ScreenInput) input);
                return Unit.INSTANCE;
            case 10:
                Float number = (Float) input;
                // Here the state holds a float function. Its result is returned as a Float instead
                // of Unit.
                return ((Number) ((Function1) stateHolder.getValue()).invoke(number)).floatValue();
            case 11:
                DrawScope2 scope = (DrawScope2) input;
                long color = ((ColorValue) stateHolder.getValue()).value;
                float lengthPx = scope.toPx(34.0f);
                float strokePx = scope.toPx(14.0f);
                float halfStroke = strokePx / 2.0f;
                // The low 32 bits of packedSize hold a float that becomes the line's y. Points are
                // packed with x's float bits in the high 32 bits and y's in the low 32.
                float startY = Float.intBitsToFloat((int) (scope.packedSize() & 4294967295L));
                long start = (long) Float.floatToRawIntBits(halfStroke) << 32
                        | Float.floatToRawIntBits(startY) & 4294967295L;
                float endY = Float.intBitsToFloat((int) (scope.packedSize() & 4294967295L));
                // Example: if toPx gives 68 for 34 and 28 for 14, the line runs from x = 14 to x =
                // 54 at that y with width 28. Each end is inset by half the stroke width.
                DrawScope2.drawLine(scope, color, start,
                        (long) Float.floatToRawIntBits(lengthPx - halfStroke) << 32
                        | Float.floatToRawIntBits(endY) & 4294967295L, strokePx, 480);
                return Unit.INSTANCE;
            case 12:
                return new StateLambda(9, stateHolder);
            default:
                InputEvent event = (InputEvent) input;
                ((Function1) stateHolder.getValue()).invoke(event);
                return Unit.INSTANCE;
        }
    }
}
