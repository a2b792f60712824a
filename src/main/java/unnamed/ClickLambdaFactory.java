/*
 * Wraps an onClick function so that invoking it hands that function to
 * OverlaysKt.invokeTextButtonAction and returns the helper's result.
 */
package unnamed;

import com.dalvavel.concepts.compose.OverlaysKt;

import kotlin.jvm.functions.Function0;

/** Remembered click handler of ConceptsTextButton: runs the captured onClick. */
public final class ClickLambdaFactory implements Function0 {
    public final int kind;
    /**
     * Set once by the constructor; every invoke passes this same function.
     */
    public final Function0 onClick;

    public ClickLambdaFactory(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        return OverlaysKt.invokeTextButtonAction(this.onClick);
    }
}
