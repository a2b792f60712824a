/*
 * Lays out photo search results as a grid of rounded thumbnail cells that turn taps and drag
 * starts into UI events. ImagesSearchResults works out the row count and walks the results in
 * row-major order. For each photo it builds a tap callback and an optional drag callback and hands
 * both to ImagesResultCell. The cell attaches click and horizontal-drag handling only when its
 * flag is set and a tap callback exists. The grid records its own root position during layout and
 * adds it to each reported drag start offset.
 */
package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min
import com.dalvavel.concepts.common.compose.objects.thumbnailCellSizeModifier
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.model.Photo
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
public fun ImagesResultCell(
  colors: AppColors,
  url: String,
  draggable: Boolean,
  modifier: Modifier = Modifier,
  onTap: (() -> Unit)? = null,
  onDrag: ((Offset) -> Unit)? = null,
  sizeModifier: Modifier = Modifier.width(Sizes.objectCell).height(Sizes.objectCell),
) {
  Box(modifier = sizeModifier.clip(RoundedCornerShape(Sizes.cornerRadius))) {
    // Click and drag handling share one condition, so with a null onTap the cell ignores drags
    // even when onDrag is set.
    val clickModifier = if (onTap != null && draggable) {
      modifier.clickable(onClick = onTap)
    } else {
      modifier
    }
    val dragModifier = if (onTap != null && draggable) {
      clickModifier.draggable(
        // Drag deltas are ignored; only the start of a drag is reported
        state = DraggableState { },
        orientation = Orientation.Horizontal,
        onDragStarted = { onDrag?.invoke(it) },
      )
    } else {
      modifier
    }
    AsyncImageWithPlaceholder(colors, url, dragModifier)
  }
}

@Composable
public fun ImagesSearchResults(
  colors: AppColors,
  results: List<Photo>,
  resultsCountHorizontal: Int,
  resultsCountVertical: Int,
  draggable: Boolean,
  selectedObjectId: String?,
  scrolling: Boolean,
  onEvent: (UIEvent) -> Unit,
  objectSpacing: Dp,
  fillWidth: Boolean,
) {
  // Root position of the Column, refreshed by onGloballyPositioned below and added to each drag
  // start offset.
  var dragOffset by remember { mutableStateOf(Offset(0f, 0f)) }
  // Ceiling division capped at resultsCountVertical: 7 results with 3 per row give 7 / 3 + 1 = 3
  // rows, or 2 rows if resultsCountVertical is 2. A zero resultsCountHorizontal throws
  // ArithmeticException.
  val rowCount = minOf(
    resultsCountVertical,
    if (results.size.mod(resultsCountHorizontal) == 0) {
      results.size / resultsCountHorizontal
    } else {
      results.size / resultsCountHorizontal + 1
    },
  )
  Column(
    modifier = Modifier
      .padding(start = Sizes.contentPadding, end = Sizes.contentPadding)
      .onGloballyPositioned { dragOffset = it.positionInRoot() },
  ) {
    for (row in 0 until rowCount) {
      var horizontalSpacing = Sizes.contentPaddingSmall
      if (!fillWidth) {
        horizontalSpacing = min(objectSpacing, horizontalSpacing)
      }
      Row(horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.Start)) {
        for (column in 0 until resultsCountHorizontal) {
          // Row-major index: with 3 per row, row 1 column 2 is index 5, and indexes past the end
          // are empty slots in the last row.
          val index = row * resultsCountHorizontal + column
          if (index < results.size) {
            val photo = results[index]
            val onTap = {
              onEvent(UIEvent.ImageResultTapped(photo.stringId, photo.largeUrl, photo.websiteUrl, photo.username))
            }
            // Dragging is offered only when draggable is set and either nothing is selected or
            // this photo is the selected one.
            val onDrag: ((Offset) -> Unit)? =
              if (draggable && (selectedObjectId == null || selectedObjectId == photo.stringId)) {
                { offset -> onEvent(UIEvent.ImageDragged(photo, offset + dragOffset)) }
              } else {
                null
              }
            // The scrolling flag is passed as the cell's draggable argument, so tap and drag
            // handling exist only while it is true.
            ImagesResultCell(
              colors,
              photo.smallUrl,
              scrolling,
              onTap = onTap,
              onDrag = onDrag,
              sizeModifier = thumbnailCellSizeModifier(fillWidth, Sizes.objectCell),
            )
          } else if (fillWidth) {
            // With fillWidth, each empty slot gets a weight-1 spacer that takes a share of the
            // row's leftover width.
            Spacer(Modifier.weight(1f))
          }
        }
      }
      // Vertical gap after every row, including the last.
      Spacer(Modifier.height(Sizes.contentPaddingSmall))
    }
  }
}
