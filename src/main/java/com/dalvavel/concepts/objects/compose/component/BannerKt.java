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

import unnamed.AlignmentCompanion;
import unnamed.AlignmentFunction;
import unnamed.BackgroundModifier;
import unnamed.BoxLayout;
import unnamed.ColorResources;
import unnamed.ColorToArgb;
import unnamed.ComposeComposer;
import unnamed.ComposeModifier;
import unnamed.ComposeNodeConstructor;
import unnamed.ComposeNodeHelper;
import unnamed.ComposeUpdaters;
import unnamed.ComposeUtils;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.ComposerUpdater;
import unnamed.CompositionLocals;
import unnamed.EmptyModifier;
import unnamed.ExhaustiveWhenKt;
import unnamed.FillModifier;
import unnamed.FontWeightOption;
import unnamed.IconComposable;
import unnamed.IntrinsicModifiers;
import unnamed.IntrinsicSize;
import unnamed.ListFactory;
import unnamed.MeasurePolicy;
import unnamed.ModifierMaterializer;
import unnamed.NodeCallback;
import unnamed.NodeSetter;
import unnamed.PaddingModifier;
import unnamed.PainterHelper;
import unnamed.RecomposeScope;
import unnamed.RowMeasurePolicy;
import unnamed.RowPolicy;
import unnamed.Shape;
import unnamed.ShapeDefaults;
import unnamed.SizeModifier;
import unnamed.SpacedArrangement;
import unnamed.TextDisplay;
import unnamed.TextUnits;

/**
 * Banner pieces: a full-width row of icon and message on the secondary colour, with a thin stripe
 * whose colour comes from the tone.
 */
public final class BannerKt {
    private static final float BannerStripeWidth;
    private static final long BannerFontSize;

    static {
        // Stripe width is handed to SizeModifier.width. The 14 sp font size is shared by both
        // message composables.
        BannerStripeWidth = 2.0F;
        BannerFontSize = TextUnits.sp(14);
    }

