/*
 * Helpers over BrushPackMetaData's tables: an id-to-ToolType lookup, the reverse lookup, and an
 * eraser test.
 */
package com.dalvavel.concepts.brushes;

import com.dalvavel.concepts.core.ToolType;

public final class BrushPackMetaDataKt {
  public static final ToolType builtInToolType(String id) {
    final ToolType it = BrushPackMetaData.INSTANCE.getBuiltInToolTypes$common().get(id);
    // Ids absent from the table fall back to CustomBrush.
    return ((it != null) ? it : ToolType.CustomBrush);
  }

  public static final String builtInToolId(ToolType toolType) {
    return BrushPackMetaData.INSTANCE.getBuiltInToolIds$common().get(toolType);
  }

  public static final boolean isEraser(ToolType toolType) {
    // Slice counts as an eraser here alongside Eraser and SoftEraser; a null argument throws
    // NullPointerException at this switch.
    switch (toolType) {
      case Slice:
      case Eraser:
      case SoftEraser: {
        return true;

      }

      default: {
        return false;

      }
    }
  }
}
