/*
 * Helpers over BrushPackMetaData's tables: an id-to-ToolType lookup, the reverse lookup, and an
 * eraser test.
 */
package com.dalvavel.concepts.brushes;

import com.dalvavel.concepts.core.ToolType;

public final class BrushPackMetaDataKt {
  public static final ToolType builtInToolType(String $this$builtInToolType) {
    final ToolType it = (ToolType)BrushPackMetaData.INSTANCE.getBuiltInToolTypes$common().get($this$builtInToolType);
    // Ids absent from the table fall back to CustomBrush.
    return ((it != null) ? it : ToolType.CustomBrush);
  }

  public static final String builtInToolId(ToolType $this$builtInToolId) {
    return (String)BrushPackMetaData.INSTANCE.getBuiltInToolIds$common().get($this$builtInToolId);
  }

  public static final boolean isEraser(ToolType $this$isEraser) {
    // Slice counts as an eraser here alongside Eraser and SoftEraser; a null argument throws
    // NullPointerException at this switch.
    switch ($this$isEraser) {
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
