/*
 * Draws a full-width row with a label and three segmented icon buttons for choosing how PDF pages
 * are laid out. The selected button is found by looking the current layout up in layoutOrder, and
 * a tapped button's index is mapped back through the same list into a LayoutSelected event sent to
 * onEvent. The usual change bits decide whether the row is recomposed, and a restart scope can
 * redraw it with the original arguments.
 */
package com.dalvavel.concepts.pdf.compose;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.compose.SegmentedIconButtonsKt;
import com.dalvavel.concepts.compose.SegmentedOption;
import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.pdf.PdfImportViewModel;
import com.dalvavel.concepts.pdf.model.PdfPageLayout;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.ColorConversions;
import unnamed.ComposeFunction2Adapter;
import unnamed.ComposeHelpers;
import unnamed.ComposerApi;
import unnamed.ComposerRuntime;
import unnamed.ComposerSentinels;
import unnamed.DimensionResources;
import unnamed.EmptyModifier;
import unnamed.FillModifiers;
import unnamed.IndexOverflowHelper;
import unnamed.LocalsMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeFactory;
import unnamed.PaddingModifiers;
import unnamed.RecomposeFlags;
import unnamed.RestartScope;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.TextStyleSpec;
import unnamed.TextUnits;
import unnamed.TextWeight;
import unnamed.UiModifier;
import unnamed.UiNodeSetters;
import unnamed.UpdateCall;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;

public final class PdfLayoutRowKt {
   // Layouts in the order of the segmented buttons
   private static final List<PdfPageLayout> layoutOrder;

   static {
      layoutOrder = IndexOverflowHelper.asList(new PdfPageLayout[]{PdfPageLayout.Grid, PdfPageLayout.Vertical, PdfPageLayout.Horizontal});
   }

   /**
    * The layout is compared by its ordinal, so two layouts count as equal when their enum
    * positions match. The mask 0x493 keeps force and the "same" bits of the four slots, and 1170
    * is 0x492, so the body is skipped only when layout, colors, onEvent and modifier are all
    * unchanged.
    */
   public static final void PdfLayoutRow(PdfPageLayout layout, AppColors colors,
         Function1<? super PdfImportViewModel.UIEvent, Unit> onEvent, UiModifier modifier, ComposerApi composer,
         int changed, int defaults) {
      ComposerRuntime runtime = (ComposerRuntime) composer;
      runtime.startRestartGroup(-1019357805);
      // Change-tracking bits for each parameter
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (runtime.changedInt(layout.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? runtime.changedObject(colors) : runtime.changedInstance(colors)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= runtime.changedInstance(onEvent) ? 256 : 128;
      }
      // Bit 3 of defaults marks the fourth parameter, the modifier, as omitted; its slot is then
      // set to 0xc00, which counts as unchanged.
      int modifierDefault = defaults & 8;
      UiModifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         resolvedModifier = modifier;
      } else if ((changed & 0xc00) == 0) {
         resolvedModifier = modifier;
         dirty |= runtime.changedObject(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }
      if (runtime.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         UiModifier empty = EmptyModifier.INSTANCE;
         if (modifierDefault != 0) {
            resolvedModifier = empty;
         }
         // The options are rebuilt on each run of the body with freshly resolved labels, in the
         // same order as layoutOrder.
         List options = IndexOverflowHelper.asList(new SegmentedOption[]{
               new SegmentedOption(R.drawable.ic_pdf_layout_grid,
                     StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_grid, runtime)),
               new SegmentedOption(R.drawable.ic_pdf_layout_vertical,
                     StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_vertical, runtime)),
               new SegmentedOption(R.drawable.ic_pdf_layout_horizontal,
                     StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_horizontal, runtime))});
         VerticalAlignment alignment = Alignments.VERTICAL_CENTER;
         UiModifier widthModifier = resolvedModifier.combine(FillModifiers.FILL_MAX_WIDTH);
         float inset = DimensionResources.dimension(runtime, com.dalvavel.concepts.pdf.R.dimen.pdf_import_inset);
         Sizes sizes = Sizes.INSTANCE;
         // The horizontal padding is the screen inset, which lines the row up with the heading;
         // the vertical padding is the small content padding.
         UiModifier paddedModifier = PaddingModifiers.paddingSymmetric(widthModifier, inset, sizes.getContentPaddingSmall_D9Ej5fM());
         RowPolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.START, alignment, runtime, 48);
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
         String label = StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_label, runtime);
         long labelColor = ColorConversions.toComposeColor(colors.getSubdued());
         TextStyleSpec labelStyle;
         labelStyle = new TextStyleSpec(0L, TextUnits.sp(14), TextWeight.LABEL, null, 0L, 0, 0L, 16777209);
         TextComposables.text(label,
               PaddingModifiers.paddingWithDefaults(empty, 0.0F, 0.0F, sizes.getContentPadding_D9Ej5fM(), 0.0F, 11),
               labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, runtime, 0, 1572864, 65528);
         // Vertical gives 1 here; a layout missing from the list would give -1.
         int selectedIndex = layoutOrder.indexOf(layout);
         // An onEvent slot of 256 means the callback changed, so the remembered select handler
         // must be rebuilt to capture the new one.
         int eventChanged = (dirty & 0x380) == 256 ? 1 : 0;
         Object onSelect = runtime.rememberedValue();
         if (eventChanged != 0 || onSelect == ComposerSentinels.EMPTY) {
            onSelect = new UpdateCall(onEvent, (byte) 29);
            runtime.updateRememberedValue(onSelect);
         }
         SegmentedIconButtonsKt.SegmentedIconButtons(options, selectedIndex, (Function1) onSelect, colors,
               new WeightModifier(1.0F, true), runtime,
               dirty << 6 & 0x1c00 | (SegmentedOption.$stable | AppColors.$stable << 9), 0);
         runtime.end(true);
      } else {
         runtime.skipToGroupEnd();
      }
      // It holds the original changed and defaults, so a restart substitutes the default modifier
      // again.
      RestartScope scope = runtime.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposeFunction2Adapter(layout, colors, onEvent, resolvedModifier, changed, defaults, (byte) 4);
      }
   }

   /**
    * Turns a button index back into a layout through layoutOrder; for example, 2 sends
    * LayoutSelected with Horizontal. The index is expected to be in the range 0 to 2.
    */
   private static final Unit selectLayoutCore(Function1 onEvent, int index) {
      onEvent.invoke(new PdfImportViewModel.UIEvent.LayoutSelected(layoutOrder.get(index)));
      return Unit.INSTANCE;
   }

   /**
    * This is the restart body; setting bit 0 of changed forces the row to recompose.
    */
   private static final Unit renderLayoutRowCore(PdfPageLayout layout, AppColors colors, Function1 onEvent,
         UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
      PdfLayoutRow(layout, colors, onEvent, modifier, composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Public forwarder to the private row restart body.
    */
   public static Unit invokeRenderLayoutRow(PdfPageLayout layout, AppColors colors, Function1 onEvent,
         UiModifier modifier, int changed, int defaults, ComposerApi composer, int force) {
      return renderLayoutRowCore(layout, colors, onEvent, modifier, changed, defaults, composer, force);
   }

   /**
    * Public forwarder to the button selection handler.
    */
   public static Unit invokeSelectLayout(Function1 onEvent, int index) {
      return selectLayoutCore(onEvent, index);
   }
}
