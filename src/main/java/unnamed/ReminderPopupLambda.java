/*
 * Captures the state, colors, callbacks and change flags for one reminder composable and runs it
 * when invoked with a composer and an int.
 */
package unnamed;

import com.dalvavel.concepts.reminder.compose.ReminderPopupComposableKt;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReminderPopupLambda implements Function2 {
    public final int $$changed;
    public final AppColors $colors;
    public final Function1 $onChange;
    public final Function1 $onEvent;
    public final PurchaseReminderViewModel.State $state;
    /**
     * Chosen at construction: 0 selects subscriptionReminderContent, and any other value selects
     * reminderPopupContent.
     */
    public final int kind;

    public ReminderPopupLambda(PurchaseReminderViewModel.State state, AppColors appColors, Function1 onEvent, Function1 onChange, int changed, int kind) {
        this.kind = kind;
        this.$state = state;
        this.$colors = appColors;
        this.$onEvent = onEvent;
        this.$onChange = onChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches pass the same captured values plus the composer and the unboxed int; a
        // null p1 throws NullPointerException during unboxing.
        switch (this.kind) {
            case 0: {
                ComposeComposer composeComposer = (ComposeComposer) p0;
                int intValue = (Integer) p1;
                return ReminderPopupComposableKt.subscriptionReminderContent(this.$state, this.$colors, this.$onEvent, this.$onChange, this.$$changed, composeComposer, intValue);
            }
            default: {
                ComposeComposer composeComposer = (ComposeComposer) p0;
                int intValue = (Integer) p1;
                return ReminderPopupComposableKt.reminderPopupContent(this.$state, this.$colors, this.$onEvent, this.$onChange, this.$$changed, composeComposer, intValue);
            }
        }
    }
}
