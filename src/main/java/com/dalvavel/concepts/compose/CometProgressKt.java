/*
 * Draws a spinning 24-unit indicator. An infinite float animation targeting 360, repeated every
 * 1200 ms in Restart mode, feeds a cached draw callback. That callback strokes a 10-unit circle
 * with a radial gradient built from the given color, rotated by the current animated angle. The
 * composable records which arguments changed in a bitmask, skips its body when nothing changed,
 * and registers a restart callback so the runtime can run it again with the same arguments.
 */
package com.dalvavel.concepts.compose;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AnimationHelper;
import unnamed.AnimationSpecs;
import unnamed.CanvasTransform;
import unnamed.ColorValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.Pair;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import unnamed.DrawContextState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import unnamed.Easing;
import androidx.compose.ui.Modifier;
import unnamed.ObserverHandle;
import unnamed.RadialGradient;
import unnamed.RepeatMode;
import unnamed.SizeModifier;
import unnamed.StringResources;
import unnamed.StrokeStyle;
import unnamed.TransitionAnimation;
import unnamed.ValueProvider;

public final class CometProgressKt {
    private static final int RotationDurationMs = 1200;
    private static final float CometSpanFraction = 0.75f;
    private static final float CometHeadAlpha = 0.7f;

    public static final void CometProgressIndicator_3J_VO9M(final long j, final Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        final Modifier modifier2;
        Composer restartGroup = (Composer) composer;
        restartGroup.startRestartGroup(-1240131754);
        // When the caller gave no change state for the color (low bits of i clear), the composer
        // is asked: 4 means changed and 2 means same.
        if ((i & 6) == 0) {
            i3 = (restartGroup.changed(j) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // Bit 2 of i2 marks the modifier as omitted, so 48 records it as static because the
        // default Modifier.Companion is used.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= restartGroup.changed(modifier) ? 32 : 16;
        }
        // 18 is 16|2, meaning both arguments are the same, and bit 1 is the force flag; the body
        // runs unless both are unchanged and nothing forces it.
        if (restartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            modifier2 = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            final TransitionAnimation animateFloat = AnimationHelper.animateFloat(AnimationHelper.rememberInfinite(restartGroup, 0), 360.0f, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(RotationDurationMs, 0, Easing.Default, 2), RepeatMode.Restart, 4), restartGroup, 29112, 0);
            Modifier size = SizeModifier.size(modifier2, 24.0f);
            // True only when the color's two change bits equal 4, so a color the caller reports as
            // unchanged does not rebuild the callback.
            boolean z = (i3 & 14) == 4;
            boolean changed = restartGroup.changed(animateFloat) | z;
            Object rememberedValue = restartGroup.rememberedValue();
            // The draw callback is cached until the color or the rotation state changes.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Captures the color and the animation state object, so the angle is read inside
                // the draw phase on each frame.
                rememberedValue = new Function1() {
                    public final Object invoke(Object obj) {
                        return drawCometFrame(j, animateFloat, (DrawScope) obj);
                    }
                };
                restartGroup.updateRememberedValue(rememberedValue);
            }
            StringResources.Canvas(size, (Function1) rememberedValue, restartGroup, 0);
        } else {
            restartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        final ObserverHandle endRestartGroup = restartGroup.endRestartGroup();
        // When this is non-null, the callback re-enters the composable with i|1, which sets the
        // force bit and makes shouldExecute run the body.
        if (endRestartGroup != null) {
            endRestartGroup.callback = new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    Unit CometProgressIndicator_3J_VO9M$lambda$2;
                    CometProgressIndicator_3J_VO9M$lambda$2 = CometProgressKt.CometProgressIndicator_3J_VO9M$lambda$2(j, modifier2, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                    return CometProgressIndicator_3J_VO9M$lambda$2;
                }
            };
        }
    }

    /**
     * Unboxes the animation's current value, which is an angle in degrees.
     */
    private static final float currentRotation(ValueProvider valueProvider) {
        return ((Number) valueProvider.getValue()).floatValue();
    }

    /**
     * Gradient stops: at 0 the color has alpha 0.7, at 0.75 and at 1 it is fully transparent. The
     * comet head therefore fades out across the first three quarters of the gradient radius.
     */
    private static final Unit drawCometFrame(long color, ValueProvider rotationProvider, DrawScope drawScope) {
        drawScope.getClass();
        Pair[] stops = new Pair[3];
        long transparent = ColorValue.withAlpha(0.0f, color);
        long head = ColorValue.withAlpha(CometHeadAlpha, color);
        stops[0] = new Pair(Float.valueOf(0.0f), new ColorValue(head));
        stops[1] = new Pair(Float.valueOf(CometSpanFraction), new ColorValue(transparent));
        stops[2] = new Pair(Float.valueOf(1.0f), new ColorValue(transparent));
        long center = drawScope.getCenter();
        ArrayList colors = new ArrayList<>(3);
        int k = 0;
        // Copies colors and positions into two parallel three-element lists in stop order, as the
        // RadialGradient constructor takes them separately.
        for (int c = 0; c < 3; c++) {
            colors.add(new ColorValue(((ColorValue) stops[c].getSecond()).value));
        }
        ArrayList positions = new ArrayList<>(3);
        for (; k < 3; k++) {
            positions.add(Float.valueOf(((Number) stops[k].getFirst()).floatValue()));
        }
        RadialGradient brush = new RadialGradient(center, colors, positions);
        // Shift by a quarter turn so the head starts at the top.
        float rotation = currentRotation(rotationProvider) - 90.0f;
        long pivot = drawScope.getCenter();
        DrawContext drawContext = drawScope.getDrawContext();
        long previousSize = drawContext.getSize();
        // The canvas is saved before rotating and restored in finally, so the rotation cannot leak
        // into later drawing even if drawCircle throws.
        drawContext.getCanvas().save();
        try {
            ((CanvasTransform) drawContext.transform).rotate(rotation, pivot);
            float radius = drawScope.toPx(10.0f);
            // Stroke width is 1 unit converted to pixels, so the circle is drawn as a thin ring
            // rather than filled.
            StrokeStyle stroke = new StrokeStyle(drawScope.toPx(1.0f), 0.0f, 1, 0, 26);
            drawScope.drawCircle(brush, radius, drawScope.getCenter(), stroke);
        } finally {
            DrawContextState.restore(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }

    private static final Unit CometProgressIndicator_3J_VO9M$lambda$2(long j, Modifier modifier, int i, int i2, Composer composer, int i3) {
        CometProgressIndicator_3J_VO9M(j, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
