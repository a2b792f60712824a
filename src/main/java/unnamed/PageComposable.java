/*
 * Function object that renders one of four composable UI pieces when invoked with a composer and
 * an int. The stored classId picks the target: 0 a styled heading, 1 a styled title text, 2 the
 * trial timeline, and every other value the second timeline row. Each target gets the same stored
 * colors, label, modifier and flags, with the composer and the int taken from the call arguments.
 */
package unnamed;

import com.dalvavel.concepts.reversetrial.composable.WelcomePageKt;
import com.dalvavel.concepts.sharing.compose.ComponentsKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function2;

public final class PageComposable implements Function2 {
    public final int $flags;
    public final ComposeModifier $modifier;
    public final AppColors $this_page;
    public final int classId;
    public final String label;

    /**
     * Parameter order differs from field order: the first int is the flags and the second is the
     * classId.
     */
    public PageComposable(int i, int i2, ComposeModifier composeModifier, AppColors appColors, String str) {
        this.classId = i2;
        this.$this_page = appColors;
        this.label = str;
        this.$modifier = composeModifier;
        this.$flags = i;
    }

    /**
     * Fixes classId at 3, which falls to the default branch and renders the second timeline row.
     */
    public PageComposable(String str, ComposeModifier composeModifier, AppColors appColors, int i) {
        this.classId = 3;
        this.label = str;
        this.$modifier = composeModifier;
        this.$this_page = appColors;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ComposeComposer composeComposer = (ComposeComposer) obj;
                // Unboxing throws NullPointerException if the second argument is null.
                int intValue = (Integer) obj2;
                return ComponentsKt.headingStyled(this.$this_page, this.label, this.$modifier, composeComposer, this.$flags, intValue);
            case 1:
                ComposeComposer composeComposer2 = (ComposeComposer) obj;
                int intValue2 = (Integer) obj2;
                return ComponentsKt.titleTextStyled(this.$this_page, this.label, this.$modifier, composeComposer2, this.$flags, intValue2);
            case 2:
                ComposeComposer composeComposer3 = (ComposeComposer) obj;
                int intValue3 = (Integer) obj2;
                int i = this.$flags;
                return WelcomePageKt.invokeTrialTimeline(this.$this_page, this.label, this.$modifier, composeComposer3, i, intValue3);
            default:
                ComposeComposer composeComposer4 = (ComposeComposer) obj;
                int intValue4 = (Integer) obj2;
                return WelcomePageKt.invokeTrialTimelineRow2(this.$this_page, this.label, this.$modifier, composeComposer4, this.$flags, intValue4);
        }
    }
}
