/*
 * Builds the PDF import screen as one full-size vertical column holding a collapsing heading, a
 * page-range filter field, the page grid (only when a document is loaded), a layout selector row
 * and the import buttons. Four focus handles and a field-focus state are remembered across
 * recompositions, and small lambdas link the handles into a keyboard focus chain. The bodies of
 * those lambdas are the bind*Core methods here. A CollapsingHeader, rebuilt per document over the
 * scroll state it shares with the grid, supplies the column's nested-scroll connection. Every
 * child receives the same onEvent callback, and the invoke* methods are public forwarders to the
 * private bodies.
 */
package com.dalvavel.concepts.pdf.compose;

import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.pdf.PdfImportViewModel;
import com.dalvavel.concepts.pdf.R;
import com.dalvavel.concepts.pdf.data.PdfThumbnails;
import com.dalvavel.concepts.pdf.model.PageRangeFilter;
import com.dalvavel.concepts.pdf.model.PdfImportDocument;
import com.dalvavel.concepts.pdf.model.PdfImportUiState;
import com.dalvavel.concepts.pdf.model.PdfPageLayout;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import unnamed.NoCaptureLambda;
import kotlin.jvm.functions.Function0;
import unnamed.PaddingModifiers;
import unnamed.PdfImportContentRestarter;
import unnamed.PdfImportHeadingRestarter;
import kotlin.reflect.KProperty;
import unnamed.QuadCaptureLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ScrollStateLambda;
import unnamed.SemanticsDelegates;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.SingleCaptureLambda;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.TextHelpers;
import unnamed.TextHelpersLibrary;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.TripleCaptureLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class PdfImportContentKt {
   /**
    * Changed and defaults are caller bitmasks, with one 3-bit slot per parameter starting at bit
    * 1, plus bit 0 as a force flag. Where the caller left a slot at zero, the runtime compares the
    * argument with the last one and sets the lower bit (2, 16, 128, ...) when it is the same, or
    * the higher bit (4, 32, 256, ...) when it changed.
    */
   public static final void PdfImportContent_iHT_50w(PdfImportUiState state, AppColors colors,
         PdfThumbnails thumbnails, boolean compact, float gridSize,
         Function1<? super PdfImportViewModel.UIEvent, Unit> onEvent, Modifier modifier, Composer composer,
         int changed, int defaults) {
      Composer runtime = (Composer) composer;
      runtime.startRestartGroup(1631792759);
      // Change-tracking bits for each parameter
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (runtime.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? runtime.changed(colors) : runtime.changedInstance(colors)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= runtime.changedInstance(thumbnails) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= runtime.changed(compact) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= runtime.changed(gridSize) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= runtime.changedInstance(onEvent) ? 131072 : 65536;
      }
      // Bit 6 of defaults marks the seventh parameter, the modifier, as omitted; its slot is then
      // forced to 0x180000 so it always counts as unchanged.
      int modifierDefault = defaults & 0x40;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 0x180000;
         resolvedModifier = modifier;
      } else if ((0x180000 & changed) == 0) {
         resolvedModifier = modifier;
         dirty |= runtime.changed(modifier) ? 1048576 : 524288;
      } else {
         resolvedModifier = modifier;
      }
      // The mask 0x92493 keeps bit 0 and the "same" bit of every slot, and 599186 is 0x92492, so
      // the body is skipped only when all seven slots read unchanged and force is clear; if the
      // state changed, its slot holds 4, bit 1 is clear and the body runs.
      if (runtime.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
         Modifier empty = Modifier.Companion;
         if (modifierDefault != 0) {
            resolvedModifier = empty;
         }
         // Each rememberedValue call reads the next remembered slot, so these reads must keep this
         // order; EMPTY means first composition, and a new handle is then taken from
         // TextHelpersLibrary.collectInto.
         Object filterFocusValue = runtime.rememberedValue();
         Object emptyValue = Composer.Companion.getEmpty();
         FocusRequester filterFocus = (FocusRequester) (filterFocusValue == emptyValue ? TextHelpersLibrary.collectInto(runtime) : filterFocusValue);
         Object layoutFocusValue = runtime.rememberedValue();
         FocusRequester layoutFocus = (FocusRequester) (layoutFocusValue == emptyValue ? TextHelpersLibrary.collectInto(runtime) : layoutFocusValue);
         Object gridFocusValue = runtime.rememberedValue();
         FocusRequester gridFocus = (FocusRequester) (gridFocusValue == emptyValue ? TextHelpersLibrary.collectInto(runtime) : gridFocusValue);
         Object buttonsFocusValue = runtime.rememberedValue();
         FocusRequester buttonsFocus = (FocusRequester) (buttonsFocusValue == emptyValue ? TextHelpersLibrary.collectInto(runtime) : buttonsFocusValue);
         Object focusStateValue = runtime.rememberedValue();
         if (focusStateValue == emptyValue) {
            focusStateValue = new FieldFocusState();
            runtime.updateRememberedValue(focusStateValue);
         }
         FieldFocusState focusState = (FieldFocusState) focusStateValue;
         // This one scroll state is shared by the header and the page grid.
         LazyGridState scrollState = LazyGridStateKt.rememberLazyGridState(0, 0, runtime, 0, 3);
         PdfImportDocument document = state.getDocument();
         // Keyed on the document identifier, which is null with no document, so going from no
         // document to one also counts as a change.
         boolean documentChanged = runtime.changed(document != null ? document.getIdentifier() : null);
         // The header is recreated whenever another document is shown
         Object headerValue = runtime.rememberedValue();
         if (documentChanged || headerValue == emptyValue) {
            headerValue = new CollapsingHeader(new ScrollStateLambda(scrollState, (byte) 1));
            runtime.updateRememberedValue(headerValue);
         }
         CollapsingHeader header = (CollapsingHeader) headerValue;
         // Shifting right by 12 moves the gridSize slot (bits 13-15) down to slot 0 of the metrics
         // call.
         PdfGridMetrics metrics = PdfGridMetricsKt.rememberPdfGridMetrics_8Feqmps(gridSize, runtime, dirty >> 12 & 0xe);
         // The column count depends on the reported width and on compact; only whether it equals 1
         // is used below, for the buttons.
         int columnCount = metrics.columnCount_D5KLDUw(state.getWidthDp(), compact);
         // The caller's modifier is extended to fill the screen, to clear field focus on a press
         // outside, and to pass nested scroll events to the header's connection.
         Modifier columnModifier = NestedScrollModifierKt.nestedScroll(
               FieldFocusKt.clearFocusOnPressOutside(resolvedModifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), focusState, runtime, 48),
               header.getConnection(), null);
         MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), runtime, 0);
         int hashCode = Long.hashCode(runtime.getCompoundKeyHash());
         CompositionLocalMap locals = runtime.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(runtime, columnModifier);
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         // A node is created on first composition and reused afterwards; its measure policy,
         // locals, key hash and modifier are then written in a fixed order.
         runtime.startReusableNode();
         if (runtime.getInserting()) {
            runtime.createNode(factory);
         } else {
            runtime.useNode();
         }
         ComposeHelpers.setNodeValue(runtime, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposeHelpers.setNodeValue(runtime, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         ComposeHelpers.setNodeKeyHash(runtime, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
         ComposeHelpers.runNodeHook(runtime, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeHelpers.setNodeValue(runtime, materialized, ComposeUiNode.Companion.getSetModifier());
         int colorsStable = AppColors.$stable;
         // Shifting right by 3 moves the colors slot to slot 0 of PdfImportHeading; the header
         // slot is left zero, so the heading compares it itself.
         PdfImportHeading(colors, header, runtime, colorsStable | dirty >> 3 & 0xe);
         String filterText = state.getFilterText();
         PageRangeFilter.ParseResult filter = state.getFilter();
         PdfImportDocument document1 = state.getDocument();
         int pageCount = document1 != null ? document1.getPageCount() : 0;
         int hiddenSelectedCount = state.getHiddenSelectedCount();
         Modifier filterModifier = ComposeHelpers.withFocusHandle(empty, filterFocus);
         int stateDirty = dirty & 0xe;
         // A state slot of 4 means the state object changed; the focus lambda must then be
         // rebuilt, because it reads state.getDocument() whenever focus moves.
         int filterStateChanged = stateDirty == 4 ? 1 : 0;
         // Focus order: filter field -> grid (or layout row without a document) -> layout row -> buttons
         Object filterFocusProperties = runtime.rememberedValue();
         if (filterStateChanged != 0 || filterFocusProperties == emptyValue) {
            filterFocusProperties = new TripleCaptureLambda(state, gridFocus, layoutFocus, (byte) 18);
            runtime.updateRememberedValue(filterFocusProperties);
         }
         Modifier filterFieldModifier = FocusPropertiesKt.focusProperties(filterModifier, (Function1) filterFocusProperties);
         // Shifting left by 9 moves slot 1 (colors, bits 4-6) to slot 4 (bits 13-15), which is
         // colors in PdfFilterField; onEvent's slot 5 already matches its position there, and
         // 0xc00000 sets fixed flags on slot 7, focusState.
         int shiftedDirty = dirty << 9;
         PdfFilterFieldKt.PdfFilterField(filterText, filter, pageCount, hiddenSelectedCount, colors, onEvent,
               filterFieldModifier, focusState, runtime,
               0xc00000 | colorsStable << 12 | shiftedDirty & 0xe000 | dirty & 0x70000, 0);
         PdfImportDocument document2 = state.getDocument();
         // Each branch opens a replace group with its own key, so when the document goes away the
         // grid's remembered slots are dropped instead of being matched to other content.
         if (document2 == null) {
            runtime.startReplaceGroup(1243386428);
            runtime.endReplaceGroup();
         } else {
            runtime.startReplaceGroup(1243386429);
            // The grid takes the remaining height through the weight modifier, and it gets
            // !compact as well as compact. Its flag words move thumbnails, colors, onEvent and
            // compact into their new slots, and they set fixed flags on the three focus handles.
            PdfPageGridKt.PdfPageGrid_Is8YaOc(document2, state.getVisiblePages(), state.getWidthDp(),
                  state.getScrollTo(), state.getSelection(), thumbnails, colors, !compact, onEvent, metrics,
                  new LayoutWeightElement(1.0F, true), compact, scrollState, filterFocus, layoutFocus, gridFocus, runtime,
                  shiftedDirty & 0x70000 | colorsStable << 18 | dirty << 15 & 0x380000 | shiftedDirty & 0xe000000,
                  dirty >> 6 & 0x70 | 0x36c00, 0);
            Unit unit = Unit.INSTANCE;
            runtime.endReplaceGroup();
         }
         PdfPageLayout layout = state.getLayout();
         Modifier layoutModifier = ComposeHelpers.withFocusHandle(empty, layoutFocus);
         // The check is the same as for the filter field: a changed state forces a new lambda,
         // because the layout row's previous target depends on whether a document exists.
         int layoutStateChanged = stateDirty == 4 ? 1 : 0;
         Object layoutFocusProperties = runtime.rememberedValue();
         if (layoutStateChanged != 0 || layoutFocusProperties == emptyValue) {
            layoutFocusProperties = new QuadCaptureLambda(state, gridFocus, filterFocus, buttonsFocus, (byte) 18);
            runtime.updateRememberedValue(layoutFocusProperties);
         }
         Modifier layoutRowModifier = FocusPropertiesKt.focusProperties(layoutModifier, (Function1) layoutFocusProperties);
         int colorsStableShifted = colorsStable << 3;
         int colorsDirty = dirty & 0x70;
         // Shifting right by 9 moves onEvent from slot 5 (bits 16-18) to slot 2 (bits 7-9), its
         // position in PdfLayoutRow; the layout slot stays zero, so the row compares the layout
         // itself.
         int eventDirty = dirty >> 9 & 0x380;
         PdfLayoutRowKt.PdfLayoutRow(layout, colors, onEvent, layoutRowModifier, runtime,
               colorsStableShifted | colorsDirty | eventDirty, 0);
         Modifier buttonsModifier = ComposeHelpers.withFocusHandle(empty, buttonsFocus);
         Object buttonsFocusProperties = runtime.rememberedValue();
         // The lambda captures only the remembered layoutFocus handle, so it is built once and
         // never rebuilt.
         if (buttonsFocusProperties == emptyValue) {
            buttonsFocusProperties = new SingleCaptureLambda(layoutFocus, (byte) 1);
            runtime.updateRememberedValue(buttonsFocusProperties);
         }
         PdfImportButtonsKt.PdfImportButtons(state, colors, onEvent,
               FocusPropertiesKt.focusProperties(buttonsModifier, (Function1) buttonsFocusProperties),
               columnCount == 1, runtime, stateDirty | colorsStableShifted | colorsDirty | eventDirty, 0);
         // Closes the column node opened above.
         runtime.endNode();
      } else {
         runtime.skipToGroupEnd();
      }
      // A restart scope is returned only when this group can recompose on its own. It then
      // re-invokes the screen with the original changed and defaults, not dirty, so the default
      // modifier is substituted again.
      ScopeUpdateScope scope = runtime.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PdfImportContentRestarter(state, colors, thumbnails, compact, gridSize, onEvent,
               resolvedModifier, changed, defaults));
      }
   }

   /**
    * Reports scrollState.isScrolled(); it is reachable through invokeReadHeaderCollapsed.
    */
   private static final boolean readHeaderCollapsed(LazyGridState scrollState) {
      return scrollState.getCanScrollForward();
   }

   /**
    * Sets the filter field's next target. Without a document no grid is composed, so focus goes
    * straight to the layout row.
    */
   private static final Unit bindDocumentTargetCore(PdfImportUiState state, FocusRequester gridFocus, FocusRequester layoutFocus,
         FocusProperties neighbors) {
      neighbors.setNext(state.getDocument() == null ? layoutFocus : gridFocus);
      return Unit.INSTANCE;
   }

   /**
    * Sets the layout row's neighbours: previous is the filter field when there is no grid,
    * otherwise the grid, and next is always the buttons.
    */
   private static final Unit bindDocumentTargetsCore(PdfImportUiState state, FocusRequester gridFocus,
         FocusRequester filterFocus, FocusRequester buttonsFocus, FocusProperties neighbors) {
      neighbors.setPrevious(state.getDocument() == null ? filterFocus : gridFocus);
      neighbors.setNext(buttonsFocus);
      return Unit.INSTANCE;
   }

   /**
    * Sets the buttons' previous target, which is always the layout row.
    */
   private static final Unit bindDocumentBindingCore(FocusRequester layoutFocus, FocusProperties neighbors) {
      neighbors.setPrevious(layoutFocus);
      return Unit.INSTANCE;
   }

   /**
    * This is the restart body. Setting bit 0 of changed forces the body to run even if no argument
    * differs.
    */
   private static final Unit renderContentCore(PdfImportUiState state, AppColors colors, PdfThumbnails thumbnails,
         boolean compact, float gridSize, Function1 onEvent, Modifier modifier, int changed, int defaults,
         Composer composer, int force) {
      PdfImportContent_iHT_50w(state, colors, thumbnails, compact, gridSize, onEvent, modifier, composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Draws the title and description in a column, with the collapsing modifier from the header.
    * The mask 0x13 keeps force and the two "same" bits, and 18 is 0x12, so the heading is skipped
    * only when colors and header are both unchanged and force is clear.
    */
   private static final void PdfImportHeading(AppColors colors, CollapsingHeader header, Composer composer, int changed) {
      Composer runtime = (Composer) composer;
      runtime.startRestartGroup(440505998);
      int dirty;
      if ((changed & 6) == 0) {
         // Bit 3 of the colors slot selects changedInstance instead of changedObject for this
         // comparison.
         dirty = (((changed & 8) == 0 ? runtime.changed(colors) : runtime.changedInstance(colors)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= runtime.changed(header) ? 32 : 16;
      }
      if (runtime.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Modifier empty = Modifier.Companion;
         Modifier collapsingModifier = CollapsingHeaderKt.collapsing(empty, header);
         float start = PrimitiveResources_androidKt.dimensionResource(R.dimen.pdf_import_inset, runtime, 0);
         float end = PrimitiveResources_androidKt.dimensionResource(R.dimen.pdf_import_inset, runtime, 0);
         Sizes sizes = Sizes.INSTANCE;
         float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
         // The bottom padding is the tiny plus the small content padding, which separates the
         // heading from the filter field.
         Modifier paddedModifier = PaddingModifiers.paddingWithDefaults(collapsingModifier, start, 0.0F, end,
               sizes.getContentPaddingTiny_D9Ej5fM() + contentPaddingSmall, 2);
         MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), runtime, 0);
         int hashCode = Long.hashCode(runtime.getCompoundKeyHash());
         CompositionLocalMap locals = runtime.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materialize(runtime, paddedModifier);
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         runtime.startReusableNode();
         if (runtime.getInserting()) {
            runtime.createNode(factory);
         } else {
            runtime.useNode();
         }
         ComposeHelpers.setNodeValue(runtime, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
         ComposeHelpers.setNodeValue(runtime, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         ComposeHelpers.setNodeKeyHash(runtime, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
         ComposeHelpers.runNodeHook(runtime, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         ComposeHelpers.setNodeValue(runtime, materialized, ComposeUiNode.Companion.getSetModifier());
         String title = StringResources.string(R.string.pdf_import_title, runtime);
         long titleColor = ColorKt.Color(colors.getForeground());
         long titleSize = TextUnitKt.getSp(24);
         long titleLineHeight = TextUnitKt.getSp(30);
         FontWeight titleWeight = FontWeight.Companion.getBold();
         // The title is announced as a heading
         Object titleSemantics = runtime.rememberedValue();
         if (titleSemantics == Composer.Companion.getEmpty()) {
            titleSemantics = new NoCaptureLambda((byte) 3);
            runtime.updateRememberedValue(titleSemantics);
         }
         TextComposables.text(title, SemanticsModifierKt.semantics(empty, false, (Function1) titleSemantics), titleColor,
               titleSize, titleWeight, 0L, null, titleLineHeight, 0, false, 0, 0, null, runtime, 199680, 6, 130000);
         String description = StringResources.string(R.string.pdf_import_description, runtime);
         long descriptionColor = ColorKt.Color(colors.getSubdued());
         long descriptionSize = TextUnitKt.getSp(14);
         long descriptionLineHeight = TextUnitKt.getSp(18);
         TextComposables.text(description,
               PaddingModifiers.paddingWithDefaults(empty, 0.0F, sizes.getContentPaddingTiny_D9Ej5fM(), 0.0F, 0.0F, 13),
               descriptionColor, descriptionSize, null, 0L, null, descriptionLineHeight, 0, false, 0, 0, null, runtime,
               3072, 6, 130032);
         runtime.endNode();
      } else {
         runtime.skipToGroupEnd();
      }
      ScopeUpdateScope scope = runtime.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PdfImportHeadingRestarter(colors, header, changed));
      }
   }

   /**
    * Marks the receiver as a heading by storing Unit under the HEADING key.
    */
   private static final Unit applyHeadingSemanticsCore(SemanticsPropertyReceiver receiver) {
      KProperty[] delegatedProperties = SemanticsDelegates.DELEGATED_PROPERTIES;
      SemanticsPropertyKey headingKey = SemanticsProperties.INSTANCE.getHeading();
      Unit unit = Unit.INSTANCE;
      receiver.set(headingKey, unit);
      return unit;
   }

   private static final Unit renderHeadingCore(AppColors colors, CollapsingHeader header, int changed,
         Composer composer, int force) {
      // Re-runs the heading with the force bit set, so it recomposes even if the arguments are
      // equal.
      PdfImportHeading(colors, header, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public forwarder to the private screen restart body.
    */
   public static Unit invokeRenderContent(PdfImportUiState state, AppColors colors, PdfThumbnails thumbnails,
         boolean compact, float gridSize, Function1 onEvent, Modifier modifier, int changed, int defaults,
         Composer composer, int force) {
      return renderContentCore(state, colors, thumbnails, compact, gridSize, onEvent, modifier, changed, defaults,
            composer, force);
   }

   /**
    * Public forwarder to the buttons' focus binding.
    */
   public static Unit invokeBindDocumentBinding(FocusRequester layoutFocus, FocusProperties neighbors) {
      return bindDocumentBindingCore(layoutFocus, neighbors);
   }

   /**
    * Public forwarder to the heading semantics.
    */
   public static Unit invokeApplyHeadingSemantics(SemanticsPropertyReceiver receiver) {
      return applyHeadingSemanticsCore(receiver);
   }

   /**
    * Public forwarder to the filter field's focus binding.
    */
   public static Unit invokeBindDocumentTarget(PdfImportUiState state, FocusRequester gridFocus, FocusRequester layoutFocus,
         FocusProperties neighbors) {
      return bindDocumentTargetCore(state, gridFocus, layoutFocus, neighbors);
   }

   /**
    * Public forwarder to the layout row's focus binding.
    */
   public static Unit invokeBindDocumentTargets(PdfImportUiState state, FocusRequester gridFocus,
         FocusRequester filterFocus, FocusRequester buttonsFocus, FocusProperties neighbors) {
      return bindDocumentTargetsCore(state, gridFocus, filterFocus, buttonsFocus, neighbors);
   }

   /**
    * Public forwarder to the heading restart body.
    */
   public static Unit invokeRenderHeading(AppColors colors, CollapsingHeader header, int changed, Composer composer,
         int force) {
      return renderHeadingCore(colors, header, changed, composer, force);
   }

   /**
    * Public forwarder to readHeaderCollapsed.
    */
   public static boolean invokeReadHeaderCollapsed(LazyGridState scrollState) {
      return readHeaderCollapsed(scrollState);
   }
}
