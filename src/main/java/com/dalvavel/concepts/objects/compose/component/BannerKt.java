/*
 * Composable pieces for a banner: a full-width row on the colour scheme's secondary colour,
 * holding an icon slot and a message slot, with a narrow stripe whose colour depends on the tone.
 * BannerIcon, BannerMessage and BannerLinkMessage are ready-made slot contents tinted with the
 * foreground colour. Each composable follows the same pattern. It builds a dirty mask from the
 * caller's $changed bits and from composer.changed checks. It skips its body when no argument
 * changed and skipping is allowed. It then registers a restart lambda that calls itself again with
 * the same arguments.
 */
package com.dalvavel.concepts.objects.compose.component;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.compose.Highlight;
import com.dalvavel.concepts.common.compose.HighlightedTextKt;
import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import unnamed.ArrangementAlignmentLambda;
import unnamed.BackgroundModifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposerSetters;
import unnamed.ComposeUpdaters;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.IconComposable;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.PaddingModifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import unnamed.SizeModifier;
import unnamed.SpacedArrangement;
import unnamed.TextDisplay;
import androidx.compose.ui.unit.TextUnitKt;

public final class BannerKt {
    /**
     * Width of the tone stripe, 2 units, passed to SizeModifier.width.
     */
    private static final float BannerStripeWidth;
    /**
     * Text size of 14 sp, shared by BannerMessage and BannerLinkMessage.
     */
    private static final long BannerFontSize;

    static {
        BannerStripeWidth = 2.0F;
        BannerFontSize = TextUnitKt.getSp(14);
    }

