package com.dalvavel.concepts.sharing.compose;

import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.sharing.R;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.Alignments;
import unnamed.AnnotatedText;
import unnamed.AnnotatedTextBuilder;
import unnamed.ChangeFlags;
import unnamed.ColorValues;
import unnamed.ComposeContext;
import unnamed.ComposeContextImpl;
import unnamed.FontSizes;
import unnamed.FontWeightSpec;
import unnamed.IconViews;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.NodeOps;
import unnamed.NodeUpdater;
import unnamed.Paddings;
import unnamed.PainterResources;
import unnamed.ParagraphSpec;
import unnamed.RestartScope;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import unnamed.StyleRange;
import unnamed.TextIndentSpec;
import unnamed.TextStyleSpec;
import unnamed.TextUnitDefaults;
import unnamed.TextViews;
import unnamed.UiModifier;
import unnamed.UiModifiers;

/**
 * Text building blocks for the sharing screens. Every composable here uses one flag layout in
 * changed: bit 0 goes to shouldExecute, and each parameter owns the next three bits in order. The
 * first uses mask 6 (4 changed, 2 same), the second mask 48 (32 or 16, where 64 picks
 * changedInstance over changed), the third 384 (256 or 128) and the fourth 3072 (2048 or 1024).
 * Adding or reordering a parameter shifts every mask after it.
 */
