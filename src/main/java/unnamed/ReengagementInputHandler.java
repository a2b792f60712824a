/*
 * Adapts a one-argument Kotlin function taking a String to one of two static text handlers on a
 * ReengagementView, chosen by the kind byte, and returns whatever that handler returns.
 */
package unnamed;

import com.dalvavel.concepts.reengagement.ReengagementView;

import kotlin.jvm.functions.Function1;

public final class ReengagementInputHandler implements Function1 {
    public final byte switching_field;
    public final ReengagementView view;

    public ReengagementInputHandler(ReengagementView reengagementView, byte kind) {
        this.switching_field = kind;
        this.view = reengagementView;
    }

    @Override
    public final Object invoke(Object obj) {
        ReengagementView reengagementView = this.view;
        String str = (String) obj;
        // Only kind 0 selects the primary handler; every other value goes to the secondary one.
        switch (this.switching_field) {
            case 0:
                return ReengagementView.onPrimaryText(reengagementView, str);
            default:
                return ReengagementView.onSecondaryText(reengagementView, str);
        }
    }
}
