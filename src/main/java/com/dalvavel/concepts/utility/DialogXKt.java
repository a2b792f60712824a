/*
 * Maps toast indicators to optional drawable ids and quick-clear actions to confirmation string
 * ids, drawing the resources from the common, layers and app R classes.
 */
package com.dalvavel.concepts.utility;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.core.ToastIndicator;
import com.dalvavel.concepts.core.ui.QuickClearAction;

import kotlin.jvm.internal.Intrinsics;

public final class DialogXKt {
   public static final Integer iconResId(ToastIndicator indicator) {
      Integer resId;
      // The choice is made by ordinal: 0, 1 and 2 get the locked, invisible and precision icons,
      // while 3 and 4 return null, meaning no icon id. Reordering ToastIndicator shifts the icons.
      switch(indicator.ordinal()) {
      case 0:
         resId = Integer.valueOf(R.drawable.ic_notification_locked);
         break;
      case 1:
         resId = Integer.valueOf(com.dalvavel.concepts.layers.R.drawable.ic_notification_invisible);
         break;
      case 2:
         resId = Integer.valueOf(R.drawable.ic_menu_precision);
         break;
      case 3:
      case 4:
         resId = null;
         break;
      default:
         Intrinsics.throwIllegalState();
         resId = null;
      }

      return resId;
   }

   public static final int msgTextResId(QuickClearAction action) {
      int resId;
      // Each clear action has its own confirmation string. An unexpected constant hits
      // Intrinsics.throwIllegalState() and returns 0 if that call returns, and 0 is not a usable
      // resource id.
      switch(action) {
      case ClearCurrentLayer:
         resId = com.dalvavel.concepts.R.string.quick_clear_confirm_current;
         break;
      case ClearAllLayers:
         resId = com.dalvavel.concepts.R.string.quick_clear_confirm_all;
         break;
      case ClearAllStrokes:
         resId = com.dalvavel.concepts.R.string.quick_clear_confirm_strokes;
         break;
      case ClearAllMasks:
         resId = com.dalvavel.concepts.R.string.quick_clear_confirm_masks;
         break;
      case ClearAllText:
         resId = com.dalvavel.concepts.R.string.quick_clear_confirm_text;
         break;
      case ClearAllImages:
         resId = com.dalvavel.concepts.R.string.quick_clear_confirm_images;
         break;
      case ClearAllMeasurements:
         resId = com.dalvavel.concepts.R.string.quick_clear_confirm_measurements;
         break;
      default:
         Intrinsics.throwIllegalState();
         resId = 0;
      }

      return resId;
   }
}