public final class ComponentsKt {
    /**
     * Icon followed by already styled text in one row, with the shared horizontal text padding on
     * the row itself.
     */
    public static final void BulletPoint(AnnotatedText text, AppColors appColors, int iconRes, ComposeContext composer, int changed) {
        int dirty;
        int dirtyWithIcon;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(594067224);
        // A slot the caller already filled is taken as given; only an empty slot leads to a
        // comparison with the stored value.
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyWithIcon = (impl.changedInt(iconRes) ? 256 : 128) | dirty;
        } else {
            dirtyWithIcon = dirty;
        }
        // 147 keeps bit 0 and the same-bits of all three parameters. It equals 146 only when text,
        // appColors and iconRes reported 2, 16 and 128 and bit 0 is clear, which is the only case
        // that may skip.
        if (impl.shouldExecute(dirtyWithIcon & 1, (dirtyWithIcon & 147) != 146)) {
            UiModifier modifier = textModifier(UiModifiers.EMPTY, impl, 6);
            // Row of icon and text, spaced 5 apart
            RowPolicy measurePolicy = RowLayouts.measurePolicy(new SpacedArrangement(5.0f, false, null), Alignments.CENTER_VERTICALLY, impl, 6);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, modifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // A new node is created only while inserting; otherwise the existing one is reused.
            // This must stay paired with impl.end(true) below.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // Measure policy, locals and key hash are set before APPLY, and the modifier after it.
            // Keep this order when adding properties.
            NodeUpdater.set(impl, measurePolicy, NodeOps.SET_MEASURE_POLICY);
            NodeUpdater.set(impl, locals, NodeOps.SET_LOCALS);
            NodeUpdater.set(impl, keyHash, NodeOps.SET_KEY_HASH);
            NodeUpdater.apply(impl, NodeOps.APPLY);
            NodeUpdater.set(impl, materialized, NodeOps.SET_MODIFIER);
            // (dirtyWithIcon >> 6) & 14 moves iconRes's 256/128 down to 4/2, the first slot,
            // because iconRes is the painter's first argument.
            IconViews.icon(PainterResources.painter(iconRes, impl, (dirtyWithIcon >> 6) & 14), null, null, ColorValues.toColor(appColors.getSubdued()), impl, 56, 4);
            // dirty & 14 forwards only the text's own bits; every other argument is a constant.
            TextViews.annotatedText(0, 0, 0, dirtyWithIcon & 14, 0, 131070, 0L, 0L, 0L, 0L, text, impl, null,
                    new TextStyleSpec(ColorValues.toColor(appColors.getSubdued()), FontSizes.fromSp(14), FontWeightSpec.NORMAL, null, 0L, 0, FontSizes.fromSp(20), 16646136),
                    null, null, false);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                // The restart passes the caller's original changed, not dirty, with bit 0 set.
                BulletPoint(text, appColors, iconRes, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * One paragraph per item, made of a bullet, a tab and a space, then the item, all in the 16sp
     * description style. An empty list gives empty text, which is still emitted.
     */
    public static final void BulletPoints(List<String> items, AppColors appColors, ComposeContext composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(518542983);
        if ((changed & 6) == 0) {
            // The list is compared with changedInstance rather than changed.
            dirty = (impl.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        // 19 is bit 0 plus the same-bits 2 and 16. Equality with 18 means items and appColors both
        // reported unchanged.
        if (impl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            TextIndentSpec indent = new TextIndentSpec(1, FontSizes.fromSp(12));
            ParagraphSpec paragraphSpec = new ParagraphSpec(0, 0, TextUnitDefaults.DEFAULT, indent, null, null, 0, 0, null);
            AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
            // Each item becomes its own indented paragraph starting with a bullet
            for (String str : items) {
                // The paragraph range opens at the current end of the text, so each item starts
                // where the previous one stopped. For example, after "•\t a" the next range starts
                // at 4.
                int length = builder.text.length();
                StyleRange range = new StyleRange(paragraphSpec, length, 0, null, 12);
                ArrayList styleStack = builder.styleStack;
                styleStack.add(range);
                builder.paragraphStyles.add(range);
                // The range's stack index is taken before appending, so pop closes exactly this
                // range.
                int index = styleStack.size() - 1;
                // The finally block pops the range even if an append throws, so the stack never
                // keeps a half-open paragraph.
                try {
                    builder.append("•");
                    builder.append("\t ");
                    builder.append(str);
                } finally {
                    builder.pop(index);
                }
            }
            // (dirty >> 3) & 14 moves appColors' 32/16 to 4/2, because appColors is
            // descriptionStyle's first argument.
            TextViews.annotatedText(0, 0, 0, 0, 0, 131068, 0L, 0L, 0L, 0L, builder.build(), impl, textModifier(UiModifiers.EMPTY, impl, 6),
                    descriptionStyle(appColors, impl, (dirty >> 3) & 14 | AppColors.$stable), null, null, false);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                BulletPoints(items, appColors, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Core row of icon and plain string text. The caller supplies the row modifier, and the
     * overload without one passes the shared text padding.
     */
    public static final void BulletPoint(final String text, final AppColors appColors, final int iconRes, final UiModifier modifier, ComposeContext composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(2002551601);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changedInt(iconRes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= impl.changed((Object) modifier) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the four same-bits 2, 16, 128 and 1024. Only 1170, with all four
        // unchanged and bit 0 clear, can skip.
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // Row of icon and text, spaced 5 apart
            RowPolicy measurePolicy = RowLayouts.measurePolicy(new SpacedArrangement(5.0f, false, null), Alignments.CENTER_VERTICALLY, impl, 6);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, modifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, measurePolicy, NodeOps.SET_MEASURE_POLICY);
            NodeUpdater.set(impl, locals, NodeOps.SET_LOCALS);
            NodeUpdater.set(impl, keyHash, NodeOps.SET_KEY_HASH);
            NodeUpdater.apply(impl, NodeOps.APPLY);
            NodeUpdater.set(impl, materialized, NodeOps.SET_MODIFIER);
            // (dirty >> 6) & 14 moves iconRes's bits into the painter's first slot, e.g. 256
            // becomes 4.
            IconViews.icon(PainterResources.painter(iconRes, impl, (dirty >> 6) & 14), null, null, ColorValues.toColor(appColors.getSubdued()), impl, 56, 4);
            // Fixed style of 14sp text on a 20sp line height in the subdued colour; only the
            // text's bits are forwarded.
            TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new TextStyleSpec(ColorValues.toColor(appColors.getSubdued()), FontSizes.fromSp(14), FontWeightSpec.NORMAL, null, 0L, 0, FontSizes.fromSp(20), 16646136),
                    impl, dirty & 14, 0, 65534);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                BulletPoint(text, appColors, iconRes, modifier, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Forwards to the modifier overload with the shared text padding.
     */
    public static final void BulletPoint(final String text, final AppColors appColors, final int iconRes, ComposeContext composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1883661456);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changedInt(iconRes) ? 256 : 128;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // 896 keeps iconRes's slot in place because iconRes is the third argument in both
            // overloads. The modifier slot stays 0, so the callee compares the freshly built
            // modifier itself.
            BulletPoint(text, appColors, iconRes, textModifier(UiModifiers.EMPTY, impl, 6), impl,
                    dirty & 896 | (dirty & 14 | AppColors.$stable << 3 | dirty & 112));
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                BulletPoint(text, appColors, iconRes, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Shared 16sp normal-weight style in the subdued colour, used for descriptions and bullet
     * lists.
     */
    private static final TextStyleSpec descriptionStyle(AppColors appColors, ComposeContext composer, int changed) {
        return new TextStyleSpec(ColorValues.toColor(appColors.getSubdued()), FontSizes.fromSp(16), FontWeightSpec.NORMAL, null, 0L, 0, 0L, 16777208);
    }

    /**
     * Plain description paragraph with the shared horizontal text padding.
     */
    public static final void DescriptionText(String str, AppColors appColors, ComposeContext composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-456610158);
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed((Object) str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // (dirty >> 3) & 14 moves appColors' bits into descriptionStyle's first slot.
            TextStyleSpec descriptionStyle = descriptionStyle(appColors, impl, AppColors.$stable | (dirty >> 3) & 14);
            TextViews.text(str, textModifier(UiModifiers.EMPTY, impl, 6), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, impl, dirty & 14, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                DescriptionText(str, appColors, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Resolves textRes to a string and renders it as a Heading.
     */
    public static final void Heading(int textRes, AppColors appColors, ComposeContext composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-450784209);
        if ((changed & 6) == 0) {
            dirty = (impl.changedInt(textRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Only the appColors bits are forwarded, because the textRes bits describe the id, not
            // the loaded string. The first slot stays 0, so the callee compares the string itself.
            Heading(StringResources.getString(textRes, impl), appColors, impl, (dirty & 112) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                Heading(textRes, appColors, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * 28sp bold heading in the foreground colour, with a modifier supplied by the caller.
     */
    public static final void Heading(String str, final AppColors appColors, final UiModifier modifier, ComposeContext composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1155006344);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changed((Object) modifier) ? 256 : 128;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            TextStyleSpec style = new TextStyleSpec(ColorValues.toColor(appColors.getForeground()), FontSizes.fromSp(28), FontWeightSpec.BOLD, null, 0L, 0, 0L, 16777208);
            // (dirty >> 3) & 112 shifts modifier's 256/128 to 32/16, the second slot, because
            // modifier is the second argument of TextViews.text.
            TextViews.text(str, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, impl, dirty & 14 | (dirty >> 3) & 112, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                Heading(str, appColors, modifier, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Heading with the shared horizontal text padding.
     */
    public static final void Heading(String text, AppColors appColors, ComposeContext composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(1816891705);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // text and appColors keep their positions in the callee, so their bits pass through
            // unchanged; the modifier slot stays 0.
            Heading(text, appColors, textModifier(UiModifiers.EMPTY, impl, 6), impl, (dirty & 112) | (dirty & 14) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                Heading(text, appColors, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Upper-cased pack-name caption at 12sp in the given colour, with large horizontal padding.
     */
    public static final void ObjectPackTitle(int color, ComposeContext composer, int changed) {
        int dirty;
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1427760184);
        if ((changed & 6) == 0) {
            // The colour is an int, so it is compared with changedInt.
            dirty = changed | (impl.changedInt(color) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // With a single parameter, 3 is bit 0 plus its same-bit 2.
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Locale.ROOT keeps upper-casing independent of the device language. Under Turkish
            // rules, for example, "i" would become a dotted capital.
            String upperCase = StringResources.getString(R.string.share_pack_detail_name_title, impl).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            float common_content_padding_large = Sizes.INSTANCE.getContentPaddingLarge_D9Ej5fM();
            // Flags of 0 leave every comparison to the text call itself.
            TextViews.text(upperCase, Paddings.paddingDefaults(UiModifiers.EMPTY, common_content_padding_large, 0.0f, common_content_padding_large, 0.0f, 10), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new TextStyleSpec(ColorValues.toColor(color), FontSizes.fromSp(12), FontWeightSpec.NORMAL, null, 0L, 0, 0L, 16777208), impl, 0, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new Function2<ComposeContext, Integer, Unit>() {
                public Unit invoke(ComposeContext state, Integer nextChanged) {
                    ObjectPackTitle(color, state, ChangeFlags.update(changed | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * Resolves textRes to a string and renders it as TitleText.
     */
    public static final void TitleText(int textRes, AppColors appColors, ComposeContext composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-1112429742);
        if ((changed & 6) == 0) {
            dirty = (impl.changedInt(textRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Only the appColors bits are forwarded, because the textRes bits do not describe the
            // loaded string.
            TitleText(StringResources.getString(textRes, impl), appColors, impl, (dirty & 112) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                TitleText(textRes, appColors, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * TitleText with padding that alternates large and tiny across the four padding arguments.
     */
    public static final void TitleText(String text, AppColors appColors, ComposeContext composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(339739446);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Sizes sizes = Sizes.INSTANCE;
            float common_content_padding_large = sizes.getContentPaddingLarge_D9Ej5fM();
            float common_content_padding_large2 = sizes.getContentPaddingLarge_D9Ej5fM();
            float common_content_padding_tiny = sizes.getContentPaddingTiny_D9Ej5fM();
            // text and appColors keep their slots in the callee; the modifier slot stays 0 because
            // the modifier is built here.
            TitleText(text, appColors, Paddings.padding(UiModifiers.EMPTY, common_content_padding_large, common_content_padding_tiny, common_content_padding_large2, sizes.getContentPaddingTiny_D9Ej5fM()), impl, (dirty & 112) | (dirty & 14) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                TitleText(text, appColors, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * 16sp bold title in the foreground colour, with a modifier supplied by the caller.
     */
    public static final void TitleText(String str, AppColors appColors, UiModifier modifier, ComposeContext composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(652704299);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changed((Object) modifier) ? 256 : 128;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            TextStyleSpec style = new TextStyleSpec(ColorValues.toColor(appColors.getForeground()), FontSizes.fromSp(16), FontWeightSpec.BOLD, null, 0L, 0, 0L, 16777208);
            // (dirty >> 3) & 112 moves modifier's bits into the second slot, matching its position
            // in TextViews.text.
            TextViews.text(str, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, impl, dirty & 14 | (dirty >> 3) & 112, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<ComposeContext, Integer, Unit>) (nextComposer, nextChanged) -> {
                TitleText(str, appColors, modifier, nextComposer, ChangeFlags.update(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    // Horizontal padding shared by the text blocks; top and bottom keep their defaults
    private static final UiModifier textModifier(UiModifier modifier, ComposeContext composer, int changed) {
        Sizes sizes = Sizes.INSTANCE;
        float common_content_padding_large = sizes.getContentPaddingLarge_D9Ej5fM();
        return Paddings.paddingDefaults(modifier, common_content_padding_large, 0.0f, sizes.getContentPaddingLarge_D9Ej5fM(), 0.0f, 10);
    }
}