    /**
     * Each parameter owns a 3-bit slot in $changed and $dirty: colors bits 1-3, tone 4-6, modifier
     * 7-9, icon 10-12, message 13-15. Bit 0 forces execution. Bit 4 of $default marks modifier as
     * omitted.
     */
    public static final void Banner(AppColors colors, BannerTone tone, Modifier modifier,
            Function2<? super Composer, ? super Integer, Unit> icon,
            Function2<? super Composer, ? super Integer, Unit> message, Composer $composer, int $changed,
            int $default) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(859201260);
        int $dirty;
        if (($changed & 6) == 0) {
            // Within a slot, 2 records unchanged and 4 records changed. When the caller sets bit
            // 8, colors is compared by identity instead of equals.
            $dirty = ((($changed & 8) == 0 ? composer.changed(colors) : composer.changedInstance(colors)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Tone is compared by its ordinal, so switching tone shows up as a changed int.
            $dirty |= composer.changed(tone.ordinal()) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both slot bits set, which reads as static, so it never
            // counts as changed.
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(icon) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.changedInstance(message) ? 16384 : 8192;
        }
        // Masking with 0x2493 keeps bit 0 and the low bit of each slot. The result equals 0x2492
        // (9362) only when every slot reads unchanged or static and bit 0 is clear. For example,
        // if only message changed, its slot is 4 at 16384 with bit 8192 clear, so the mask gives
        // 0x0492 and the body runs.
        if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            Modifier emptyModifier = Modifier.Companion;
            // The default Modifier.Companion is substituted only here, inside the executing
            // branch.
            if (modifierDefault != 0) {
                modifier2 = emptyModifier;
            }
            long background = ColorKt.Color(colors.getSecondary());
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // An IntrinsicSize.Min height makes the outer box only as tall as its content needs,
            // so the stripe's FILL_MAX_HEIGHT matches the row's height.
            Modifier rowHeightModifier = IntrinsicKt.height(
                    BackgroundModifier.background(modifier2, background, rectangle), IntrinsicSize.Min);
            Modifier fillMaxWidth = SizeModifier.FILL_MAX_WIDTH;
            Modifier boxModifier = rowHeightModifier.then(fillMaxWidth);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, composition locals and materialized modifier read here are written
            // into the box node just below.
            int boxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materialize(composer, boxModifier);
            Function0 constructor = ComposeUpdaters.CONSTRUCTOR;
            // Creates the layout node on first composition and reuses the existing one afterwards.
            // Each startReusableNode is matched by an endNode: the row's first, then the box's.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUpdaters.SET_MEASURE_POLICY;
            ComposerSetters.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUpdaters.SET_LOCALS;
            ComposerSetters.set(composer, boxLocals, setLocals);
            Integer boxKey = boxKeyHash;
            Function2 setKeyHash = ComposeUpdaters.SET_KEY_HASH;
            ComposerSetters.set(composer, boxKey, setKeyHash);
            Function1 keyHashCheck = ComposeUpdaters.KEY_HASH_CHECK;
            ComposerSetters.init(composer, keyHashCheck);
            Function2 setModifier = ComposeUpdaters.SET_MODIFIER;
            ComposerSetters.set(composer, boxMaterialized, setModifier);
            Sizes sizes = Sizes.INSTANCE;
            // The row fills the width inside the content padding, spaces its children by the small
            // content padding and centres them vertically.
            Modifier rowModifier = PaddingModifier.padding(fillMaxWidth, sizes.getContentPadding_D9Ej5fM());
            float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                    new SpacedArrangement(contentPaddingSmall, true, new ArrangementAlignmentLambda((byte) 15)),
                    Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, rowPolicy, setMeasurePolicy);
            ComposerSetters.set(composer, rowLocals, setLocals);
            ComposerSetters.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashCheck);
            ComposerSetters.set(composer, rowMaterialized, setModifier);
            // Each slot lambda receives its own change state moved down to bits 1-3: icon's slot
            // starts at bit 10 (shift 9), message's at bit 13 (shift 12), and & 0xe keeps just
            // those three bits.
            icon.invoke(composer, $dirty >> 9 & 0xe);
            message.invoke(composer, $dirty >> 12 & 0xe);
            // Closes the row node. The stripe that follows becomes the box's second child, drawn
            // over the row at the top-start corner, and its colour call receives tone's slot
            // shifted down by 3.
            composer.endNode();
            // Coloured stripe along the banner's leading edge
            BoxKt.Box(SizeModifier.width(
                    BackgroundModifier.background(emptyModifier, stripeColor(tone, composer, $dirty >> 3 & 0xe), rectangle),
                    BannerStripeWidth).then(SizeModifier.FILL_MAX_HEIGHT), composer, 0);
            // Closes the outer box node.
            composer.endNode();
        } else {
            // No argument changed and skipping is allowed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        // When a scope is returned, it stores a lambda that re-runs Banner with the captured
        // arguments on recomposition.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier2;
            endRestartGroup.updateScope((scopeComposer, force) -> Banner$lambda$1(colors, tone, restartModifier, icon, message,
                    $changed, $default, scopeComposer, force));
        }
    }

    private static final Unit Banner$lambda$1(AppColors colors, BannerTone tone, Modifier modifier,
            Function2 icon, Function2 message, int $changed, int $default, Composer $composer, int force) {
        // Setting bit 0 with $changed | 1 makes the re-run execute rather than skip; the flags
        // then go through updateChangedFlags before being passed on.
        Banner(colors, tone, modifier, icon, message, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * iconRes uses slot 1 and colors slot 2. The body is skipped only when $dirty & 0x13 equals
     * 18, meaning both slots read unchanged and bit 0 is clear.
     */
    public static final void BannerIcon(int iconRes, AppColors colors, Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-1134754863);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(iconRes) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? composer.changed(colors) : composer.changedInstance(colors)) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // The painter is tinted with the foreground colour, and $dirty & 0xe forwards
            // iconRes's change state to painterResource.
            IconComposable.Icon(PainterResources_androidKt.painterResource(iconRes, composer, $dirty & 0xe), null, null,
                    ColorKt.Color(colors.getForeground()), composer, 56, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> BannerIcon$lambda$0(iconRes, colors, $changed,
                    scopeComposer, force));
        }
    }

    private static final Unit BannerIcon$lambda$0(int iconRes, AppColors colors, int $changed, Composer $composer,
            int force) {
        BannerIcon(iconRes, colors, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The slots are message, link, colors and linkClickAction in that order. The body is skipped
     * only when $dirty & 0x493 equals 1170, meaning all four read unchanged and bit 0 is clear.
     */
    public static final void BannerLinkMessage(String message, String link, AppColors colors,
            Function0<Unit> linkClickAction, Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-1349945190);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(message) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(link) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= (($changed & 0x200) == 0 ? composer.changed(colors) : composer.changedInstance(colors)) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(linkClickAction) ? 2048 : 1024;
        }
        if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // The callback's slot (bits 10-12) equals 2048 only when linkClickAction was marked
            // changed. That forces a new click lambda; otherwise the remembered one is reused, so
            // HighlightedText gets the same instance across recompositions.
            boolean invalid = ($dirty & 0x1c00) == 2048;
            Object onLinkClick = composer.rememberedValue();
            if (invalid || onLinkClick == Composer.Companion.getEmpty()) {
                // The clicked text handed to the lambda is ignored; any click on the link simply
                // runs linkClickAction.
                onLinkClick = (Function1<String, Unit>) clicked -> BannerLinkMessage$lambda$0$0(linkClickAction, clicked);
                composer.updateRememberedValue(onLinkClick);
            }
            Function1 onClick = (Function1) onLinkClick;
            // A single highlight covers the link text, drawn in the shared link colour, while the
            // rest of the message uses the foreground colour.
            HighlightedTextKt.HighlightedText_3_4ZzWo(message, CollectionsKt.listOf(new Highlight(link, onClick)),
                    ColorResources_androidKt.colorResource(R.color.link_color, composer, 0), ColorKt.Color(colors.getForeground()),
                    BannerFontSize, null, FontWeight.Companion.getMedium(), composer,
                    $dirty & 0xe | 0x186000 | Highlight.$stable << 3, 32);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> BannerLinkMessage$lambda$1(message, link, colors,
                    linkClickAction, $changed, scopeComposer, force));
        }
    }

    private static final Unit BannerLinkMessage$lambda$0$0(Function0 linkClickAction, String clicked) {
        linkClickAction.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit BannerLinkMessage$lambda$1(String message, String link, AppColors colors,
            Function0 linkClickAction, int $changed, Composer $composer, int force) {
        BannerLinkMessage(message, link, colors, linkClickAction, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Plain-text variant using the same font size and medium weight as BannerLinkMessage. The body
     * is skipped under the same two-slot rule as BannerIcon.
     */
    public static final void BannerMessage(String message, AppColors colors, Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-239935069);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(message) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? composer.changed(colors) : composer.changedInstance(colors)) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            long fontSize = BannerFontSize;
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            TextDisplay.Text(message, null, ColorKt.Color(colors.getForeground()), fontSize, fontWeight, 0L, null,
                    0L, 0, false, 0, 0, null, composer, $dirty & 0xe | 0x30c00, 0, 131026);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> BannerMessage$lambda$0(message, colors, $changed,
                    scopeComposer, force));
        }
    }

    private static final Unit BannerMessage$lambda$0(String message, AppColors colors, int $changed,
            Composer $composer, int force) {
        BannerMessage(message, colors, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Warning maps to the warning colour and Confirmation to the link colour; any other tone
     * throws NoWhenBranchMatchedException.
     */
    private static final long stripeColor(BannerTone tone, Composer $composer, int $changed) {
        int id;
        switch (tone) {
            case Warning:
                id = R.color.warning;
                break;
            case Confirmation:
                id = R.color.link_color;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ColorResources_androidKt.colorResource(id, $composer, 0);
    }
}
