/*
 * Builds the PDF import page-range filter field: a caption, a text field whose edits become
 * FilterChanged UI events, and one status line underneath. Validation text from the parse result
 * takes priority over the line that counts selected pages hidden by the filter, and nothing is
 * shown when neither applies. The trailing slot of the text field shows a circular clear button
 * only while the filter text is non-empty. Key handling, the value callback and the clear action
 * all route back through the same uiEvent function. Each composable stores a restart block after
 * its group ends, so a recomposition re-enters it with the same arguments.
 */
package com.dalvavel.concepts.pdf.compose;

import android.content.res.Resources;
import android.view.KeyEvent;
import unnamed.TextDisplay;

import com.dalvavel.concepts.compose.ConceptsTextFieldKt;
import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.pdf.PdfImportViewModel;
import com.dalvavel.concepts.pdf.model.PageRangeFilter;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import unnamed.ArrangementAlignmentLambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ClickableModifiers;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import unnamed.FilterFieldRestartLambda;
import unnamed.FilterTrailingLambda;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.FunctionActionLambda;
import unnamed.FunctionCallbackLambda;
import unnamed.IconComposables;
import unnamed.IntPairRestartLambda;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import unnamed.PairRestartLambda;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import unnamed.SemanticsDelegates;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import unnamed.SemanticsMarker;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import unnamed.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.StatelessLambda;
import unnamed.StringResources;
import unnamed.TextComposables;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.Alignment;

/**
 * Holds the filter field composable, its private pieces and public static entry points that
 * forward to the private lambda bodies so other classes can reach them.
 */
public final class PdfFilterFieldKt {

    /**
     * Shared by the validation message and the hidden-selection line, so both status lines render
     * with the same 12sp caption look.
     */
    private static final TextStyle CaptionStyle = TextDisplay.style(0L, TextUnitKt.getSp(12), null, null, TextUnitKt.getEm(0.3d), 0, TextUnitKt.getSp(18), 16646013);
    /**
     * Edge length of the eye icon in the hidden-selection row.
     */
    private static final float HiddenSelectionIconSize = 18f;
    /**
     * Outer size of the circular clear button, which is also its whole click target.
     */
    private static final float ClearButtonSize = 28f;
    /**
     * Visible size of the close glyph; the padding inside the button is derived from the gap
     * between this and ClearButtonSize.
     */
    private static final float ClearGlyphSize = 12f;

