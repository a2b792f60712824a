/*
 * Translates between engine and UI enums: brush options to tool dimensions, and tool identifiers
 * and eraser actions to tool id strings. It also flags the finger actions and multi-tap options
 * that count as unsupported. Switches that reach an unexpected constant call
 * Intrinsics.throwIllegalState() and fall back to null or false if it returns.
 */
package com.dalvavel.concepts.utility;

import com.dalvavel.concepts.brushes.BrushPackMetaDataKt;
import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.core.EraserActionKind;
import com.dalvavel.concepts.core.FingerActionKind;
import com.dalvavel.concepts.core.ToolDimension;
import com.dalvavel.concepts.core.ToolIdentifier;
import com.dalvavel.concepts.core.ToolPropertySet;
import com.dalvavel.concepts.core.ToolType;
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption;

import java.util.Locale;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoreXKt {
   public static final boolean unsupportedFingerAction(FingerActionKind kind) {
      // True when kind is in the collection built from FingerActionKind.LastTool.
      return CollectionsKt.listOf(FingerActionKind.LastTool).contains(kind);
   }

   public static final ToolDimension toDimension(BrushOption option) {
      // A null option and BrushOption.None both map to null, meaning no dimension.
      if (option == null) {
         return null;
      }

      switch(option) {
      case None:
         return null;
      case Size:
         return ToolDimension.Thickness;
      case Opacity:
         return ToolDimension.Opacity;
      case Smoothing:
         return ToolDimension.Smoothness;
      default:
         Intrinsics.throwIllegalState();
         return null;
      }
   }

   public static final String toolId(ToolIdentifier identifier) {
      UUID brushIdentifier = identifier.getBrushIdentifier();
      if (brushIdentifier != null) {
         String text = brushIdentifier.toString();
         if (text != null) {
            // Brush UUIDs are uppercased with Locale.ROOT so the id does not depend on the device
            // locale. Tools without a brush UUID use the built-in id of their type.
            return text.toUpperCase(Locale.ROOT);
         }
      }

      return BrushPackMetaDataKt.builtInToolId(identifier.getType());
   }

   public static final boolean brushOptionAvailable(ToolPropertySet propertySet, BrushOption brushOption) {
      boolean available;
      // The choice is made by ordinal, so reordering BrushOption changes the result. Ordinal 0 is
      // always available, and ordinals 1, 2 and 3 need a non-null thickness, opacity or smoothness
      // property.
      switch(brushOption.ordinal()) {
      case 0:
         available = true;
         break;
      case 1:
         available = propertySet.getThicknessProperty() != null;
         break;
      case 2:
         available = propertySet.getOpacityProperty() != null;
         break;
      case 3:
         available = propertySet.getSmoothnessProperty() != null;
         break;
      default:
         Intrinsics.throwIllegalState();
         return false;
      }

      return available;
   }

   public static final boolean unsupportedMultiTapOption(CanvasSettingsTouchInputElementMultiTapOption option) {
      return CollectionsKt.listOf(new CanvasSettingsTouchInputElementMultiTapOption[]{CanvasSettingsTouchInputElementMultiTapOption.TogglePrecisionGuide, CanvasSettingsTouchInputElementMultiTapOption.ToggleScreenRecording}).contains(option);
   }

   public static final String toolIdentifier(EraserActionKind kind) {
      ToolType dropdownType;
      // Ordinals 0 to 3 map to SoftEraser, Slice, Nudge and Eraser in that order, so the
      // EraserActionKind declaration order must stay in step with this switch.
      switch(kind.ordinal()) {
      case 0:
         dropdownType = ToolType.SoftEraser;
         break;
      case 1:
         dropdownType = ToolType.Slice;
         break;
      case 2:
         dropdownType = ToolType.Nudge;
         break;
      case 3:
         dropdownType = ToolType.Eraser;
         break;
      default:
         Intrinsics.throwIllegalState();
         return null;
      }

      return BrushPackMetaDataKt.builtInToolId(dropdownType);
   }
}
