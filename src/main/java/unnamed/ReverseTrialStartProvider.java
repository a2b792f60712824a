/*
 * Adapts two ReverseTrialStartView actions to a no-argument function, each run on the view given
 * at construction. Kind 0 calls onStartSketchingTapped, and every other kind calls
 * onCloseButtonTapped.
 */
package unnamed;

import com.dalvavel.concepts.reversetrial.ReverseTrialStartView;

import kotlin.jvm.functions.Function0;

public final class ReverseTrialStartProvider implements Function0 {
    public final byte kind;
    public final ReverseTrialStartView view;

    public ReverseTrialStartProvider(ReverseTrialStartView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ReverseTrialStartView reverseTrialStartView = this.view;
        // Any nonzero kind reaches the close action, not only 1.
        switch (kind) {
            case 0:
                return ReverseTrialStartView.onStartSketchingTapped(reverseTrialStartView);
            default:
                return ReverseTrialStartView.onCloseButtonTapped(reverseTrialStartView);
        }
    }
}
