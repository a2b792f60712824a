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

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.ColorConversions;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposerApi;
import unnamed.ComposerRuntime;
import unnamed.ComposerSentinels;
import unnamed.DimensionResources;
import unnamed.EmptyModifier;
import unnamed.EmptySentinel;
import unnamed.FillModifiers;
import unnamed.FocusHandle;
import unnamed.FocusNeighbors;
import unnamed.FocusPropertyModifiers;
import unnamed.ListScrollState;
import unnamed.ListScrollStates;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.NestedScrollModifiers;
import unnamed.NoCaptureLambda;
import unnamed.NodeFactory;
import unnamed.PaddingModifiers;
import unnamed.PdfImportContentRestarter;
import unnamed.PdfImportHeadingRestarter;
import unnamed.PropertyReference;
import unnamed.QuadCaptureLambda;
import unnamed.RecomposeFlags;
import unnamed.RestartScope;
import unnamed.ScrollStateLambda;
import unnamed.SemanticsDelegates;
import unnamed.SemanticsKey;
import unnamed.SemanticsKeys;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsReceiver;
import unnamed.SingleCaptureLambda;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.TextHelpers;
import unnamed.TextUnits;
import unnamed.TextWeight;
import unnamed.TripleCaptureLambda;
import unnamed.UiModifier;
import unnamed.UiNodeSetters;
import unnamed.WeightModifier;

