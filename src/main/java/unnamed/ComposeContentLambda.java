/*
 * Two-argument function object that captures a value, colors, a click handler and change flags. On
 * invoke it forwards them, with the supplied context and int, to one of three composable content
 * functions chosen by kind.
 */
package unnamed;

import com.dalvavel.concepts.objects.compose.screen.CommonKt;
import com.dalvavel.concepts.reengagement.ComposablesKt;
import com.dalvavel.concepts.store.compose.StoreFrontKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final byte kind;
    public final int value;
    public final int changedFlags;
    public final AppColors colors;
    public final Function0 onClick;

    public ComposeContentLambda(final int value, final AppColors colors, final Function0 onClick, final int changedFlags, final byte kind) {
        this.kind = kind;
        this.value = value;
        this.colors = colors;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 1, so invoke always routes to reengagementContent.
     */
    public ComposeContentLambda(final AppColors colors, final int value, final Function0 onClick, final int changedFlags) {
        this.kind = 1;
        this.colors = colors;
        this.value = value;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // kind 0 calls commonContent and 1 calls reengagementContent; any other value, such as 2,
        // falls to storeFrontContent. o must be a ComposeContext and o2 an Integer, or the casts
        // throw ClassCastException.
        switch (this.kind) {
            default: {
                return StoreFrontKt.storeFrontContent(this.value, this.colors, this.onClick, this.changedFlags, (ComposeContext)o, (int)o2);
            }
            case 1: {
                return ComposablesKt.reengagementContent(this.value, this.colors, this.onClick, this.changedFlags, (ComposeContext)o, (int)o2);
            }
            case 0: {
                return CommonKt.commonContent(this.value, this.colors, this.onClick, this.changedFlags, (ComposeContext)o, (int)o2);
            }
        }
    }
}
