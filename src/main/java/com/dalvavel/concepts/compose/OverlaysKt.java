/*
 * Draws overlay controls with Jetpack Compose: a tinted icon button, a colored button whose row
 * shows a label with an optional trailing icon or progress spinner, a clickable text label, and a
 * preview column that places them together. Each public composable opens a restart group and
 * builds a dirty mask from the caller's $changed bits plus its own changed() checks. It fills the
 * parameters flagged in $default, then either runs its body or skips to the group end. When a
 * restart scope is returned, a callback is stored that reaches the composable again through a
 * private wrapper, which sets bit 0 so the body is forced to run. The public run and Action
 * methods only forward to private ones so other classes can call them.
 */
package com.dalvavel.concepts.compose;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.extensions.ColorXKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.CoroutineErrors;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;
import unnamed.ProgressIndicator;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import unnamed.CornerSizes;
import unnamed.ButtonDefaults;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.BorderUtils;
import unnamed.FactoryFunction0;
import unnamed.Paddings;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import unnamed.ButtonComposable;
import unnamed.StringResources;
import unnamed.ClickableDefaults;
import unnamed.ComposeUpdaters;
import unnamed.BorderStroke;
import unnamed.ComposerSetters;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import unnamed.ComposeCompanionHolder;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import unnamed.PaddingModifier;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.VerticalSpacer;
import androidx.compose.foundation.layout.RowScope;
import unnamed.TextDisplay;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import unnamed.ThunkFunction2;
import androidx.compose.runtime.Composer;
import unnamed.SizeModifier;
import androidx.compose.ui.ComposedModifierKt;
import unnamed.ConceptsTextButtonThunk;
import androidx.compose.ui.res.PainterResources_androidKt;
import unnamed.IconButton2;
import unnamed.PreviewWrapper;
import unnamed.IconComposable;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.material.ButtonColors;
import unnamed.ClickLambdaFactory;
import unnamed.ObserverHandle;
import unnamed.SpacedArrangement;

/**
 * Reusable overlay components (dialog buttons, close button, text action).
 */
public final class OverlaysKt {

    /**
     * Draws an icon button tinted from an ARGB int. In $default, bit 1 (value 2) marks modifier as
     * omitted. The content slot receives PreviewWrapper(colorARGB, 17), held through
     * rememberComposableLambda with the composer.
     */
    public static final void CloseButton(int colorARGB, Modifier modifier, Function0<Unit> onClick,
                                          Composer composer, int $changed, int $default) {
        int changed = $changed;
        Composer c = (Composer) composer;
        // The group key must stay constant, because the composer matches this call's stored slots
        // by this key and by call order.
        c.startRestartGroup(-887243620);
        // Compose change tracking: each parameter owns a few bits of the mask
        int mask = changed;

        int defaults = $default;
        // colorARGB owns bits 1-3: 4 means it differs from the last composition and 2 means it is
        // the same. If the caller already filled these bits, for example with 6, no comparison is
        // made.
        if ((changed & 6) == 0) {
            mask |= (c.changed(colorARGB) ? 4 : 2);
        }
        // A defaulted modifier has its field forced to 0x30, so it never marks the call as
        // changed. The default itself is rebuilt each time the body runs.
        if ((defaults & 2) != 0) {
            mask |= 0x30;
        } else if ((changed & 0x30) == 0) {
            mask |= (c.changed(modifier) ? 32 : 16);
        }
        if ((changed & 0x180) == 0) {
            // changedInstance compares onClick by identity, so a new lambda object counts as a
            // change even if it behaves the same.
            mask |= (c.changedInstance(onClick) ? 256 : 128);
        }

        // 0x93 selects bit 0 and the low bit of each of the three fields (bits 1, 4 and 7). When
        // all three are reported same, the fields hold 2, 16 and 128, which sum to 146, so the
        // body may be skipped. If onClick changed, its field holds 256 instead of 128, bit 7 is
        // missing, and the body runs.
        if (c.shouldExecute((mask & 0x93) != 146, mask & 1)) {
            if ((defaults & 2) != 0) {
                modifier = PaddingModifier.padding(Modifier.Companion, 5.0F);
            }

            // mask >> 6 & 0xe moves onClick's state from bits 7-9 down to bits 1-3, the child's
            // first field. A changed onClick (256) therefore arrives as 4. The padded default
            // modifier is wrapped with SizeModifier.fillMax.
            IconButton2.iconButton(onClick, SizeModifier.fillMax(modifier), false,
                    ComposableLambdaKt.rememberComposableLambda(1524898688, true, new PreviewWrapper(colorARGB, 17), c, 54),
                    c, mask >> 6 & 0xe | 0x6000);
        } else {
            // Skipping leaves the previously emitted button untouched.
            c.skipToGroupEnd();
        }

        // endRestartGroup returns null when no restart scope is needed. The callback receives the
        // caller's original changed and defaults, not the dirty mask, so a restart computes change
        // state again from scratch.
        ObserverHandle g = c.endRestartGroup();
        if (g != null) {
            g.callback = new ThunkFunction2(colorARGB, modifier, onClick, changed, defaults);
        }
    }