    /**
     * $changed packs three bits per parameter, starting at bit 1 in argument order. Bit 0 forces
     * execution. In $default, bit value 4 means modifier was left out.
     */
    public static final void Banner(AppColors colors, BannerTone tone, ComposeModifier modifier,
            Function2<? super ComposeComposer, ? super Integer, Unit> icon,
            Function2<? super ComposeComposer, ? super Integer, Unit> message, ComposeComposer $composer, int $changed,
            int $default) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(859201260);
        int $dirty;
        // A zero slot means the caller gave no information, so the value is compared here. The
        // slot gets 4 if it changed and 2 if it is the same. Bit 8 set switches colors to an
        // instance comparison.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer.changed(colors) : composer.changedInstance(colors)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // tone is compared by its ordinal.
            $dirty |= composer.changedInt(tone.ordinal()) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        ComposeModifier modifier2;
        if (modifierDefault != 0) {
            // A defaulted modifier gets its slot filled so it is never compared against the
            // previous one.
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
        // Skips only when the force bit is clear and all five slots read "same". Worked:
        // 2|16|128|1024|8192 = 9362, which is exactly the masked value tested.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The default is resolved only when the body runs. The restart block still gets
            // $default, so a later run resolves it again.
            if (modifierDefault != 0) {
                modifier2 = emptyModifier;
            }
            long background = ColorToArgb.toArgb(colors.getSecondary());
            Shape rectangle = ShapeDefaults.RECTANGLE;
            // Min intrinsic height sizes the box to its content, so the stripe's FILL_MAX_HEIGHT
            // fills the row's height instead of an unbounded one.
            ComposeModifier rowHeightModifier = IntrinsicModifiers.height(
                    BackgroundModifier.background(modifier2, background, rectangle), IntrinsicSize.Min);
            FillModifier fillMaxWidth = SizeModifier.FILL_MAX_WIDTH;
            ComposeModifier boxModifier = rowHeightModifier.then(fillMaxWidth);
            // The row and the stripe are both children of this top-start box, so the stripe is
            // drawn over the row's leading edge.
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals boxLocals = composer.currentCompositionLocalMap();
            ComposeModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            ComposeNodeConstructor constructor = ComposeUpdaters.CONSTRUCTOR;
            composer.startReusableNode();
            // On first insertion a new node is created; otherwise the existing node is reused and
            // only its changed properties are set.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash and modifier are applied in this order for both the
            // box and the row node.
            NodeSetter setMeasurePolicy = ComposeUpdaters.SET_MEASURE_POLICY;
            ComposerUpdater.set(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeUpdaters.SET_LOCALS;
            ComposerUpdater.set(composer, boxLocals, setLocals);
            Integer boxKey = boxKeyHash;
            NodeSetter setKeyHash = ComposeUpdaters.SET_KEY_HASH;
            ComposerUpdater.set(composer, boxKey, setKeyHash);
            NodeCallback keyHashCheck = ComposeUpdaters.KEY_HASH_CHECK;
            ComposerUpdater.init(composer, keyHashCheck);
            NodeSetter setModifier = ComposeUpdaters.SET_MODIFIER;
            ComposerUpdater.set(composer, boxMaterialized, setModifier);
            Sizes sizes = Sizes.INSTANCE;
            // The row is padded by the content padding and its children are spaced by the small
            // padding.
            ComposeModifier rowModifier = PaddingModifier.padding(fillMaxWidth, sizes.getContentPadding_D9Ej5fM());
            float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
            RowMeasurePolicy rowPolicy = RowPolicy.rowMeasurePolicy(
                    new SpacedArrangement(contentPaddingSmall, true, new AlignmentFunction(15)),
                    AlignmentCompanion.CENTER_VERTICALLY, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals rowLocals = composer.currentCompositionLocalMap();
            ComposeModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(composer, rowPolicy, setMeasurePolicy);
            ComposerUpdater.set(composer, rowLocals, setLocals);
            ComposeNodeHelper.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashCheck);
            ComposerUpdater.set(composer, rowMaterialized, setModifier);
            // Each child gets its own slot shifted down to bit 1. icon sits at bits 10-12 and
            // message at bits 13-15, and 0xe keeps three bits.
            icon.invoke(composer, $dirty >> 9 & 0xe);
            message.invoke(composer, $dirty >> 12 & 0xe);
            // Closes the row node. The call below closes the box node, matching the two
            // startReusableNode calls.
            composer.end(true);
            // Coloured stripe along the banner's leading edge
            BoxLayout.Box(SizeModifier.width(
                    BackgroundModifier.background(emptyModifier, stripeColor(tone, composer, $dirty >> 3 & 0xe), rectangle),
                    BannerStripeWidth).then(SizeModifier.FILL_MAX_HEIGHT), composer, 0);
            composer.end(true);
        } else {
            // When skipped, nothing is emitted again and the previous content stays.
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        // Null means nothing in this group can trigger a restart, so no block is kept.
        if (endRestartGroup != null) {
            ComposeModifier restartModifier = modifier2;
            endRestartGroup.block = (scopeComposer, force) -> Banner$lambda$1(colors, tone, restartModifier, icon, message,
                    $changed, $default, scopeComposer, force);
        }
    }

    private static final Unit Banner$lambda$1(AppColors colors, BannerTone tone, ComposeModifier modifier,
            Function2 icon, Function2 message, int $changed, int $default, ComposeComposer $composer, int force) {
        // Setting bit 0 forces the restarted call to run its body rather than skip.
        Banner(colors, tone, modifier, icon, message, $composer, ComposeUtils.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void BannerIcon(int iconRes, AppColors colors, ComposeComposer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1134754863);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInt(iconRes) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= (($changed & 0x40) == 0 ? composer.changed(colors) : composer.changedInstance(colors)) ? 32 : 16;
        }
        // 18 is 2|16: both slots read "same", and the force bit is clear.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            IconComposable.Icon(PainterHelper.painterResource(iconRes, composer, $dirty & 0xe), null, null,
                    ColorToArgb.toArgb(colors.getForeground()), composer, 56, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = (scopeComposer, force) -> BannerIcon$lambda$0(iconRes, colors, $changed,
                    scopeComposer, force);
        }
    }

