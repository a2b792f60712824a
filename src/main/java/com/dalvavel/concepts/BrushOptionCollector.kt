/*
 * Relays each brush option to the spatial tool wheel, then has the XR feature resize the tool
 * wheel. It passes the fixed closed size and the wheel's freshly measured size.
 */
package com.dalvavel.concepts

import android.view.View
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import kotlinx.coroutines.flow.FlowCollector

internal class BrushOptionCollector(
  private val spatialToolWheel: SpatialToolWheelView,
  private val toolWheel: ToolWheelView,
  private val xrFeature: XRFeature,
  private val closedWidthPx: Int,
  private val closedHeightPx: Int
) : FlowCollector<BrushOption> {
  override suspend fun emit(option: BrushOption) {
    spatialToolWheel.brushOption(option)
    // UNSPECIFIED lets the wheel report its natural size; measuring must come before reading
    // measuredWidth and measuredHeight, or stale sizes are passed.
    toolWheel.measure(
      View.MeasureSpec.UNSPECIFIED,
      View.MeasureSpec.UNSPECIFIED
    )
    xrFeature.resizeToolWheel(
      option,
      closedWidthPx,
      closedHeightPx,
      toolWheel.measuredWidth,
      toolWheel.measuredHeight
    )
  }
}
