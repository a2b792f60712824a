/*
 * Captures a warning banner's text, style, shape, modifier, visibility, level, dismiss callback,
 * optional code and two flag ints. When invoked with a composer and a changed value, it replays
 * them into WarningBannerKt.warningBannerLambda. All ten fields are final and set once in the
 * constructor.
 */
package unnamed;

import com.dalvavel.concepts.compose.BannerText;
import com.dalvavel.concepts.compose.WarningBannerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerWarningLambda implements Function2 {
    public final BannerText text;
    public final int style;
    public final int shape;
    public final UiModifier modifier;
    public final boolean visible;
    public final int level;
    public final Function0 onDismiss;
    public final Integer code;
    public final int changed;
    public final int defaultFlags;

    public BannerWarningLambda(BannerText text, int style, int shape, UiModifier modifier, boolean visible, int level, Function0 onDismiss, Integer code, int changed, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.shape = shape;
        this.modifier = modifier;
        this.visible = visible;
        this.level = level;
        this.onDismiss = onDismiss;
        this.code = code;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeContext composer = (ComposeContext) p1;
        // Casting the Object to int unboxes it, so p2 must be an Integer: null throws
        // NullPointerException and any other type throws ClassCastException.
        int changedValue = (int) p2;
        return WarningBannerKt.warningBannerLambda(this.text, this.style, this.shape, this.modifier, this.visible, this.level, this.onDismiss, this.code, this.changed, this.defaultFlags, composer, changedValue);
    }
}