    /**
     * modifier and focusState are optional: bit 0x40 of $default selects an empty modifier and bit
     * 0x80 a remembered FieldFocusState, so callers that pass their own focus state can observe or
     * drive focus from outside.
     */
    public static final void PdfFilterField(final String filterText, final PageRangeFilter.ParseResult parseResult, final int visibleCount, final int hiddenByFilter, final AppColors colors, final Function1<? super PdfImportViewModel.UIEvent, Unit> uiEvent, Modifier modifier, FieldFocusState focusState, Composer $composer, final int $changed, final int $default) {
        // These calls fail at once if a non-null argument arrives as null, before any composer
        // group is opened.
        filterText.getClass();
        parseResult.getClass();
        colors.getClass();
        uiEvent.getClass();
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(1048420786);
        int $dirty;
        // Each parameter owns a small slot of bits in $changed; when the caller leaves a slot at
        // zero, the composer compares the value itself and records 4 for changed or 2 for
        // unchanged in $dirty, e.g. a new filterText turns the low slot into 4.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(filterText) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changed(parseResult) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.changed(visibleCount) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.changed(hiddenByFilter) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            // Bit 0x8000 tells whether colors must be compared by instance or by equality.
            $dirty |= ((0x8000 & $changed) == 0 ? $composer2.changed(colors) : $composer2.changedInstance(colors)) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer2.changedInstance(uiEvent) ? 131072 : 65536;
        }
        // A defaulted parameter is marked with both bits of its slot, so it is treated as
        // unchanged and never compared.
        int modifierDefault = $default & 0x40;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180000;
            modifier2 = modifier;
        } else if ((0x180000 & $changed) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 1048576 : 524288;
        } else {
            modifier2 = modifier;
        }
        int focusStateDefault = $default & 0x80;
        FieldFocusState focusState2;
        if (focusStateDefault != 0) {
            $dirty |= 0xc00000;
            focusState2 = focusState;
        } else {
            focusState2 = focusState;
            if (($changed & 0xc00000) == 0) {
                $dirty |= $composer2.changed(focusState) ? 8388608 : 4194304;
            }
        }
        // The body runs unless the composer is allowed to skip; skipping is only considered when
        // the masked dirty bits equal the all-unchanged pattern.
        if ($composer2.shouldExecute(($dirty & 0x492493) != 4793490, $dirty & 1)) {
            Modifier emptyModifier = Modifier.Companion;
            // The default modifier is substituted here, inside the executed branch, rather than
            // when the flags are read.
            if (modifierDefault != 0) {
                modifier2 = emptyModifier;
            }
            Object empty = Composer.Companion.getEmpty();
            // The default focus state is created once and kept in the remembered slot, so the same
            // instance survives recompositions.
            if (focusStateDefault != 0) {
                Object rememberedState = $composer2.rememberedValue();
                if (rememberedState == empty) {
                    rememberedState = new FieldFocusState();
                    $composer2.updateRememberedValue(rememberedState);
                }
                focusState2 = (FieldFocusState) rememberedState;
            }
            // The same inset dimension is used as horizontal padding here and by the grid metrics,
            // keeping the field aligned with the page grid.
            float inset = PrimitiveResources_androidKt.dimensionResource(com.dalvavel.concepts.pdf.R.dimen.pdf_import_inset, $composer2, 0);
            FocusManager consumedFocusManager = (FocusManager) $composer2.consume(CompositionLocalsKt.getLocalFocusManager());
            // Shifts the focusState change bits down into the callee's first parameter slot.
            FieldFocusKt.ClearFocusWhenKeyboardHides(focusState2, $composer2, $dirty >> 21 & 0xe);
            Modifier paddedModifier = PaddingModifiers.paddingSymmetric(modifier2, inset, 0.0f, 2);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
            // The column node is created on first composition and reused afterwards; its measure
            // policy, locals, key hash and modifier are then set, and initNode must run before the
            // modifier is applied.
            int compositeKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materialize($composer2, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set($composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            NodeUpdater.set($composer2, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.init($composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set($composer2, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The caption above the field uses the subdued color and a bottom padding of the small
            // content padding.
            String label = StringResources.stringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_filter_label, $composer2);
            long labelColor = ColorKt.Color(colors.getSubdued());
            TextStyle labelStyle = TextDisplay.style(0L, TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), null, 0L, 0, 0L, 16777209);
            Sizes sizes = Sizes.INSTANCE;
            Modifier labelModifier = PaddingModifiers.paddingSides(emptyModifier, 0.0f, 0.0f, 0.0f, sizes.getContentPaddingSmall_D9Ej5fM(), 7);
            final FocusManager focusManager = consumedFocusManager;
            TextComposables.text(label, labelModifier, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer2, 0, 1572864, 65528);
            int placeholder = com.dalvavel.concepts.pdf.R.string.pdf_import_filter_placeholder;
            Object rememberedRequester = $composer2.rememberedValue();
            // A new focus requester is created whenever the slot still holds the empty marker.
            if (rememberedRequester == empty) {
                rememberedRequester = new FocusRequester();
                $composer2.updateRememberedValue(rememberedRequester);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedRequester;
            int foreground = colors.getForeground();
            Modifier focusTrackedModifier = FieldFocusKt.trackFieldFocus(emptyModifier, focusState2);
            int filterTextDirty = $dirty & 0xe;
            int uiEventDirty = $dirty & 0x70000;
            // The key handler captures filterText, uiEvent and focusManager, so it is rebuilt when
            // any of them changes; keeping an old one would test a stale filterText length.
            boolean keyHandlerChanged = filterTextDirty == 4 | uiEventDirty == 131072 | $composer2.changedInstance(focusManager);
            Object keyHandler = $composer2.rememberedValue();
            if (keyHandlerChanged || keyHandler == empty) {
                keyHandler = new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        return invoke_ZmokQxo(((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent());
                    }

                    // The dismiss key clears a non-empty filter first, otherwise it clears focus.
                    public final Boolean invoke_ZmokQxo(KeyEvent event) {
                        event.getClass();
                        boolean handled;
                        // Only events of type 2 whose key code maps to the dismiss key are
                        // handled; all others return false and pass on.
                        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN && event.getKeyCode() == android.view.KeyEvent.KEYCODE_ESCAPE) {
                            handled = true;
                        } else {
                            handled = false;
                        }
                        // Example: with "1-3" typed, one press sends FilterChanged("") and keeps
                        // focus; a second press, now with empty text, clears focus.
                        if (handled && filterText.length() > 0) {
                            uiEvent.invoke(new PdfImportViewModel.UIEvent.FilterChanged(""));
                        } else if (handled) {
                            focusManager.clearFocus(false);
                        }
                        return handled;
                    }
                };
                $composer2.updateRememberedValue(keyHandler);
            }
            // The key listener is layered over the focus-tracking modifier so both apply to the
            // same text field.
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(focusTrackedModifier, (Function1) keyHandler);
            String description = StringResources.stringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_filter_description, $composer2);
            Integer placeholderRes = placeholder;
            // The value callback wraps only uiEvent, so only a change in that slot forces a new
            // one.
            boolean onValueChangeChanged = uiEventDirty == 131072;
            Object onValueChange = $composer2.rememberedValue();
            if (onValueChangeChanged || onValueChange == empty) {
                onValueChange = new FunctionCallbackLambda(uiEvent, (byte) 28);
                $composer2.updateRememberedValue(onValueChange);
            }
            Function1 onValueChangeFunction = (Function1) onValueChange;
            // The trailing icon reads filterText, colors and uiEvent from its captured lambda, so
            // the clear button appears and disappears as the text changes.
            ComposableLambda trailingIcon = ComposableLambdaKt.rememberComposableLambda(676361020, true, new FilterTrailingLambda(filterText, colors, uiEvent), $composer2, 54);
            int colorsStable = AppColors.$stable;
            // The change flags passed on forward the filterText and colors slots from $dirty and
            // mark colors as stable.
            ConceptsTextFieldKt.ConceptsTextField_nT6lcDM(filterText, placeholderRes, 7, onValueChangeFunction, colors, true, focusRequester,
                    focusManager, foreground, keyModifier, 0, 1, null, null, 0L, 0L, 0L, description, trailingIcon, $composer2,
                    0x1b0180 | filterTextDirty | colorsStable << 12 | $dirty & 0xe000, 100663344, 128000);
            String validationMessage;
            // Invalid and OutOfRange each get their own replace group, so switching between them
            // swaps the message instead of reusing stale slots.
            if (parseResult.equals(PageRangeFilter.ParseResult.Invalid.INSTANCE)) {
                $composer2.startReplaceGroup(-839819222);
                // The count given to the invalid message is never below 1: a visibleCount of 0 is
                // shown as 1, while 5 stays 5.
                validationMessage = StringResources.formattedStringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_filter_invalid, new Object[]{visibleCount < 1 ? 1 : visibleCount}, $composer2);
                $composer2.endReplaceGroup();
            } else if (parseResult.equals(PageRangeFilter.ParseResult.OutOfRange.INSTANCE)) {
                $composer2.startReplaceGroup(-839815490);
                // For an out-of-range filter, visibleCount is passed as it is, even when it is 0.
                validationMessage = StringResources.formattedStringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_filter_out_of_range, new Object[]{visibleCount}, $composer2);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-264392031);
                $composer2.endReplaceGroup();
                validationMessage = null;
            }
            // A validation message wins over the hidden-selection line; the line only shows for a
            // parse result that gives no message and when hiddenByFilter is above zero.
            if (validationMessage != null) {
                $composer2.startReplaceGroup(-264327116);
                long dangerColor = ColorKt.Color(colors.getDanger());
                TextStyle captionStyle = CaptionStyle;
                TextComposables.text(validationMessage, PaddingModifiers.paddingSides(emptyModifier, 0.0f, sizes.getContentPaddingTiny_D9Ej5fM(), 0.0f, 0.0f, 13), dangerColor, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, captionStyle, $composer2, 0, 1572864, 65528);
                $composer2.endReplaceGroup();
            } else if (hiddenByFilter > 0) {
                $composer2.startReplaceGroup(-839802836);
                // Shifting by 9 moves the hiddenByFilter slot into the callee's first slot and the
                // colors slot into its second.
                int shiftedDirty = $dirty >> 9;
                HiddenSelectionLine(hiddenByFilter, colors, $composer2, shiftedDirty & 0x70 | (shiftedDirty & 0xe | colorsStable << 3));
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-264028090);
                $composer2.endReplaceGroup();
            }
            // Closes the column node group opened when the node was created or reused.
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        // The scope is null when nothing read during this pass can trigger a recomposition;
        // otherwise the stored block re-invokes this composable with the same arguments and the
        // defaulted values already resolved.
        ScopeUpdateScope endRestartGroup$iv = $composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.updateScope(new FilterFieldRestartLambda(filterText, parseResult, visibleCount, hiddenByFilter, colors, uiEvent, modifier2, focusState2, $changed, $default));
        }
    }

    /**
     * Draws a tinted close icon, labelled for accessibility, that calls onClick when tapped.
     */
    private static final void ClearButton(final AppColors colors, final Function0<Unit> onClick, Composer $composer, final int $changed) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(1010583013);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.changed(colors) : $composer2.changedInstance(colors)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        // Skipping is considered only when both colors and onClick report unchanged.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Painter painter = PainterResources_androidKt.painterResource(com.dalvavel.concepts.common.R.drawable.ic_baseline_close, $composer2, 0);
            String string = StringResources.stringResource(com.dalvavel.concepts.pdf.R.string.pdf_import_filter_clear, $composer2);
            long tint = ColorKt.Color(colors.getForeground());
            float contentPadding = Sizes.INSTANCE.getContentPaddingTiny_D9Ej5fM();
            // The end padding keeps the button clear of the text field edge.
            Modifier modifier$iv = PaddingModifiers.paddingSides(Modifier.Companion, 0.0f, 0.0f, contentPadding, 0.0f, 11);
            // Order matters: size, then circle clip, then clickable make the whole 28 unit circle
            // tappable, and the padding applied after clickable, (28 - 12) / 2 = 8 per side,
            // shrinks only the drawn glyph to 12.
            IconComposables.icon(painter, string,
                    PaddingModifiers.paddingAll(ClickableModifiers.clickable(ClipKt.clip(SizeModifiers.size(modifier$iv, ClearButtonSize), RoundedCornerShapeKt.getCircleShape()), false, null, ClickableModifiers.role(0), onClick, 11),
                            (ClearButtonSize - ClearGlyphSize) / 2.0f), tint, $composer2, 8, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv = $composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.updateScope(new PairRestartLambda(colors, onClick, $changed, (byte) 1));
        }
    }

    /**
     * Re-enters ClearButton with the force bit set, so the restarted call does not skip.
     */
    private static final Unit ClearButton$lambda$0(AppColors colors, Function0 onClick, int $changed, Composer $composer, int force) {
        ClearButton(colors, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a row with a crossed-eye icon and a plural message telling how many selected pages the
     * current filter hides.
     */
    private static final void HiddenSelectionLine(final int count, final AppColors colors, Composer $composer, final int $changed) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(8979507);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(count) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? $composer2.changed(colors) : $composer2.changedInstance(colors)) ? 32 : 16;
        }
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Sizes sizes = Sizes.INSTANCE;
            float spacing = sizes.getContentPaddingTiny_D9Ej5fM();
            // Icon and text are separated by the tiny content padding and centered vertically in
            // the row.
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementAlignmentLambda((byte) 11));
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            float topPadding = sizes.getContentPaddingTiny_D9Ej5fM();
            Modifier emptyModifier = Modifier.Companion;
            Modifier rowModifier = PaddingModifiers.paddingSides(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, $composer2, 48);
            int compositeKeyHash = Long.hashCode($composer2.getCompoundKeyHash());
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materialize($composer2, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set($composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            NodeUpdater.set($composer2, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.init($composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set($composer2, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            Painter painter = PainterResources_androidKt.painterResource(com.dalvavel.concepts.pdf.R.drawable.ic_eye_crossed, $composer2, 0);
            long iconTint = ColorKt.Color(colors.getSubdued());
            // The icon has no content description; the text beside it carries the meaning.
            IconComposables.icon(painter, null, SizeModifiers.size(emptyModifier, HiddenSelectionIconSize), iconTint, $composer2, 440, 0);
            int pdf_import_filter_hides_selection = com.dalvavel.concepts.pdf.R.plurals.pdf_import_filter_hides_selection;
            Object[] formatArgs = {count};
            // The plural form is chosen by count and count is also the format argument, e.g. count
            // 3 selects the plural form for three and inserts 3.
            String quantityString = ((Resources) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalResources()))
                    .getQuantityString(pdf_import_filter_hides_selection, count, Arrays.copyOf(formatArgs, 1));
            long textColor = ColorKt.Color(colors.getSubdued());
            TextStyle captionStyle = CaptionStyle;
            // The semantics block captures nothing, so it is created once and never rebuilt.
            Object semanticsBlock = $composer2.rememberedValue();
            if (semanticsBlock == Composer.Companion.getEmpty()) {
                semanticsBlock = new StatelessLambda((byte) 2);
                $composer2.updateRememberedValue(semanticsBlock);
            }
            TextComposables.text(quantityString, SemanticsModifierKt.semantics(emptyModifier, false, (Function1) semanticsBlock), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer2, 0,
                    1572864, 65528);
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv = $composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.updateScope(new IntPairRestartLambda(count, colors, $changed, (byte) 4));
        }
    }

    /**
     * Adds a marker value under one semantics key to the text's semantics.
     */
    private static final Unit HiddenSelectionLine$lambda$0$0$0(SemanticsPropertyReceiver $this$semantics) {
        $this$semantics.getClass();
        KProperty[] properties = SemanticsDelegates.properties;
        SemanticsPropertyKey key = SemanticsProperties.semanticsKey;
        KProperty property = SemanticsDelegates.properties[3];
        $this$semantics.set(key, new SemanticsMarker());
        return Unit.INSTANCE;
    }

    private static final Unit HiddenSelectionLine$lambda$1(int count, AppColors colors, int $changed, Composer $composer, int force) {
        HiddenSelectionLine(count, colors, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Turns every edit in the text field into a FilterChanged event carrying the new text.
     */
    private static final Unit PdfFilterField$lambda$1$2$0(Function1 uiEvent, String text) {
        text.getClass();
        uiEvent.invoke(new PdfImportViewModel.UIEvent.FilterChanged(text));
        return Unit.INSTANCE;
    }

    /**
     * Body of the trailing icon slot; it renders the clear button only while filterText is
     * non-empty.
     */
    private static final Unit PdfFilterField$lambda$1$3(String filterText, AppColors colors, Function1 uiEvent, RowScope rowScope, Composer $composer,
            int $changed) {
        rowScope.getClass();
        // Skipping is allowed only when the composer's flags say nothing in this slot changed.
        boolean shouldRun = ($changed & 0x11) != 16;
        int skipBit = $changed & 1;
        Composer $composer2 = (Composer) $composer;
        if ($composer2.shouldExecute(shouldRun, skipBit)) {
            // The empty-text branch still opens and closes a group, so the slot layout stays in
            // step when the button appears or goes away.
            if (filterText.length() > 0) {
                $composer2.startReplaceGroup(1779610948);
                boolean uiEventChanged = $composer2.changed(uiEvent);
                Object onClick = $composer2.rememberedValue();
                // The click action is rebuilt when uiEvent changes so it never sends to an old
                // callback.
                if (uiEventChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new FunctionActionLambda(uiEvent, (byte) 20);
                    $composer2.updateRememberedValue(onClick);
                }
                ClearButton(colors, (Function0) onClick, $composer2, AppColors.$stable);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(1779705126);
                $composer2.endReplaceGroup();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the filter by sending an empty FilterChanged, the same event the dismiss key sends on
     * non-empty text.
     */
    private static final Unit PdfFilterField$lambda$1$3$0$0(Function1 uiEvent) {
        uiEvent.invoke(new PdfImportViewModel.UIEvent.FilterChanged(""));
        return Unit.INSTANCE;
    }

    /**
     * Restart body for PdfFilterField; the force bit is added to the original change flags and
     * $default is passed back unchanged.
     */
    private static final Unit PdfFilterField$lambda$2(String filterText, PageRangeFilter.ParseResult parseResult, int visibleCount, int hiddenByFilter,
            AppColors colors, Function1 uiEvent, Modifier modifier, FieldFocusState focusState, int $changed, int $default, Composer $composer, int force) {
        PdfFilterField(filterText, parseResult, visibleCount, hiddenByFilter, colors, uiEvent, modifier, focusState, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public entry that lets the restart block re-run PdfFilterField.
     */
    public static Unit restartPdfFilterField(String filterText, PageRangeFilter.ParseResult parseResult, int visibleCount, int hiddenByFilter, AppColors colors,
            Function1 uiEvent, Modifier modifier, FieldFocusState focusState, int $changed, int $default, Composer $composer, int force) {
        return PdfFilterField$lambda$2(filterText, parseResult, visibleCount, hiddenByFilter, colors, uiEvent, modifier, focusState, $changed, $default, $composer, force);
    }

    public static Unit restartClearButton(AppColors colors, Function0 onClick, int $changed, Composer $composer, int force) {
        return ClearButton$lambda$0(colors, onClick, $changed, $composer, force);
    }

    /**
     * Public entry used by the clear button's click action.
     */
    public static Unit clearFilter(Function1 uiEvent) {
        return PdfFilterField$lambda$1$3$0$0(uiEvent);
    }

    public static Unit restartHiddenSelectionLine(int count, AppColors colors, int $changed, Composer $composer, int force) {
        return HiddenSelectionLine$lambda$1(count, colors, $changed, $composer, force);
    }

    /**
     * Public entry used by the remembered trailing-icon lambda.
     */
    public static Unit trailingIcon(String filterText, AppColors colors, Function1 uiEvent, RowScope rowScope, Composer $composer, int $changed) {
        return PdfFilterField$lambda$1$3(filterText, colors, uiEvent, rowScope, $composer, $changed);
    }

    /**
     * Public entry used by the text field's value callback.
     */
    public static Unit changeFilter(String text, Function1 uiEvent) {
        return PdfFilterField$lambda$1$2$0(uiEvent, text);
    }

    /**
     * Public entry for the hidden-selection semantics block.
     */
    public static Unit applyHiddenSelectionSemantics(SemanticsPropertyReceiver $this$semantics) {
        return HiddenSelectionLine$lambda$0$0$0($this$semantics);
    }
}
