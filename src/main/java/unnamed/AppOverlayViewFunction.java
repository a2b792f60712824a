/*
 * Adapts an AppOverlayView tap handler to a no-argument Kotlin function. The kind code stored at
 * construction decides, at call time, which of four static handlers runs on the held view, and
 * invoke returns that handler's result.
 */
package unnamed;

import com.dalvavel.concepts.dialog.AppOverlayView;

import kotlin.jvm.functions.Function0;

public final class AppOverlayViewFunction implements Function0 {
    public final byte kind;
    public final AppOverlayView view;

    public AppOverlayViewFunction(AppOverlayView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        AppOverlayView view = this.view;
        switch (kind) {
            case 0:
                return AppOverlayView.onAppReviewTapped(view);
            case 1:
                return AppOverlayView.onBusinessSalesTapped(view);
            case 2:
                return AppOverlayView.onManageTeamsTapped(view);
            // Kind 3 and up, and any negative kind, reach this handler.
            default:
                return AppOverlayView.onSendToColleagueTapped(view);
        }
    }
}
