/*
 * Compose text building blocks: an icon-and-text bullet row, a bulleted paragraph list, headings,
 * titles, description text and an upper-cased pack title. Every composable follows the same cycle:
 * open a restart group, fold the caller's change flags with the composer's own comparisons into a
 * dirty mask, skip when nothing changed, otherwise emit, and finally register a restart block that
 * re-runs the same call with the captured arguments. Overloads that take a string resource or omit
 * a modifier resolve that input and delegate to the fuller overload, forwarding only the flag bits
 * that still hold. Body text uses the subdued color and headings and titles the foreground color
 * from AppColors.
 */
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

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.NodeUpdater;
import unnamed.Paddings;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.TextStyle;
import unnamed.TextDisplay;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.Modifier;

/**
 * Holds only static composable functions and two private helpers, so there is no instance state;
 * everything a call needs arrives as parameters or comes from Sizes.
 */
public final class ComponentsKt {
    /**
     * Each parameter owns a three-bit slot in changed and dirty: text uses 0x6, appColors 0x30
     * (0x40 chooses the comparison), iconRes 0x180; bit 0 forces execution. A slot value of 2
     * means unchanged and 4 means changed.
     */
    public static final void BulletPoint(AnnotatedString text, AppColors appColors, int iconRes, Composer composer, int changed) {
        int dirty;
        int dirtyWithIcon;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
        // The group key is a fixed constant, and the group must be closed by endRestartGroup below
        // on both the execute and skip paths, or the composer's slot table becomes unbalanced.
        impl.startRestartGroup(594067224);
        // When the caller left the text slot at zero, its state is unknown, so the composer
        // compares the value with the one it stored last time and records 4 for changed or 2 for
        // the same.
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of the incoming flags selects the comparison: clear means compare by equality
            // with changed, set means compare by instance with changedInstance.
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyWithIcon = (impl.changed(iconRes) ? 256 : 128) | dirty;
        } else {
            dirtyWithIcon = dirty;
        }
        // 147 masks the "unchanged" bit of all three slots plus the force bit; the body is skipped
        // only when all three are unchanged and bit 0 is clear. Example: text 2, appColors 16,
        // icon 128 gives 146, so the previous output is reused.
        if (impl.shouldExecute((dirtyWithIcon & 147) != 146, dirtyWithIcon & 1)) {
            // The padding is computed before the row is built so the same modifier is materialized
            // onto the row node below.
            Modifier modifier = textModifier(Modifier.Companion, impl, 6);
            // Row of icon and text, spaced 5 apart
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(5.0f, false, null), Alignment.Companion.getCenterVertically(), impl, 6);
            // The compound key hash identifies this position in the composition and is stored on
            // the node so saved state can be matched to it.
            int keyHash = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            // materialize resolves any composed modifier elements against this composer before the
            // node receives the modifier.
            Modifier materialized = ComposedModifierKt.materialize(impl, modifier);
            // The factory is taken up front and only invoked by createNode, so no node is
            // constructed on recomposition.
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A new node is created only while inserting; otherwise the existing one is reused.
            // This must stay paired with impl.endNode() below.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // The measure policy, composition locals and key hash are written to the node first,
            // the deactivated-node assertion runs next, and the modifier is written last.
            NodeUpdater.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(impl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            NodeUpdater.set(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.apply(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            // The icon's slot is shifted down into slot 0 for painterResource: an iconRes flagged
            // changed (256) becomes 256 >> 6 = 4 after masking with 14. The content description is
            // null and the tint is the subdued color.
            IconKt.Icon(PainterResources_androidKt.painterResource(iconRes, impl, (dirtyWithIcon >> 6) & 14), null, null, ColorKt.Color(appColors.getSubdued()), impl, 56, 4);
            // dirtyWithIcon & 14 passes on only the text slot, so Text can skip its own comparison
            // when the text is known to be the same; the style is 14 sp normal weight with 20 sp
            // line height in the subdued color.
            TextKt.Text(0, 0, 0, dirtyWithIcon & 14, 0, 131070, 0L, 0L, 0L, 0L, text, impl, null,
                    TextDisplay.style(ColorKt.Color(appColors.getSubdued()), TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), null, 0L, 0, TextUnitKt.getSp(20), 16646136),
                    null, null, false);
            // Closes the row node opened by startReusableNode; the icon and text emitted in
            // between become its two children, in that order.
            impl.endNode();
        } else {
            // Nothing changed, so the previously emitted row and its children are kept as they
            // are.
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read during this run can invalidate it, in
        // which case no restart block is needed.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes this overload with the captured arguments; the lambda's
            // own flag argument is ignored.
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                // OR-ing 1 sets the force bit so the rerun executes the body, and
                // updateChangedFlags adjusts the slot bits before they are passed back.
                BulletPoint(text, appColors, iconRes, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Renders all items as a single Text built from one AnnotatedString, rather than one node per
     * item; an empty list yields an empty string that is still emitted.
     */
    public static final void BulletPoints(List<String> items, AppColors appColors, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(518542983);
        if ((changed & 6) == 0) {
            // The list is compared by instance, so a new list with equal contents counts as
            // changed and rebuilds the string.
            dirty = (impl.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        // 19 covers the "unchanged" bits of the items and appColors slots plus the force bit; 18
        // means both are unchanged and execution is not forced.
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // A hanging indent: the first line of each item starts at 0 sp while its wrapped lines
            // are indented by 12 sp, so they line up past the bullet.
            TextIndent indent = new TextIndent(TextUnitKt.getSp(0), TextUnitKt.getSp(12));
            // One ParagraphStyle instance is shared by every item; each push applies it to a
            // separate range.
            ParagraphStyle paragraphSpec = new ParagraphStyle(0, 0, TextUnit.Companion.getUnspecified(), indent, null, null, 0, 0, null);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            // Each item becomes its own indented paragraph starting with a bullet
            for (String str : items) {
                // The paragraph range opens at the current end of the text, so each item starts
                // where the previous one stopped. For example, after "•\t a" the next range starts
                // at 4.
                // pushStyle opens the range at the current length and returns its stack index, so
                // pop closes exactly this range.
                int index = builder.pushStyle(paragraphSpec);
                try {
                    // The bullet, a tab and a space are appended before the item text, so every
                    // paragraph starts with the same four-character prefix around the item.
                    builder.append("•");
                    builder.append("\t ");
                    builder.append(str);
                } finally {
                    // Popping in finally keeps the style stack balanced even if an append throws,
                    // so later items never nest inside an unclosed range.
                    builder.pop(index);
                }
            }
            // The shared textModifier padding is applied to the whole list rather than to each
            // paragraph.
            TextKt.Text(0, 0, 0, 0, 0, 131068, 0L, 0L, 0L, 0L, builder.toAnnotatedString(), impl, textModifier(Modifier.Companion, impl, 6),
                    descriptionStyle(appColors, impl, (dirty >> 3) & 14 | AppColors.$stable), null, null, false);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                BulletPoints(items, appColors, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Fullest bullet overload: the caller supplies the modifier, which gets the fourth slot
     * (0xC00) in the flags and takes part in the skip decision.
     */
    public static final void BulletPoint(final String text, final AppColors appColors, final int iconRes, final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer impl = (Composer) composer;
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
            dirty |= impl.changed(iconRes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // The modifier is compared by equality; a caller that builds an equal modifier each
            // time does not force a rerun.
            dirty |= impl.changed((Object) modifier) ? 2048 : 1024;
        }
        // 1171 is 147 plus the modifier slot's "unchanged" bit 1024, so all four arguments must be
        // unchanged and execution not forced for the body to be skipped.
        if (impl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // Row of icon and text, spaced 5 apart
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(5.0f, false, null), Alignment.Companion.getCenterVertically(), impl, 6);
            int keyHash = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            // Unlike the AnnotatedString overload, the row uses the caller's modifier as given and
            // adds no padding of its own.
            Modifier materialized = ComposedModifierKt.materialize(impl, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A new node is created only while inserting; otherwise the existing one is reused,
            // and this must stay paired with endNode below.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(impl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            NodeUpdater.set(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.apply(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            // Same shift as the other bullet: the icon slot moves from bits 7-9 into slot 0 for
            // painterResource.
            IconKt.Icon(PainterResources_androidKt.painterResource(iconRes, impl, (dirty >> 6) & 14), null, null, ColorKt.Color(appColors.getSubdued()), impl, 56, 4);
            // Only the text slot (dirty & 14) is forwarded; the style matches the AnnotatedString
            // overload, so both bullet forms look the same.
            TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextDisplay.style(ColorKt.Color(appColors.getSubdued()), TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), null, 0L, 0, TextUnitKt.getSp(20), 16646136),
                    impl, dirty & 14, 0, 65534);
            // Closes the row node; the icon and text are its children.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                BulletPoint(text, appColors, iconRes, modifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Convenience overload that supplies the shared horizontal padding and delegates to the
     * modifier overload.
     */
    public static final void BulletPoint(final String text, final AppColors appColors, final int iconRes, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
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
            dirty |= impl.changed(iconRes) ? 256 : 128;
        }
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The forwarded flags keep the text, appColors and iconRes slots (dirty & 14, & 112, &
            // 896) and add AppColors.$stable; the modifier slot stays zero, so the callee asks the
            // composer whether the freshly built modifier changed.
            BulletPoint(text, appColors, iconRes, textModifier(Modifier.Companion, impl, 6), impl,
                    dirty & 896 | (dirty & 14 | AppColors.$stable << 3 | dirty & 112));
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                BulletPoint(text, appColors, iconRes, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * composer and changed are unused; the style is built on every call: 16 sp, normal weight,
     * subdued color.
     */
    private static final TextStyle descriptionStyle(AppColors appColors, Composer composer, int changed) {
        return TextDisplay.style(ColorKt.Color(appColors.getSubdued()), TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, 0L, 0, 0L, 16777208);
    }

    /**
     * Plain paragraph text with the shared horizontal padding and the 16 sp subdued description
     * style.
     */
    public static final void DescriptionText(String str, AppColors appColors, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-456610158);
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed((Object) str) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The appColors slot is moved into slot 0 ((dirty >> 3) & 14) because descriptionStyle
            // takes appColors as its first argument.
            TextStyle descriptionStyle = descriptionStyle(appColors, impl, AppColors.$stable | (dirty >> 3) & 14);
            // dirty & 14 forwards only the text slot; Text's modifier slot is left zero because
            // textModifier returns a new value each time.
            TextKt.Text(str, textModifier(Modifier.Companion, impl, 6), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, impl, dirty & 14, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                DescriptionText(str, appColors, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Resolves the string resource in composition and delegates to the String heading.
     */
    public static final void Heading(int textRes, AppColors appColors, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-450784209);
        if ((changed & 6) == 0) {
            dirty = (impl.changed(textRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Only the appColors slot is kept; the text slot is zero because the resolved string
            // is a new argument the callee must compare itself.
            Heading(StringResources.getString(textRes, impl), appColors, impl, (dirty & 112) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                Heading(textRes, appColors, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Fullest heading overload: 28 sp bold text in the foreground color, laid out with the
     * caller's modifier.
     */
    public static final void Heading(String str, final AppColors appColors, final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer impl = (Composer) composer;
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
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            TextStyle style = TextDisplay.style(ColorKt.Color(appColors.getForeground()), TextUnitKt.getSp(28), FontWeight.Companion.getBold(), null, 0L, 0, 0L, 16777208);
            // Flags are remapped to Text's parameter order: the string stays in slot 0 and the
            // modifier moves from slot 2 to slot 1, e.g. 256 >> 3 = 32 after masking with 112. The
            // appColors slot is dropped because Text has no such parameter.
            TextKt.Text(str, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, impl, dirty & 14 | (dirty >> 3) & 112, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                Heading(str, appColors, modifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Adds the shared horizontal padding and delegates to the modifier overload.
     */
    public static final void Heading(String text, AppColors appColors, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1816891705);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The text and appColors slots are forwarded as they are, while the new modifier's
            // slot stays zero so the callee compares it.
            Heading(text, appColors, textModifier(Modifier.Companion, impl, 6), impl, (dirty & 112) | (dirty & 14) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                Heading(text, appColors, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * color is a packed color int converted with ColorKt.Color, unlike the other functions, which
     * take AppColors.
     */
    public static final void ObjectPackTitle(int color, Composer composer, int changed) {
        int dirty;
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1427760184);
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(color) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // With a single parameter the mask is 3 (slot bit 2 plus force bit), so the body is
        // skipped only when color is unchanged and execution is not forced.
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Locale.ROOT makes the upper-casing independent of the device locale, so letters with
            // locale-specific case rules map the same everywhere.
            String upperCase = StringResources.getString(R.string.share_pack_detail_name_title, impl).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            float common_content_padding_large = Sizes.INSTANCE.getContentPaddingLarge_D9Ej5fM();
            // Builds the same horizontal padding as textModifier directly, and passes 0 as its
            // flags so Text compares every argument itself.
            TextKt.Text(upperCase, Paddings.paddingDefaults(Modifier.Companion, common_content_padding_large, 0.0f, common_content_padding_large, 0.0f, 10), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextDisplay.style(ColorKt.Color(color), TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), null, 0L, 0, 0L, 16777208), impl, 0, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // An anonymous class is used instead of a lambda, but it behaves the same: it reruns
            // this function with the force bit set.
            scope.restartBlock = new Function2<Composer, Integer, Unit>() {
                public Unit invoke(Composer state, Integer nextChanged) {
                    ObjectPackTitle(color, state, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /**
     * Resolves the string resource and delegates to the String title, forwarding only the
     * appColors slot.
     */
    public static final void TitleText(int textRes, AppColors appColors, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1112429742);
        if ((changed & 6) == 0) {
            dirty = (impl.changed(textRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            TitleText(StringResources.getString(textRes, impl), appColors, impl, (dirty & 112) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                TitleText(textRes, appColors, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Wraps the title in padding and delegates to the modifier overload; the large size goes in
     * the first and third positions of Paddings.padding and the tiny size in the second and
     * fourth.
     */
    public static final void TitleText(String text, AppColors appColors, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Composer impl = (Composer) composer;
        impl.startRestartGroup(339739446);
        if ((changed & 6) == 0) {
            dirty = (impl.changed((Object) text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? impl.changed((Object) appColors) : impl.changedInstance(appColors)) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Sizes sizes = Sizes.INSTANCE;
            float common_content_padding_large = sizes.getContentPaddingLarge_D9Ej5fM();
            float common_content_padding_large2 = sizes.getContentPaddingLarge_D9Ej5fM();
            float common_content_padding_tiny = sizes.getContentPaddingTiny_D9Ej5fM();
            // The text and appColors slots are forwarded; the modifier slot stays zero because the
            // padding modifier is rebuilt on each run.
            TitleText(text, appColors, Paddings.padding(Modifier.Companion, common_content_padding_large, common_content_padding_tiny, common_content_padding_large2, sizes.getContentPaddingTiny_D9Ej5fM()), impl, (dirty & 112) | (dirty & 14) | (AppColors.$stable << 3));
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                TitleText(text, appColors, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Fullest title overload: 16 sp bold text in the foreground color with the caller's modifier.
     */
    public static final void TitleText(String str, AppColors appColors, Modifier modifier, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(appColors, "appColors");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer impl = (Composer) composer;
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
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            TextStyle style = TextDisplay.style(ColorKt.Color(appColors.getForeground()), TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, 0L, 0, 0L, 16777208);
            // Same remapping as Heading: the string stays in slot 0 and the modifier slot is
            // shifted down to Text's slot 1.
            TextKt.Text(str, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, impl, dirty & 14 | (dirty >> 3) & 112, 0, 65532);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = (Function2<Composer, Integer, Unit>) (nextComposer, nextChanged) -> {
                TitleText(str, appColors, modifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    // Horizontal padding shared by the text blocks; top and bottom keep their defaults
    private static final Modifier textModifier(Modifier modifier, Composer composer, int changed) {
        // composer and changed are unused; the large content padding is read from Sizes on every
        // call, and the same value goes to the first and third padding positions.
        Sizes sizes = Sizes.INSTANCE;
        float common_content_padding_large = sizes.getContentPaddingLarge_D9Ej5fM();
        return Paddings.paddingDefaults(modifier, common_content_padding_large, 0.0f, sizes.getContentPaddingLarge_D9Ej5fM(), 0.0f, 10);
    }
}
