/*
 * Lays out the PDF import action buttons: a primary button that imports the selected items, plus a
 * secondary button that either imports everything or clears the selection, depending on whether
 * anything is selected. PdfImportButtons picks a column or a row container and calls
 * ImportButtons, which in turn calls SecondaryButton. Each of the three compares its arguments
 * with the previous composition, packs the result into a dirty bitmask, and skips its body when
 * nothing changed. Taps reach the caller only through sendUiEvent, wrapped in remembered
 * callbacks, and each composable registers a restart block so the composer can re-run it with the
 * same arguments.
 */
package com.dalvavel.concepts.pdf.compose;

import com.dalvavel.concepts.compose.OverlaysKt;
import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.pdf.PdfImportViewModel;
import com.dalvavel.concepts.pdf.R;
import com.dalvavel.concepts.pdf.model.PdfImportUiState;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Alignment;
import unnamed.ArrangementCallback;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import unnamed.EventCallback;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import unnamed.ImportButtonsRestart;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PdfImportButtonsRestart;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.RowKt;
import unnamed.SecondaryButtonRestart;
import unnamed.SpacedArrangement;
import unnamed.StringResources;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.LayoutWeightElement;

public final class PdfImportButtonsKt {
   /**
    * Draws the primary button and one of two secondary buttons inside whatever container node the
    * caller has already opened. Every parameter owns a three-bit slot in changed and dirty:
    * uiState uses 6, appColors uses 48 and 64, sendUiEvent uses 384, and modifier uses 3072.
    */
   private static final void ImportButtons(PdfImportUiState uiState, AppColors appColors,
         Function1<? super PdfImportViewModel.UIEvent, Unit> sendUiEvent, Modifier modifier, Composer composer, int changed) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-714939530);
      int dirty;
      // When the caller left uiState's slot zero, the composer compares the value itself and
      // records 4 if it differs or 2 if it is equal.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(uiState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         // The 64 bit asks for an identity comparison of appColors instead of an equality
         // comparison.
         dirty |= ((changed & 64) == 0 ? composerImpl.changed(appColors) : composerImpl.changedInstance(appColors)) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changedInstance(sendUiEvent) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
      }

      int trueFlag = 1;
      // Example: with every argument equal to last time, dirty is 2|16|128|1024 = 1170, so dirty &
      // 1171 equals 1170 and the body is skipped unless bit 1 forces execution.
      if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         String selectedText = StringResources.formatString(R.string.pdf_import_selected, new Object[]{uiState.getSelectedCount()}, composerImpl);
         int buy = appColors.getBuy();
         int white = appColors.getWhite();
         boolean importSelectedEnabled = uiState.getImportSelectedEnabled();
         int eventFlags = dirty & 896;
         // Only the 256 state means sendUiEvent itself changed; 128, or a value supplied by the
         // caller, keeps the remembered callbacks.
         int eventChanged = eventFlags == 256 ? 1 : 0;
         Object importSelected = composerImpl.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The callback is rebuilt on first composition, when the slot is empty, or when
         // sendUiEvent changed, so a tap never goes to a stale event sink.
         if (eventChanged != 0 || importSelected == empty) {
            importSelected = new EventCallback(sendUiEvent, (byte) 21);
            composerImpl.updateRememberedValue(importSelected);
         }

         // dirty >> 9 & 14 moves modifier's state bits from 2048/1024 down to 4/2, the slot that
         // the button's second flag word uses for modifier.
         OverlaysKt.ConceptsButton_6wls0P4((Function0) importSelected, null, buy, white, false, importSelectedEnabled, 0L, null,
               false, null, modifier, selectedText, composerImpl, 48, dirty >> 9 & 14, 976);
         // With nothing selected the secondary button imports everything, otherwise it clears the selection
         if (uiState.getSelection().isEmpty()) {
            // The two branches use distinct replace-group keys, so switching between them drops
            // the other branch's remembered callback instead of reusing it.
            composerImpl.startReplaceGroup(-20211103);
            String allText = StringResources.formatString(R.string.pdf_import_all, new Object[]{uiState.getImportAllCount()}, composerImpl);
            boolean importAllEnabled = uiState.getImportAllEnabled();
            int allChanged = eventFlags != 256 ? 0 : trueFlag;
            Object importAll = composerImpl.rememberedValue();
            if (allChanged != 0 || importAll == empty) {
               importAll = new EventCallback(sendUiEvent, (byte) 22);
               composerImpl.updateRememberedValue(importAll);
            }

            Function0 onImportAll = (Function0) importAll;
            int colorsFlags = AppColors.$stable << 6;
            // Shifting dirty left by 3 moves appColors' bits (32/16, plus 64) to 256/128/512 and
            // modifier's bits (2048/1024) to 16384/8192, which are SecondaryButton's slots for
            // those parameters.
            int shifted = dirty << 3;
            SecondaryButton(allText, importAllEnabled, appColors, onImportAll, modifier, composerImpl, shifted & 57344 | (colorsFlags | shifted & 896));
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(-19909411);
            // The clear label takes no count, unlike the two import labels.
            String clearText = StringResources.getString(R.string.pdf_import_clear, composerImpl);
            boolean clearEnabled = uiState.getClearEnabled();
            int clearChanged = eventFlags != 256 ? 0 : trueFlag;
            Object clear = composerImpl.rememberedValue();
            if (clearChanged != 0 || clear == empty) {
               clear = new EventCallback(sendUiEvent, (byte) 23);
               composerImpl.updateRememberedValue(clear);
            }

            Function0 onClear = (Function0) clear;
            int colorsFlags = AppColors.$stable << 6;
            int shifted = dirty << 3;
            SecondaryButton(clearText, clearEnabled, appColors, onClear, modifier, composerImpl, colorsFlags | shifted & 896 | shifted & 57344);
            composerImpl.endReplaceGroup();
         }
      } else {
         // Nothing changed, so the previously emitted buttons are kept as they are.
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
      // A restart block is attached only when the composer returns a scope; it re-invokes
      // ImportButtons with the original arguments and flags.
      if (restartScope != null) {
         restartScope.updateScope(new ImportButtonsRestart(uiState, appColors, sendUiEvent, modifier, changed, (byte) 7));
      }
   }

   /**
    * Each of these three helpers sends one fixed event object and returns Unit, so it can serve as
    * a no-argument click callback.
    */
   private static final Unit ImportButtons$lambda$0$0(Function1 sendUiEvent) {
      sendUiEvent.invoke(PdfImportViewModel.UIEvent.ImportSelectedTapped.INSTANCE);
      return Unit.INSTANCE;
   }

   private static final Unit ImportButtons$lambda$1$0(Function1 sendUiEvent) {
      sendUiEvent.invoke(PdfImportViewModel.UIEvent.ImportAllTapped.INSTANCE);
      return Unit.INSTANCE;
   }

   private static final Unit ImportButtons$lambda$2$0(Function1 sendUiEvent) {
      sendUiEvent.invoke(PdfImportViewModel.UIEvent.ClearTapped.INSTANCE);
      return Unit.INSTANCE;
   }

   private static final Unit ImportButtons$lambda$3(PdfImportUiState uiState, AppColors appColors, Function1 sendUiEvent,
         Modifier modifier, int changed, Composer composer, int force) {
      // OR-ing 1 into changed sets the force bit, so the restarted call runs its body even if
      // every argument compares equal.
      ImportButtons(uiState, appColors, sendUiEvent, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public entry point. In defaults, bit 8 marks modifier as omitted and bit 16 marks
    * importButtonsEnabled as omitted; omitted values become UiModifiers.DEFAULT and false.
    */
   public static final void PdfImportButtons(PdfImportUiState uiState, AppColors appColors, Function1<? super PdfImportViewModel.UIEvent, Unit> sendUiEvent, Modifier modifier, boolean importButtonsEnabled, Composer composer, int changed, int defaults) {
      // Calling getClass on a null reference throws NullPointerException, so the three required
      // arguments are rejected before any group is started.
      uiState.getClass();
      appColors.getClass();
      sendUiEvent.getClass();
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-1109955300);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(uiState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= ((changed & 64) == 0 ? composerImpl.changed(appColors) : composerImpl.changedInstance(appColors)) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changedInstance(sendUiEvent) ? 256 : 128;
      }

      int modifierDefault = defaults & 8;
      Modifier actualModifier;
      if (modifierDefault != 0) {
         // An omitted modifier gets the 3072 state, so it never counts as changed by itself.
         dirty |= 3072;
         actualModifier = modifier;
      } else if ((changed & 3072) == 0) {
         actualModifier = modifier;
         dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
      } else {
         actualModifier = modifier;
      }

      int enabledDefault = defaults & 16;
      if (enabledDefault != 0) {
         // The same applies to an omitted importButtonsEnabled, using the 24576 slot.
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composerImpl.changed(importButtonsEnabled) ? 16384 : 8192;
      }

      // 9363 covers the force bit plus the low state bit of all five slots; it equals 9362 only
      // when every argument is unchanged and execution is not forced.
      if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
         // Defaults are substituted only when the body runs; a skipped call never reads modifier
         // or importButtonsEnabled.
         if (modifierDefault != 0) {
            actualModifier = Modifier.Companion;
         }

         if (enabledDefault != 0) {
            importButtonsEnabled = false;
         }

         // The container spans the full width, then gets the pdf_import_inset dimension and the
         // small content padding as padding. The same small padding spaces the two buttons apart.
         Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         Modifier filled = actualModifier.then(fillWidth);
         float inset = PrimitiveResources_androidKt.dimensionResource(R.dimen.pdf_import_inset, composerImpl, 0);
         Sizes sizes = Sizes.INSTANCE;
         Modifier padded = PaddingModifiers.padding(filled, inset, sizes.getContentPaddingSmall_D9Ej5fM());
         float spacing = sizes.getContentPaddingSmall_D9Ej5fM();
         SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementCallback((byte) 11));
         // Stacked vertically as a column, otherwise side by side in a row with equal weights
         if (importButtonsEnabled) {
            // Column branch: both buttons are stacked, horizontally aligned, and each stretched to
            // full width.
            composerImpl.startReplaceGroup(275326887);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // On first insertion a fresh node is built from the factory; on later passes the
            // existing node is reused and only its properties are updated.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(factory);
            } else {
               composerImpl.useNode();
            }

            // Measure policy, locals, and key hash are set, and attach runs before the
            // materialized modifier is applied to the node.
            NodeUpdater.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            NodeUpdater.set(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.run(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // Children get the fill-width modifier with state 3072, meaning static. The uiState,
            // appColors, and sendUiEvent bits pass through unchanged.
            ImportButtons(uiState, appColors, sendUiEvent, fillWidth, composerImpl, dirty & 14 | 3072 | AppColors.$stable << 3 | dirty & 112 | dirty & 896);
            // endGroup(true) closes the node; endGroup(false) closes the replace group.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         } else {
            // Row branch: the buttons sit side by side and are vertically aligned.
            composerImpl.startReplaceGroup(275490412);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(factory);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            NodeUpdater.set(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            NodeUpdater.run(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // Each button gets weight 1, so the two split the row width equally. Modifier's slot
            // is left zero because a new WeightModifier is built on every pass, so ImportButtons
            // compares it itself.
            ImportButtons(uiState, appColors, sendUiEvent, new LayoutWeightElement(1.0F, true), composerImpl, dirty & 14 | AppColors.$stable << 3 | dirty & 112 | dirty & 896);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         }
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
      // The restart block stores actualModifier and importButtonsEnabled together with the
      // original changed and defaults words.
      if (restartScope != null) {
         restartScope.updateScope(new PdfImportButtonsRestart(uiState, appColors, sendUiEvent, actualModifier, importButtonsEnabled, changed, defaults, (byte) 0));
      }
   }

   private static final Unit PdfImportButtons$lambda$2(PdfImportUiState uiState, AppColors appColors, Function1 sendUiEvent,
         Modifier modifier, boolean importButtonsEnabled, int changed, int defaults, Composer composer, int force) {
      PdfImportButtons(uiState, appColors, sendUiEvent, modifier, importButtonsEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Draws a button in the secondary and foreground colors. The parameter slots are text 6,
    * enabled 48, appColors 384/512, onClick 3072, and modifier 24576.
    */
   private static final void SecondaryButton(String text, boolean enabled, AppColors appColors, Function0<Unit> onClick, Modifier modifier, Composer composer, int changed) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-1753151718);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(enabled) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= ((changed & 512) == 0 ? composerImpl.changed(appColors) : composerImpl.changedInstance(appColors)) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
      }

      if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
         int secondary = appColors.getSecondary();
         int foreground = appColors.getForeground();
         // The flag words are repacked for the button: onClick 2048/1024 becomes 4/2, enabled
         // 32/16 becomes 131072/65536, modifier 16384/8192 becomes 4/2 in the second word, and
         // text 4/2 becomes 32/16.
         OverlaysKt.ConceptsButton_6wls0P4(onClick, null, secondary, foreground, false, enabled, 0L, null, false, null, modifier, text, composerImpl, dirty >> 9 & 14 | 48 | dirty << 12 & 458752, dirty >> 12 & 14 | dirty << 3 & 112, 976);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
      if (restartScope != null) {
         // The restart block re-runs SecondaryButton with the same text, state, colors, callback,
         // and modifier.
         restartScope.updateScope(new SecondaryButtonRestart(text, enabled, appColors, onClick, modifier, changed));
      }
   }

   private static final Unit SecondaryButton$lambda$0(String text, boolean enabled, AppColors appColors, Function0 onClick,
         Modifier modifier, int changed, Composer composer, int force) {
      // The force bit makes the restarted button redraw even when every argument is unchanged.
      SecondaryButton(text, enabled, appColors, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public wrappers expose the private event and restart lambdas to the callback and restart
    * classes that reference them.
    */
   public static Unit onImportSelected(Function1 sendUiEvent) {
      return ImportButtons$lambda$0$0(sendUiEvent);
   }

   public static Unit restartSecondaryButton(String text, boolean enabled, AppColors appColors, Function0 onClick, Modifier modifier, int changed, Composer composer, int force) {
      return SecondaryButton$lambda$0(text, enabled, appColors, onClick, modifier, changed, composer, force);
   }

   /**
    * Passes defaults through unchanged, so omitted arguments are substituted again on every
    * restart.
    */
   public static Unit restartPdfImportButtons(PdfImportUiState uiState, AppColors appColors, Function1 sendUiEvent, Modifier modifier, boolean importButtonsEnabled, int changed, int defaults,
         Composer composer, int force) {
      return PdfImportButtons$lambda$2(uiState, appColors, sendUiEvent, modifier, importButtonsEnabled, changed, defaults, composer, force);
   }

   public static Unit restartImportButtons(PdfImportUiState uiState, AppColors appColors, Function1 sendUiEvent, Modifier modifier, int changed, Composer composer, int force) {
      return ImportButtons$lambda$3(uiState, appColors, sendUiEvent, modifier, changed, composer, force);
   }

   public static Unit onClear(Function1 sendUiEvent) {
      return ImportButtons$lambda$2$0(sendUiEvent);
   }

   public static Unit onImportAll(Function1 sendUiEvent) {
      return ImportButtons$lambda$1$0(sendUiEvent);
   }
}