    private static final Unit BannerIcon$lambda$0(int iconRes, AppColors colors, int $changed, ComposeComposer $composer,
            int force) {
        BannerIcon(iconRes, colors, $composer, ComposeUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void BannerLinkMessage(String message, String link, AppColors colors,
            Function0<Unit> linkClickAction, ComposeComposer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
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
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            // The slot for linkClickAction reads 2048 only when it was compared and found changed,
            // so the remembered lambda is rebuilt only then or on first composition.
            boolean invalid = ($dirty & 0x1c00) == 2048;
            Object onLinkClick = composer.rememberedValue();
            if (invalid || onLinkClick == ComposerEmptyHolder.EMPTY) {
                // The clicked text is ignored; any click on the highlight runs linkClickAction.
                onLinkClick = (Function1<String, Unit>) clicked -> BannerLinkMessage$lambda$0$0(linkClickAction, clicked);
                composer.updateRememberedValue(onLinkClick);
            }
            Function1 onClick = (Function1) onLinkClick;
            // The link is drawn in link_color and the surrounding text in the foreground colour,
            // both at the banner font size.
            HighlightedTextKt.HighlightedText_3_4ZzWo(message, ListFactory.listOf(new Highlight(link, onClick)),
                    ColorResources.colorResource(composer, R.color.link_color), ColorToArgb.toArgb(colors.getForeground()),
                    BannerFontSize, null, FontWeightOption.textWeight, composer,
                    $dirty & 0xe | 0x186000 | Highlight.$stable << 3, 32);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = (scopeComposer, force) -> BannerLinkMessage$lambda$1(message, link, colors,
                    linkClickAction, $changed, scopeComposer, force);
        }
    }

    private static final Unit BannerLinkMessage$lambda$0$0(Function0 linkClickAction, String clicked) {
        linkClickAction.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit BannerLinkMessage$lambda$1(String message, String link, AppColors colors,
            Function0 linkClickAction, int $changed, ComposeComposer $composer, int force) {
        BannerLinkMessage(message, link, colors, linkClickAction, $composer, ComposeUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void BannerMessage(String message, AppColors colors, ComposeComposer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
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
        // 18 is 2|16: message and colors both read "same", and the force bit is clear.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            long fontSize = BannerFontSize;
            FontWeightOption fontWeight = FontWeightOption.textWeight;
            TextDisplay.Text(message, null, ColorToArgb.toArgb(colors.getForeground()), fontSize, fontWeight, 0L, null,
                    0L, 0, false, 0, 0, null, composer, $dirty & 0xe | 0x30c00, 0, 131026);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = (scopeComposer, force) -> BannerMessage$lambda$0(message, colors, $changed,
                    scopeComposer, force);
        }
    }

    private static final Unit BannerMessage$lambda$0(String message, AppColors colors, int $changed,
            ComposeComposer $composer, int force) {
        BannerMessage(message, colors, $composer, ComposeUtils.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Warning maps to the warning colour and Confirmation to the link colour.
     */
    private static final long stripeColor(BannerTone tone, ComposeComposer $composer, int $changed) {
        int id;
        switch (tone) {
            case Warning:
                id = R.color.warning;
                break;
            case Confirmation:
                id = R.color.link_color;
                break;
            default:
                // Not reachable for the two current tones; a new tone needs its own case here.
                ExhaustiveWhenKt.noWhenBranchMatched();
                return 0L;
        }
        return ColorResources.colorResource($composer, id);
    }
}