public final class PdfImportContentKt {
   /**
    * Changed and defaults are caller bitmasks, with one 3-bit slot per parameter starting at bit
    * 1, plus bit 0 as a force flag. Where the caller left a slot at zero, the runtime compares the
    * argument with the last one and sets the lower bit (2, 16, 128, ...) when it is the same, or
    * the higher bit (4, 32, 256, ...) when it changed.
    */
   public static final void PdfImportContent_iHT_50w(PdfImportUiState state, AppColors colors,
         PdfThumbnails thumbnails, boolean compact, float gridSize,
         Function1<? super PdfImportViewModel.UIEvent, Unit> onEvent, UiModifier modifier, ComposerApi composer,
         int changed, int defaults) {
      ComposerRuntime runtime = (ComposerRuntime) composer;
      runtime.startRestartGroup(1631792759);
      // Change-tracking bits for each parameter
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (runtime.changedObject(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? runtime.changedObject(colors) : runtime.changedInstance(colors)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= runtime.changedInstance(thumbnails) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= runtime.changedBoolean(compact) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= runtime.changedFloat(gridSize) ? 16384 : 8192;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= runtime.changedInstance(onEvent) ? 131072 : 65536;
      }
      // Bit 6 of defaults marks the seventh parameter, the modifier, as omitted; its slot is then
      // forced to 0x180000 so it always counts as unchanged.
      int modifierDefault = defaults & 0x40;
      UiModifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 0x180000;
         resolvedModifier = modifier;
      } else if ((0x180000 & changed) == 0) {
         resolvedModifier = modifier;
         dirty |= runtime.changedObject(modifier) ? 1048576 : 524288;
      } else {
         resolvedModifier = modifier;
      }
      // The mask 0x92493 keeps bit 0 and the "same" bit of every slot, and 599186 is 0x92492, so
      // the body is skipped only when all seven slots read unchanged and force is clear; if the
      // state changed, its slot holds 4, bit 1 is clear and the body runs.
      if (runtime.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
         UiModifier empty = EmptyModifier.INSTANCE;
         if (modifierDefault != 0) {
            resolvedModifier = empty;
         }
         // Each rememberedValue call reads the next remembered slot, so these reads must keep this
         // order; EMPTY means first composition, and a new handle is then taken from
         // TextHelpers.collectInto.
         Object filterFocusValue = runtime.rememberedValue();
         EmptySentinel emptyValue = ComposerSentinels.EMPTY;
         FocusHandle filterFocus = (FocusHandle) (filterFocusValue == emptyValue ? TextHelpers.collectInto(runtime) : filterFocusValue);
         Object layoutFocusValue = runtime.rememberedValue();
         FocusHandle layoutFocus = (FocusHandle) (layoutFocusValue == emptyValue ? TextHelpers.collectInto(runtime) : layoutFocusValue);
         Object gridFocusValue = runtime.rememberedValue();
         FocusHandle gridFocus = (FocusHandle) (gridFocusValue == emptyValue ? TextHelpers.collectInto(runtime) : gridFocusValue);
         Object buttonsFocusValue = runtime.rememberedValue();
         FocusHandle buttonsFocus = (FocusHandle) (buttonsFocusValue == emptyValue ? TextHelpers.collectInto(runtime) : buttonsFocusValue);
         Object focusStateValue = runtime.rememberedValue();
         if (focusStateValue == emptyValue) {
            focusStateValue = new FieldFocusState();
            runtime.updateRememberedValue(focusStateValue);
         }
         FieldFocusState focusState = (FieldFocusState) focusStateValue;
         // This one scroll state is shared by the header and the page grid.
         ListScrollState scrollState = ListScrollStates.rememberScrollState(0, 0, runtime, 3);
         PdfImportDocument document = state.getDocument();
         // Keyed on the document identifier, which is null with no document, so going from no
         // document to one also counts as a change.
         boolean documentChanged = runtime.changedObject(document != null ? document.getIdentifier() : null);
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
         UiModifier columnModifier = NestedScrollModifiers.nestedScroll(
               FieldFocusKt.clearFocusOnPressOutside(resolvedModifier.combine(FillModifiers.FILL_MAX_SIZE), focusState, runtime, 48),
               header.getConnection(), null);
         ColumnPolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.HORIZONTAL_START, runtime, 0);
         int hashCode = Long.hashCode(runtime.compoundKeyHash);
         LocalsMap locals = runtime.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(runtime, columnModifier);
         NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
         // A node is created on first composition and reused afterwards; its measure policy,
         // locals, key hash and modifier are then written in a fixed order.
         runtime.startReusableNode();
         if (runtime.inserting) {
            runtime.createNode(factory);
         } else {
            runtime.useNode();
         }
         ComposeHelpers.setNodeValue(runtime, policy, UiNodeSetters.SET_MEASURE_POLICY);
         ComposeHelpers.setNodeValue(runtime, locals, UiNodeSetters.SET_LOCALS);
         ComposeHelpers.setNodeKeyHash(runtime, hashCode, UiNodeSetters.SET_KEY_HASH);
         ComposeHelpers.runNodeHook(runtime, UiNodeSetters.NODE_HOOK);
         ComposeHelpers.setNodeValue(runtime, materialized, UiNodeSetters.SET_MODIFIER);
         int colorsStable = AppColors.$stable;
         // Shifting right by 3 moves the colors slot to slot 0 of PdfImportHeading; the header
         // slot is left zero, so the heading compares it itself.
         PdfImportHeading(colors, header, runtime, colorsStable | dirty >> 3 & 0xe);
         String filterText = state.getFilterText();
         PageRangeFilter.ParseResult filter = state.getFilter();
         PdfImportDocument document1 = state.getDocument();
         int pageCount = document1 != null ? document1.getPageCount() : 0;
         int hiddenSelectedCount = state.getHiddenSelectedCount();
         UiModifier filterModifier = ComposeHelpers.withFocusHandle(empty, filterFocus);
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
         UiModifier filterFieldModifier = FocusPropertyModifiers.focusProperties(filterModifier, (Function1) filterFocusProperties);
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
            runtime.end(false);
         } else {
            runtime.startReplaceGroup(1243386429);
            // The grid takes the remaining height through the weight modifier, and it gets
            // !compact as well as compact. Its flag words move thumbnails, colors, onEvent and
            // compact into their new slots, and they set fixed flags on the three focus handles.
            PdfPageGridKt.PdfPageGrid_Is8YaOc(document2, state.getVisiblePages(), state.getWidthDp(),
                  state.getScrollTo(), state.getSelection(), thumbnails, colors, !compact, onEvent, metrics,
                  new WeightModifier(1.0F, true), compact, scrollState, filterFocus, layoutFocus, gridFocus, runtime,
                  shiftedDirty & 0x70000 | colorsStable << 18 | dirty << 15 & 0x380000 | shiftedDirty & 0xe000000,
                  dirty >> 6 & 0x70 | 0x36c00, 0);
            Unit unit = Unit.INSTANCE;
            runtime.end(false);
         }
         PdfPageLayout layout = state.getLayout();
         UiModifier layoutModifier = ComposeHelpers.withFocusHandle(empty, layoutFocus);
         // The check is the same as for the filter field: a changed state forces a new lambda,
         // because the layout row's previous target depends on whether a document exists.
         int layoutStateChanged = stateDirty == 4 ? 1 : 0;
         Object layoutFocusProperties = runtime.rememberedValue();
         if (layoutStateChanged != 0 || layoutFocusProperties == emptyValue) {
            layoutFocusProperties = new QuadCaptureLambda(state, gridFocus, filterFocus, buttonsFocus, (byte) 18);
            runtime.updateRememberedValue(layoutFocusProperties);
         }
         UiModifier layoutRowModifier = FocusPropertyModifiers.focusProperties(layoutModifier, (Function1) layoutFocusProperties);
         int colorsStableShifted = colorsStable << 3;
         int colorsDirty = dirty & 0x70;
         // Shifting right by 9 moves onEvent from slot 5 (bits 16-18) to slot 2 (bits 7-9), its
         // position in PdfLayoutRow; the layout slot stays zero, so the row compares the layout
         // itself.
         int eventDirty = dirty >> 9 & 0x380;
         PdfLayoutRowKt.PdfLayoutRow(layout, colors, onEvent, layoutRowModifier, runtime,
               colorsStableShifted | colorsDirty | eventDirty, 0);
         UiModifier buttonsModifier = ComposeHelpers.withFocusHandle(empty, buttonsFocus);
         Object buttonsFocusProperties = runtime.rememberedValue();
         // The lambda captures only the remembered layoutFocus handle, so it is built once and
         // never rebuilt.
         if (buttonsFocusProperties == emptyValue) {
            buttonsFocusProperties = new SingleCaptureLambda(layoutFocus, (byte) 1);
            runtime.updateRememberedValue(buttonsFocusProperties);
         }
         PdfImportButtonsKt.PdfImportButtons(state, colors, onEvent,
               FocusPropertyModifiers.focusProperties(buttonsModifier, (Function1) buttonsFocusProperties),
               columnCount == 1, runtime, stateDirty | colorsStableShifted | colorsDirty | eventDirty, 0);
         // Closes the column node opened above.
         runtime.end(true);
      } else {
         runtime.skipToGroupEnd();
      }
      // A restart scope is returned only when this group can recompose on its own. It then
      // re-invokes the screen with the original changed and defaults, not dirty, so the default
      // modifier is substituted again.
      RestartScope scope = runtime.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new PdfImportContentRestarter(state, colors, thumbnails, compact, gridSize, onEvent,
               resolvedModifier, changed, defaults);
      }
   }

   /**
    * Reports scrollState.isScrolled(); it is reachable through invokeReadHeaderCollapsed.
    */
   private static final boolean readHeaderCollapsed(ListScrollState scrollState) {
      return scrollState.isScrolled();
   }

   /**
    * Sets the filter field's next target. Without a document no grid is composed, so focus goes
    * straight to the layout row.
    */
   private static final Unit bindDocumentTargetCore(PdfImportUiState state, FocusHandle gridFocus, FocusHandle layoutFocus,
         FocusNeighbors neighbors) {
      neighbors.setNext(state.getDocument() == null ? layoutFocus : gridFocus);
      return Unit.INSTANCE;
   }

   /**
    * Sets the layout row's neighbours: previous is the filter field when there is no grid,
    * otherwise the grid, and next is always the buttons.
    */
   private static final Unit bindDocumentTargetsCore(PdfImportUiState state, FocusHandle gridFocus,
         FocusHandle filterFocus, FocusHandle buttonsFocus, FocusNeighbors neighbors) {
      neighbors.setPrevious(state.getDocument() == null ? filterFocus : gridFocus);
      neighbors.setNext(buttonsFocus);
      return Unit.INSTANCE;
   }

   /**
    * Sets the buttons' previous target, which is always the layout row.
    */
   private static final Unit bindDocumentBindingCore(FocusHandle layoutFocus, FocusNeighbors neighbors) {
      neighbors.setPrevious(layoutFocus);
      return Unit.INSTANCE;
   }

   /**
    * This is the restart body. Setting bit 0 of changed forces the body to run even if no argument
    * differs.
    */
   private static final Unit renderContentCore(PdfImportUiState state, AppColors colors, PdfThumbnails thumbnails,
         boolean compact, float gridSize, Function1 onEvent, UiModifier modifier, int changed, int defaults,
         ComposerApi composer, int force) {
      PdfImportContent_iHT_50w(state, colors, thumbnails, compact, gridSize, onEvent, modifier, composer,
            RecomposeFlags.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Draws the title and description in a column, with the collapsing modifier from the header.
    * The mask 0x13 keeps force and the two "same" bits, and 18 is 0x12, so the heading is skipped
    * only when colors and header are both unchanged and force is clear.
    */
   private static final void PdfImportHeading(AppColors colors, CollapsingHeader header, ComposerApi composer, int changed) {
      ComposerRuntime runtime = (ComposerRuntime) composer;
      runtime.startRestartGroup(440505998);
      int dirty;
      if ((changed & 6) == 0) {
         // Bit 3 of the colors slot selects changedInstance instead of changedObject for this
         // comparison.
         dirty = (((changed & 8) == 0 ? runtime.changedObject(colors) : runtime.changedInstance(colors)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= runtime.changedObject(header) ? 32 : 16;
      }
      if (runtime.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         EmptyModifier empty = EmptyModifier.INSTANCE;
         UiModifier collapsingModifier = CollapsingHeaderKt.collapsing(empty, header);
         float start = DimensionResources.dimension(runtime, R.dimen.pdf_import_inset);
         float end = DimensionResources.dimension(runtime, R.dimen.pdf_import_inset);
         Sizes sizes = Sizes.INSTANCE;
         float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
         // The bottom padding is the tiny plus the small content padding, which separates the
         // heading from the filter field.
         UiModifier paddedModifier = PaddingModifiers.paddingWithDefaults(collapsingModifier, start, 0.0F, end,
               sizes.getContentPaddingTiny_D9Ej5fM() + contentPaddingSmall, 2);
         ColumnPolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.HORIZONTAL_START, runtime, 0);
         int hashCode = Long.hashCode(runtime.compoundKeyHash);
         LocalsMap locals = runtime.currentLocals();
         UiModifier materialized = ModifierMaterializer.materialize(runtime, paddedModifier);
         NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
         runtime.startReusableNode();
         if (runtime.inserting) {
            runtime.createNode(factory);
         } else {
            runtime.useNode();
         }
         ComposeHelpers.setNodeValue(runtime, policy, UiNodeSetters.SET_MEASURE_POLICY);
         ComposeHelpers.setNodeValue(runtime, locals, UiNodeSetters.SET_LOCALS);
         ComposeHelpers.setNodeKeyHash(runtime, hashCode, UiNodeSetters.SET_KEY_HASH);
         ComposeHelpers.runNodeHook(runtime, UiNodeSetters.NODE_HOOK);
         ComposeHelpers.setNodeValue(runtime, materialized, UiNodeSetters.SET_MODIFIER);
         String title = StringResources.string(R.string.pdf_import_title, runtime);
         long titleColor = ColorConversions.toComposeColor(colors.getForeground());
         long titleSize = TextUnits.sp(24);
         long titleLineHeight = TextUnits.sp(30);
         TextWeight titleWeight = TextWeight.TITLE;
         // The title is announced as a heading
         Object titleSemantics = runtime.rememberedValue();
         if (titleSemantics == ComposerSentinels.EMPTY) {
            titleSemantics = new NoCaptureLambda((byte) 3);
            runtime.updateRememberedValue(titleSemantics);
         }
         TextComposables.text(title, SemanticsModifiers.semantics(empty, false, (Function1) titleSemantics), titleColor,
               titleSize, titleWeight, 0L, null, titleLineHeight, 0, false, 0, 0, null, runtime, 199680, 6, 130000);
         String description = StringResources.string(R.string.pdf_import_description, runtime);
         long descriptionColor = ColorConversions.toComposeColor(colors.getSubdued());
         long descriptionSize = TextUnits.sp(14);
         long descriptionLineHeight = TextUnits.sp(18);
         TextComposables.text(description,
               PaddingModifiers.paddingWithDefaults(empty, 0.0F, sizes.getContentPaddingTiny_D9Ej5fM(), 0.0F, 0.0F, 13),
               descriptionColor, descriptionSize, null, 0L, null, descriptionLineHeight, 0, false, 0, 0, null, runtime,
               3072, 6, 130032);
         runtime.end(true);
      } else {
         runtime.skipToGroupEnd();
      }
      RestartScope scope = runtime.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new PdfImportHeadingRestarter(colors, header, changed);
      }
   }

   /**
    * Marks the receiver as a heading by storing Unit under the HEADING key.
    */
   private static final Unit applyHeadingSemanticsCore(SemanticsReceiver receiver) {
      PropertyReference[] delegatedProperties = SemanticsDelegates.DELEGATED_PROPERTIES;
      SemanticsKey headingKey = SemanticsKeys.HEADING;
      Unit unit = Unit.INSTANCE;
      receiver.set(headingKey, unit);
      return unit;
   }

   private static final Unit renderHeadingCore(AppColors colors, CollapsingHeader header, int changed,
         ComposerApi composer, int force) {
      // Re-runs the heading with the force bit set, so it recomposes even if the arguments are
      // equal.
      PdfImportHeading(colors, header, composer, RecomposeFlags.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public forwarder to the private screen restart body.
    */
   public static Unit invokeRenderContent(PdfImportUiState state, AppColors colors, PdfThumbnails thumbnails,
         boolean compact, float gridSize, Function1 onEvent, UiModifier modifier, int changed, int defaults,
         ComposerApi composer, int force) {
      return renderContentCore(state, colors, thumbnails, compact, gridSize, onEvent, modifier, changed, defaults,
            composer, force);
   }

   /**
    * Public forwarder to the buttons' focus binding.
    */
   public static Unit invokeBindDocumentBinding(FocusHandle layoutFocus, FocusNeighbors neighbors) {
      return bindDocumentBindingCore(layoutFocus, neighbors);
   }

   /**
    * Public forwarder to the heading semantics.
    */
   public static Unit invokeApplyHeadingSemantics(SemanticsReceiver receiver) {
      return applyHeadingSemanticsCore(receiver);
   }

   /**
    * Public forwarder to the filter field's focus binding.
    */
   public static Unit invokeBindDocumentTarget(PdfImportUiState state, FocusHandle gridFocus, FocusHandle layoutFocus,
         FocusNeighbors neighbors) {
      return bindDocumentTargetCore(state, gridFocus, layoutFocus, neighbors);
   }

   /**
    * Public forwarder to the layout row's focus binding.
    */
   public static Unit invokeBindDocumentTargets(PdfImportUiState state, FocusHandle gridFocus,
         FocusHandle filterFocus, FocusHandle buttonsFocus, FocusNeighbors neighbors) {
      return bindDocumentTargetsCore(state, gridFocus, filterFocus, buttonsFocus, neighbors);
   }

   /**
    * Public forwarder to the heading restart body.
    */
   public static Unit invokeRenderHeading(AppColors colors, CollapsingHeader header, int changed, ComposerApi composer,
         int force) {
      return renderHeadingCore(colors, header, changed, composer, force);
   }

   /**
    * Public forwarder to readHeaderCollapsed.
    */
   public static boolean invokeReadHeaderCollapsed(ListScrollState scrollState) {
      return readHeaderCollapsed(scrollState);
   }
}
