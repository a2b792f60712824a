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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;
import unnamed.ComposeFunction2Adapter;
import unnamed.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import unnamed.PaddingModifiers;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.StringResources;
import unnamed.TextComposables;
import androidx.compose.ui.text.TextStyle;
import unnamed.TextDisplay;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.UpdateCall;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class PdfLayoutRowKt {
   // Layouts in the order of the segmented buttons
   private static final List<PdfPageLayout> layoutOrder;

   static {
      layoutOrder = ArraysKt.asList(new PdfPageLayout[]{PdfPageLayout.Grid, PdfPageLayout.Vertical, PdfPageLayout.Horizontal});
   }

   /**
    * The layout is compared by its ordinal, so two layouts count as equal when their enum
    * positions match. The mask 0x493 keeps force and the "same" bits of the four slots, and 1170
    * is 0x492, so the body is skipped only when layout, colors, onEvent and modifier are all
    * unchanged.
    */
   public static final void PdfLayoutRow(PdfPageLayout layout, AppColors colors,
         Function1<? super PdfImportViewModel.UIEvent, Unit> onEvent, Modifier modifier, Composer composer,
         int changed, int defaults) {
      Composer runtime = (Composer) composer;
      runtime.startRestartGroup(-1019357805);
      // Change-tracking bits for each parameter
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (runtime.changed(layout.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? runtime.changed(colors) : runtime.changedInstance(colors)) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= runtime.changedInstance(onEvent) ? 256 : 128;
      }
      // Bit 3 of defaults marks the fourth parameter, the modifier, as omitted; its slot is then
      // set to 0xc00, which counts as unchanged.
      int modifierDefault = defaults & 8;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         resolvedModifier = modifier;
      } else if ((changed & 0xc00) == 0) {
         resolvedModifier = modifier;
         dirty |= runtime.changed(modifier) ? 2048 : 1024;
      } else {
         resolvedModifier = modifier;
      }
      if (runtime.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         Modifier empty = Modifier.Companion;
         if (modifierDefault != 0) {
            resolvedModifier = empty;
         }
         // The options are rebuilt on each run of the body with freshly resolved labels, in the
         // same order as layoutOrder.
         List options = ArraysKt.asList(new SegmentedOption[]{
               new SegmentedOption(R.drawable.ic_pdf_layout_grid,
                     StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_grid, runtime)),
               new SegmentedOption(R.drawable.ic_pdf_layout_vertical,
                     StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_vertical, runtime)),
               new SegmentedOption(R.drawable.ic_pdf_layout_horizontal,
                     StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_horizontal, runtime))});
         Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
         Modifier widthModifier = resolvedModifier.then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
         float inset = PrimitiveResources_androidKt.dimensionResource(com.dalvavel.concepts.pdf.R.dimen.pdf_import_inset, runtime, 0);
         Sizes sizes = Sizes.INSTANCE;
         // The horizontal padding is the screen inset, which lines the row up with the heading;
         // the vertical padding is the small content padding.
         Modifier paddedModifier = PaddingModifiers.paddingSymmetric(widthModifier, inset, sizes.getContentPaddingSmall_D9Ej5fM());
         MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, runtime, 48);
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
         String label = StringResources.string(com.dalvavel.concepts.pdf.R.string.pdf_import_layout_label, runtime);
         long labelColor = ColorKt.Color(colors.getSubdued());
         TextStyle labelStyle;
         labelStyle = TextDisplay.style(0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), null, 0L, 0, 0L, 16777209);
         TextComposables.text(label,
               PaddingModifiers.paddingWithDefaults(empty, 0.0F, 0.0F, sizes.getContentPadding_D9Ej5fM(), 0.0F, 11),
               labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, runtime, 0, 1572864, 65528);
         // Vertical gives 1 here; a layout missing from the list would give -1.
         int selectedIndex = layoutOrder.indexOf(layout);
         // An onEvent slot of 256 means the callback changed, so the remembered select handler
         // must be rebuilt to capture the new one.
         int eventChanged = (dirty & 0x380) == 256 ? 1 : 0;
         Object onSelect = runtime.rememberedValue();
         if (eventChanged != 0 || onSelect == Composer.Companion.getEmpty()) {
            onSelect = new UpdateCall(onEvent, (byte) 29);
            runtime.updateRememberedValue(onSelect);
         }
         SegmentedIconButtonsKt.SegmentedIconButtons(options, selectedIndex, (Function1) onSelect, colors,
               new LayoutWeightElement(1.0F, true), runtime,
               dirty << 6 & 0x1c00 | (SegmentedOption.$stable | AppColors.$stable << 9), 0);
         runtime.endNode();
      } else {
         runtime.skipToGroupEnd();
      }
      // It holds the original changed and defaults, so a restart substitutes the default modifier
      // again.
      ScopeUpdateScope scope = runtime.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeFunction2Adapter(layout, colors, onEvent, resolvedModifier, changed, defaults, (byte) 4));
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
         Modifier modifier, int changed, int defaults, Composer composer, int force) {
      PdfLayoutRow(layout, colors, onEvent, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Public forwarder to the private row restart body.
    */
   public static Unit invokeRenderLayoutRow(PdfPageLayout layout, AppColors colors, Function1 onEvent,
         Modifier modifier, int changed, int defaults, Composer composer, int force) {
      return renderLayoutRowCore(layout, colors, onEvent, modifier, changed, defaults, composer, force);
   }

   /**
    * Public forwarder to the button selection handler.
    */
   public static Unit invokeSelectLayout(Function1 onEvent, int index) {
      return selectLayoutCore(onEvent, index);
   }
}