    /**
     * Draws a 24 by 24 dp icon whose content description comes from R.string.dialog_close and
     * whose tint comes from colorARGB. Only bits 0-1 are tested: a value of 2 means no forced run
     * and nothing changed, so the group is skipped.
     */
    private static Unit closeIconContent(int colorARGB, Composer composer, int $changed) {
        int changed = $changed;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifier = SizeModifier.height(SizeModifier.width(Modifier.Companion, 24.0F), 24.0F);
            // The close icon vector is built once and cached
            // Icons.Filled.Close builds the 24 by 24 close vector once and caches it.
            ImageVector icon = CloseKt.getClose(Icons.Filled.INSTANCE);

            String desc = StringResources.stringResource(R.string.dialog_close, composerImpl);
            long tint = ColorKt.Color(colorARGB);
            IconComposable.icon(icon, desc, modifier, tint, composerImpl, 384, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Adds bit 0 before calling CloseButton. Because 146 has bit 0 clear, the 0x93 test then fails
     * and a restarted CloseButton always runs its body.
     */
    private static Unit closeButtonWrapper(int colorARGB, Modifier modifier, Function0<Unit> onClick,
                                           int changed1, int $default, Composer composer, int $changed) {
        CloseButton(colorARGB, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Draws a button sized 34 by 34 on top of composeModifier, colored from containerColor. Its
     * row content comes from ConceptsButtonContent. In $default, bits 4-11 flag bold through
     * customText as omitted. The first mask holds ten parameters in bits 1-30, and changed1/mask1
     * hold the last two.
     */
    public static final void ConceptsButton_6wls0P4(Function0<Unit> onClick, Integer textRes, int containerColor,
                                                    int contentColor, boolean bold, boolean checked, long iconSize,
                                                    Integer iconRes, boolean showProgress, PaddingValues contentPadding,
                                                    Modifier composeModifier, String customText,
                                                    Composer composer, int $changed, int $changed1, int $default) {
        int changed = $changed;
        int changed1 = $changed1;

        Composer c = (Composer) composer;
        c.startRestartGroup(-226694383);
        int mask = changed;

        int defaults = $default;
        // Field layout: onClick 1-3, textRes 4-6, containerColor 7-9, contentColor 10-12, bold
        // 13-15, checked 16-18, iconSize 19-21, iconRes 22-24, showProgress 25-27, contentPadding
        // 28-30. Each field holds 4 when its value changed and 2 when it is the same.
        if ((changed & 6) == 0) {
            mask |= (c.changedInstance(onClick) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            mask |= (c.changed(textRes) ? 32 : 16);
        }
        if ((changed & 0x180) == 0) {
            mask |= (c.changed(containerColor) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0) {
            mask |= (c.changed(contentColor) ? 2048 : 1024);
        }
        if ((defaults & 16) != 0) {
            mask |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            mask |= (c.changed(bold) ? 16384 : 8192);
        }
        if ((defaults & 32) != 0) {
            mask |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            mask |= (c.changed(checked) ? 131072 : 65536);
        }
        if ((defaults & 64) != 0) {
            mask |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            mask |= (c.changed(iconSize) ? 1048576 : 524288);
        }
        if ((defaults & 128) != 0) {
            mask |= 0xC00000;
        } else if ((changed & 0xC00000) == 0) {
            mask |= (c.changed(iconRes) ? 8388608 : 4194304);
        }
        if ((defaults & 256) != 0) {
            mask |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            mask |= (c.changed(showProgress) ? 67108864 : 33554432);
        }
        if ((changed & 0x30000000) == 0) {
            // contentPadding is compared only when the caller supplied it. A defaulted padding is
            // marked same here, and those bits are cleared again once the default is built.
            mask |= (defaults & 512) == 0 && c.changed(contentPadding) ? 536870912 : 268435456;
        }

        // Second mask for the parameters that do not fit into the first one
        int mask1;
        // composeModifier takes bits 1-3 of mask1 and customText takes bits 4-6, the same layout
        // as the first mask. A defaulted modifier is marked 6.
        if ((defaults & 0x400) != 0) {
            mask1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            mask1 = changed1 | (c.changed(composeModifier) ? 4 : 2);
        } else {
            mask1 = changed1;
        }
        if ((defaults & 2048) != 0) {
            mask1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            mask1 |= (c.changed(customText) ? 32 : 16);
        }

        // 0x12492493 selects bit 0 plus the low bit of each of the ten fields. 306783378 equals
        // 0x12492492, which means all ten are same and bit 0 is clear. mask1 & 0x13 against 18
        // applies the same test to the second mask. A change in either mask, or a set bit 0, makes
        // the body run.
        if (c.shouldExecute((mask & 0x12492493) != 306783378 || (mask1 & 0x13) != 18, mask & 1)) {
            // Default filling sits in its own group between startDefaults and endDefaults, so it
            // can be skipped as a unit.
            c.startDefaults();
            // Bit 0 together with a composer that is not skipping means this is a restart. The
            // restart callback captured the values after defaults were filled, so they are kept
            // and the defaults group is skipped.
            if ((changed & 1) != 0 && !c.getSkipping()) {
                c.skipToGroupEnd();
                if ((defaults & 512) != 0) {
                    mask &= ~0x70000000;
                }
            } else {
                // Omitted parameters become the following: bold and checked true, iconSize 14 sp,
                // no icon, no spinner, padding (pad, 12, pad, 12) built from Sizes content
                // padding, a modifier with zero padding that fills the available space, and no
                // custom text.
                if ((defaults & 16) != 0) {
                    bold = true;
                }
                if ((defaults & 32) != 0) {
                    checked = true;
                }
                if ((defaults & 64) != 0) {
                    iconSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
                }
                if ((defaults & 128) != 0) {
                    iconRes = null;
                }
                if ((defaults & 256) != 0) {
                    showProgress = false;
                }
                if ((defaults & 512) != 0) {
                    float pad = Sizes.INSTANCE.getContentPadding_D9Ej5fM();
                    contentPadding = Paddings.values(pad, 12.0F, pad, 12.0F);
                    // Clearing bits 28-30 makes the padding built here reach the child as state 0
                    // (uncertain), instead of the "same" marked during the comparison.
                    mask &= ~0x70000000;
                }
                if ((defaults & 0x400) != 0) {
                    Modifier hm = Modifier.Companion;
                    hm = SizeModifier.fillMax(SizeModifier.fillMaxHeight(PaddingModifier.padding(hm, 0.0F)));
                    composeModifier = hm;
                }
                if ((defaults & 2048) != 0) {
                    customText = null;
                }
            }

            c.endDefaults();

            PaddingValues buttonPadding = ButtonDefaults.contentPadding;
            // A copy of containerColor made with alpha argument 127 is passed as the third color
            // to buttonColors. The unchanged color goes first.
            long containerColorValue = ColorKt.Color(ColorXKt.alpha(containerColor, 127));
            ButtonColors colors = ButtonDefaults.buttonColors(ColorKt.Color(containerColor), 0L,
                    containerColorValue, c, 0, 10);
            androidx.compose.material.ButtonElevation elevation = ConvenienceKt.noElevation(c, 0);
            // These copies exist because Java lambdas may capture only effectively final locals,
            // and the defaults block reassigned every one of these parameters.
            String text = customText;
            boolean boldText = bold;
            boolean enabled = checked;
            long textSize = iconSize;
            Integer trailingIcon = iconRes;
            boolean progress = showProgress;
            // flags moves checked's state from bits 16-18 down to bits 7-9. depth moves
            // contentPadding's bits 28-30 down to 25-27. mask & 0xE passes onClick's state through
            // unchanged. For example, a changed checked (0x20000) becomes 0x100.
            int flags = mask >> 9 & 0x380;
            int depth = 0xE000000 & mask >> 3;
            // checked is passed to the button in the slot after the sized modifier. It also
            // reaches the content as enabled, where it sets the text alpha.
            ButtonComposable.textButton(onClick, SizeModifier.size(composeModifier, 34.0F, 34.0F), checked, elevation,
                    null, null, colors, contentPadding,
                    ComposableLambdaKt.rememberComposableLambda(-1063467263, true, (Function3<RowScope, Composer, Integer, Unit>) (colorScope, innerComposer, changedFlags) ->
                                    ConceptsButtonContent(text, textRes, boldText, contentColor, enabled, textSize,
                                            trailingIcon, progress, colorScope, innerComposer, (int) changedFlags), c, 54),
                    c,
                    mask & 0xE | 0x30000000 | flags | depth,
                    104);

        } else {
            c.skipToGroupEnd();
        }
        // As in CloseButton, the callback captures the defaulted copies together with the caller's
        // original changed, changed1 and $default.
        ObserverHandle handle = c.endRestartGroup();
        if (handle != null) {
            boolean boldText = bold;
            boolean enabled = checked;
            long textSize = iconSize;
            Integer trailingIcon = iconRes;
            boolean progress = showProgress;
            PaddingValues padding = contentPadding;
            Modifier modifier = composeModifier;
            String text = customText;
            handle.callback = (Function2<Composer, Integer, Unit>) (c2, flags) ->
                    ConceptsButtonWrapper(onClick, textRes, containerColor, contentColor, boldText, enabled, textSize,
                            trailingIcon, progress, padding, modifier, text, changed, changed1, $default, c2,
                            (int) flags);
        }
    }

    /**
     * Builds the row shown inside ConceptsButton. The parameter here named showProgress receives
     * the button's checked flag and only affects the text alpha. isProgress receives showProgress
     * and adds the spinner. iconSize is used as the text size.
     */
    private static final Unit ConceptsButtonContent(String text, Integer textRes, boolean bold, int contentColor,
                                                   boolean showProgress, long iconSize, Integer iconRes, boolean isProgress,
                                                   RowScope columnScope, Composer composer, int $changed) {
        int changed = $changed;
        // getClass() throws NullPointerException at once if the row scope is null.
        columnScope.getClass();
        if ((changed & 6) == 0) {
            changed |= (((Composer) composer).changed(columnScope) ? 4 : 2);
        }

        // Despite its name, textPresent holds the skip test. 0x13 selects bits 0, 1 and 4, and the
        // value 18 (bits 1 and 4 set, bit 0 clear) is the only case that allows skipping.
        boolean textPresent = (changed & 0x13) != 18;
        int flags = changed & 1;
        Composer safeColor = (Composer) composer;
        if (safeColor.shouldExecute(textPresent, flags)) {
            String displayText;
            // customText wins over textRes. With text null and textRes set, the resource string is
            // loaded. With both null, displayText stays null and becomes "" below.
            if (text == null) {
                // Every branch opens a replaceable group with its own key and closes it, so the
                // composer can tell which branch ran on the previous pass and keep the slots
                // balanced.
                safeColor.startReplaceableGroup(-2074400377);
                if (textRes == null) {
                    safeColor.startReplaceableGroup(-2074400378);
                    safeColor.endReplaceGroup();
                    displayText = null;
                } else {
                    safeColor.startReplaceableGroup(-2074400377);
                    displayText = StringResources.stringResource(textRes, safeColor);
                    safeColor.endReplaceGroup();
                }
                safeColor.endReplaceGroup();
            } else {
                safeColor.startReplaceableGroup(210177872);
                safeColor.endReplaceGroup();
                displayText = text;
            }

            if (displayText == null) {
                displayText = "";
            }

            // Weight 700 when bold, otherwise 400 (0x190).
            FontWeight weight = new FontWeight(bold ? 700 : 0x190);
            long safeColorVal = ColorKt.Color(ColorXKt.alpha(contentColor, showProgress));
            TextStyle textStyle = TextDisplay.style(safeColorVal, iconSize, weight, null, 0L,
                    3, 0L, 16744440);

            Modifier alignModifier;
            // A modifier that fills the space is centered vertically within the row scope. The
            // spinner reuses the same alignment further down.
            Modifier horizontalAlignment = SizeModifier.fillMax((Modifier) Modifier.Companion);
            Alignment.Vertical center = Alignment.Companion.getCenterVertically();
            alignModifier = columnScope.align(horizontalAlignment, center);
            Modifier composeModifier;

            // When either text source is set, no extra modifier is added. An empty label is then
            // drawn without the box.
            if (text != null || textRes != null) {
                composeModifier = (Modifier) Modifier.Companion;
            } else {
                // Without any text the button shows an empty bordered placeholder
                Modifier sizeBox = SizeModifier.width(Modifier.Companion, 70.0F);
                long borderColor = ColorKt.Color(ColorXKt.alpha(contentColor, 60));
                float radius = 4.0F;
                Shape corner = CornerSizes.rounded(radius);
                long borderAlpha = ColorKt.Color(ColorXKt.alpha(contentColor, 180));

                // The shimmer spec from the accompanist placeholder library is passed into the
                // BorderStroke together with a second alpha copy of contentColor and 0.6F.
                // getClass() rejects a null spec.
                InfiniteRepeatableSpec shape = com.google.accompanist.placeholder.PlaceholderDefaults.INSTANCE.getShimmerAnimationSpec();
                shape.getClass();

                composeModifier = BorderUtils.border(
                        sizeBox, true, borderColor, corner,
                        new BorderStroke(borderAlpha, shape, 0.6F), 48
                );
            }

            // The alignment comes first, so the optional box modifier applies inside the centered,
            // space-filling area.
            Modifier resultModifier = alignModifier.then(composeModifier);
            TextDisplay.text(displayText, resultModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, safeColor, 0, 0, 0xFFFC);

            // The icon branch and the empty branch open groups with different keys, and the single
            // endReplaceGroup after the if closes whichever one was opened. Removing either start
            // would unbalance the composer's groups.
            if (iconRes != null) {
                safeColor.startReplaceableGroup(-2073369410);
                int resId = ((Number) iconRes).intValue();
                VerticalSpacer.spacer(safeColor, SizeModifier.width(Modifier.Companion,
                        Sizes.INSTANCE.getContentPaddingSmall_D9Ej5fM()));
                // The trailing icon reuses the dialog_close string as its content description and
                // is tinted with contentColor at full value.
                String desc = StringResources.stringResource(R.string.dialog_close, safeColor);
                long safeColorVal2 = ColorKt.Color(contentColor);

                IconComposable.painterIcon(PainterResources_androidKt.painterResource(resId, safeColor, 0), desc, null,
                        safeColorVal2, safeColor, 8, 4);
            } else {
                safeColor.startReplaceableGroup(-2073369411);
            }

            safeColor.endReplaceGroup();

            // The spinner follows a small spacer, is 16 dp high, is centered like the text, and is
            // passed 2.0F.
            if (isProgress) {
                safeColor.startReplaceableGroup(-2073052993);
                VerticalSpacer.spacer(safeColor, SizeModifier.width(Modifier.Companion, Sizes.INSTANCE.getContentPaddingSmall_D9Ej5fM()));

                long progressColor = ColorKt.Color(contentColor);
                Modifier heightMod = SizeModifier.heightOf(Modifier.Companion, 16.0F);
                Modifier progressMod = columnScope.align(heightMod, center);
                ProgressIndicator.circularProgress(progressMod, progressColor, 2.0F, 0L, 0, safeColor, 0x180);
            } else {
                safeColor.startReplaceableGroup(-2077095455);
            }

            safeColor.endReplaceGroup();
        } else {
            safeColor.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Restart path for ConceptsButton. Only the first mask gets bit 0, because the force flag is
     * read from the first mask alone. The second mask is passed through updateChangedFlags
     * unchanged.
     */
    private static Unit ConceptsButtonWrapper(Function0<Unit> onClick, Integer textRes,
                                             int containerColor, int contentColor,
                                             boolean bold, boolean checked, long iconSize,
                                             Integer iconRes, boolean showProgress,
                                             PaddingValues contentPadding, Modifier modifier, String customText,
                                             int changed1, int changed2, int $default, Composer composer, int $changed) {
        ConceptsButton_6wls0P4(
                onClick, textRes, containerColor, contentColor, bold, checked, iconSize, iconRes,
                showProgress, contentPadding, modifier, customText,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed1 | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed2),
                $default);
        return Unit.INSTANCE;
    }

    /**
     * Draws a label loaded from textRes that fills the given modifier and calls onClick when
     * tapped. In $default, bits 3-6 mark modifier, fontSize, fontWeight and bold as omitted.
     * Fields in the mask are onClick 1-3, textRes 4-6, textColor 7-9, modifier 10-12, fontSize
     * 13-15, fontWeight 16-18 and bold 19-21.
     */
    public static final void ConceptsTextButton_sHjNyvw(Function0<Unit> onClick, int textRes, int textColor,
                                                        Modifier modifier, long fontSize, int fontWeight,
                                                        boolean bold, Composer composer, int $changed,
                                                        int $default) {
        int changed = $changed;
        Composer c = (Composer) composer;
        c.startRestartGroup(1215236864);
        int mask = changed;

        int defaults = $default;
        if ((changed & 6) == 0) {
            mask |= (c.changedInstance(onClick) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            mask |= (c.changed(textRes) ? 32 : 16);
        }
        if ((changed & 0x180) == 0) {
            mask |= (c.changed(textColor) ? 256 : 128);
        }
        if ((defaults & 8) != 0) {
            mask |= 0xC00;
        } else if ((changed & 0xC00) == 0) {
            mask |= (c.changed(modifier) ? 2048 : 1024);
        }
        if ((defaults & 16) != 0) {
            mask |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            mask |= (c.changed(fontSize) ? 16384 : 8192);
        }
        if ((changed & 0x30000) == 0) {
            // fontWeight is compared only when supplied. When defaulted it is marked same, and
            // those bits are cleared once the default 3 is set.
            mask |= (defaults & 32) == 0 && c.changed(fontWeight) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            mask |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            mask |= (c.changed(bold) ? 1048576 : 524288);
        }

        // 0x92493 selects bit 0 and the low bit of the seven fields. 599186 equals 0x92492,
        // meaning all seven are same and bit 0 is clear.
        if (c.shouldExecute((mask & 0x92493) != 599186, mask & 1)) {
            c.startDefaults();

            // The test is the reverse of the one in ConceptsButton: defaults are filled on a
            // normal call or when not skipping. A restart that finds the composer skipping jumps
            // past the defaults group.
            if ((changed & 1) == 0 || c.getSkipping()) {
                if ((defaults & 8) != 0) {
                    modifier = (Modifier) Modifier.Companion;
                }
                if ((defaults & 16) != 0) {
                    // Omitted values become Modifier.Companion, 16 sp, weight argument 3 and bold
                    // true. Bold gives weight 700 below.
                    fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
                }
                if ((defaults & 32) != 0) {
                    fontWeight = 3;
                    mask &= ~0x70000;
                }
                if ((defaults & 64) != 0) {
                    bold = true;
                }
            } else {
                c.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    mask &= ~0x70000;
                }
            }

            c.endDefaults();

            String label = StringResources.stringResource(textRes, c);
            FontWeight weight = new FontWeight(bold ? 700 : 0x190);
            long argbColor = ColorKt.Color(textColor);
            TextStyle style = TextDisplay.style(argbColor, fontSize, weight, null, 0L, fontWeight, 0L, 16744440);

            Modifier withClick = SizeModifier.fillMax(modifier);
            // The click handler is remembered and only recreated when onClick changes
            boolean changeNeeded = (mask & 0xE) == 4;
            Object existing = c.rememberedValue();
            if (changeNeeded || existing == Composer.Companion.getEmpty()) {
                existing = new ClickLambdaFactory(26, onClick);
                c.updateRememberedValue(existing);
            }

            // The remembered handler, not onClick itself, goes to the clickable, so its identity
            // stays stable across recompositions while onClick is unchanged.
            Modifier clickable = ClickableDefaults.clickable(withClick, false, null, (Function0<Unit>) existing, 15);
            TextDisplay.text(label, clickable, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0, 0xFFFC);
        } else {
            c.skipToGroupEnd();
        }

        ObserverHandle g = c.endRestartGroup();
        if (g != null) {
            // The restart thunk receives the defaulted modifier, fontSize, fontWeight and bold,
            // plus the original changed and $default.
            g.callback = new ConceptsTextButtonThunk(onClick, textRes, textColor, modifier, fontSize, fontWeight, bold, changed, $default);
        }
    }

    /**
     * Calls onClick and returns Unit, so it can stand as a Function0<Unit>. It is reached through
     * invokeTextButtonAction.
     */
    private static Unit conceptsTextButtonClick(Function0<Unit> onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 so that the 0x92493 test fails and the text button body runs on restart.
     */
    private static Unit conceptsTextButtonWrapper(Function0<Unit> onClick, int textRes, int textColor,
                                                 Modifier modifier, long fontSize, int fontWeight, boolean bold,
                                                 int changed1, int $default, Composer composer, int $changed) {
        ConceptsTextButton_sHjNyvw(onClick, textRes, textColor, modifier, fontSize, fontWeight, bold, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed1 | 1),
                $default);
        return Unit.INSTANCE;
    }

    /** Dialog buttons and text action with a neutral color set. */
    public static final void OverlaysPreview(Composer composer, int $changed) {
        int changed = $changed;
        Composer c = (Composer) composer;
        c.startRestartGroup(394642017);

        // The preview takes no parameters, so any set bit in changed, including the restart's bit
        // 0, lets the body run.
        if (c.shouldExecute(changed != 0, changed & 1)) {
            Modifier paddingMod = PaddingModifier.padding(Modifier.Companion, 16.0F);
            // The children are stacked in a column 16 dp apart, start aligned, inside 16 dp of
            // padding.
            MeasurePolicy layoutPolicy = ColumnKt.columnMeasurePolicy(
                    new SpacedArrangement(16.0F, true, new CoroutineErrors(15)),
                    Alignment.Companion.getStart(), c, 6);

            // The compound key hash, the current composition locals and the materialized modifier
            // are read before the node opens, so the setters below can apply them.
            int senseHash = Long.hashCode(c.getCompoundKeyHash());
            CompositionLocalMap density = c.getCurrentCompositionLocalMap();
            Modifier cachedModifier = ComposedModifierKt.materialize(c, paddingMod);

            ComposeCompanionHolder.companion.getClass();

            Function0 constructor = ComposeUpdaters.constructor;
            // A new layout node is created only while inserting. Later passes reuse the existing
            // node, and the setters then write only values that differ.
            c.startNode();
            if (c.getInserting()) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }

            // The setters must run after startNode and before any child, because they configure
            // the node that the following calls fill.
            ComposerSetters.set((Composer) c, layoutPolicy, ComposeUpdaters.setMeasurePolicy);
            ComposerSetters.set((Composer) c, density, ComposeUpdaters.setDensity);
            ComposerSetters.set((Composer) c, senseHash, ComposeUpdaters.setHash);
            ComposerSetters.setInit((Composer) c, ComposeUpdaters.setInitBlock);
            ComposerSetters.set((Composer) c, cachedModifier, ComposeUpdaters.setModifier);

            Function0 closeCallback;
            // Each rememberedValue reads the next slot in call order. The five remembered
            // callbacks must keep this order on every pass, or each would read another's slot.
            Object closeObj = c.rememberedValue();
            if (closeObj == Composer.Companion.getEmpty()) {
                closeObj = new FactoryFunction0(13);
                c.updateRememberedValue(closeObj);
            }
            closeCallback = (Function0) closeObj;

            int closeColor = -1;
            // $changed 390 is 6 | 384, so colorARGB and onClick are already marked and not
            // compared. $default 2 lets the modifier default to 5 dp padding.
            CloseButton(closeColor, null, closeCallback, c, 390, 2);

            Function0 okCallback;
            Object okObj = c.rememberedValue();
            if (okObj == Composer.Companion.getEmpty()) {
                okObj = new FactoryFunction0(14);
                c.updateRememberedValue(okObj);
            }
            okCallback = (Function0) okObj;

            // $default 4080 (0xFF0) sets bits 4-11, so every trailing parameter takes its default,
            // including checked true.
            ConceptsButton_6wls0P4(okCallback, android.R.string.ok, -13066802, -1, false, false, 0L, null, false, null, null, null, c, 3126, 0, 4080);

            Function0 cancelCallback;
            Object cancelObj = c.rememberedValue();
            if (cancelObj == Composer.Companion.getEmpty()) {
                cancelObj = new FactoryFunction0(15);
                c.updateRememberedValue(cancelObj);
            }
            cancelCallback = (Function0) cancelObj;

            // 4048 (0xFD0) leaves bit 5 clear, so the explicit checked false is used and the
            // content draws its text with the alpha chosen for false.
            ConceptsButton_6wls0P4(cancelCallback, android.R.string.cancel, -13066802, -1, false, false, 0L, null, false, null, null, null, c, 199734, 0, 4048);

            Function0 disabledCallback;
            Object disabledObj = c.rememberedValue();
            if (disabledObj == Composer.Companion.getEmpty()) {
                disabledObj = new FactoryFunction0(16);
                c.updateRememberedValue(disabledObj);
            }
            disabledCallback = (Function0) disabledObj;

            // 3792 (0xED0) leaves bits 5 and 8 clear, so checked stays false and showProgress true
            // adds the spinner.
            ConceptsButton_6wls0P4(disabledCallback, android.R.string.cancel, -13066802, -1, false, false, 0L, null, true, null, null, null, c, 100863030, 0, 3792);

            Function0 textCallback;
            Object textObj = c.rememberedValue();
            if (textObj == Composer.Companion.getEmpty()) {
                textObj = new FactoryFunction0(12);
                c.updateRememberedValue(textObj);
            }
            textCallback = (Function0) textObj;

            // $default 120 (0x78) defaults modifier, fontSize, fontWeight and bold, so the label
            // is 16 sp and bold.
            ConceptsTextButton_sHjNyvw(textCallback, android.R.string.ok, -13066802, null, 0L, 0, false, c, 54, 120);

            // Everything composed between startNode and endNode becomes a child of this column
            // node.
            c.endNode();
        } else {
            c.skipToGroupEnd();
        }

        ObserverHandle g = c.endRestartGroup();
        if (g != null) {
            g.callback = new PreviewWrapper(changed, 18);
        }
    }

    /**
     * Empty click handlers that return Unit. They are reached only through the public Action
     * forwarders.
     */
    private static Unit overlaysPreviewLambda0() {
        return Unit.INSTANCE;
    }

    private static Unit overlaysPreviewLambda1() {
        return Unit.INSTANCE;
    }

    private static Unit overlaysPreviewLambda2() {
        return Unit.INSTANCE;
    }

    private static Unit overlaysPreviewLambda3() {
        return Unit.INSTANCE;
    }

    private static Unit overlaysPreviewLambda4() {
        return Unit.INSTANCE;
    }

    /**
     * Restarts the preview with bit 0 set, and changed != 0 then lets the body run.
     */
    private static Unit overlaysPreviewWrapper(int changed1, Composer composer, int $changed) {
        OverlaysPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1));
        return Unit.INSTANCE;
    }

    // Entry points used by the generated lambda classes

    public static Unit runOverlaysPreview(int changed1, Composer composer, int arg2) {
        // Forwards unchanged, so the restart path is callable from outside this class.
        return overlaysPreviewWrapper(changed1, composer, arg2);
    }

    public static Unit overlaysPreviewAction2() {
        return overlaysPreviewLambda2();
    }

    public static Unit overlaysPreviewAction4() {
        return overlaysPreviewLambda4();
    }

    public static Unit overlaysPreviewAction3() {
        return overlaysPreviewLambda3();
    }

    public static Unit overlaysPreviewAction1() {
        return overlaysPreviewLambda1();
    }

    public static Unit invokeTextButtonAction(Function0<Unit> onClick) {
        // Forwards onClick to the private click helper and returns its Unit.
        return conceptsTextButtonClick(onClick);
    }

    public static Unit runCloseButton(int colorARGB, Modifier modifier, Function0<Unit> onClick, int $changed, int $default,
                                      Composer composer, int arg5) {
        // Forwards the close button restart arguments in the same order the private wrapper
        // expects.
        return closeButtonWrapper(colorARGB, modifier, onClick, $changed, $default, composer, arg5);
    }

    public static Unit runConceptsTextButton(Function0<Unit> onClick, int textRes, int textColor, Modifier modifier,
                                             long fontSize, int fontWeight, boolean bold, int $changed, int $default,
                                             Composer composer, int arg8) {
        // Same forwarding for the text button restart, keeping the original $changed and $default.
        return conceptsTextButtonWrapper(onClick, textRes, textColor, modifier, fontSize, fontWeight, bold, $changed, $default, composer, arg8);
    }

    public static Unit runCloseButtonContent(int colorARGB, Composer composer, int $changed) {
        // Public route into the 24 dp close icon body.
        return closeIconContent(colorARGB, composer, $changed);
    }

    public static Unit overlaysPreviewAction0() {
        // Returns Unit from the first empty preview handler.
        return overlaysPreviewLambda0();
    }
}
