package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.alphaImagesFloat
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Tap and drag-out of a list cell: a tap (with the given indication) calls onClick; a horizontal
 * drag reports only its start, at the pointer position local to the element (the canvas takes the
 * drag over from there, as with the image results). Vertical drags are left to the list's scroll.
 */
@Composable
fun Modifier.quickDrag(
    indication: Indication,
    onClick: () -> Unit,
    onDrag: (Offset) -> Unit,
): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    return this
        .clickable(interactionSource = interactionSource, indication = indication, onClick = onClick)
        .draggable(
            state = DraggableState { },
            orientation = Orientation.Horizontal,
            interactionSource = interactionSource,
            onDragStarted = { onDrag(it) },
        )
}

/**
 * One object of a pack in the search results (Kotlin form of GridCellsKt.ObjectsCellSearchResult).
 * The outer box takes the top padding, the content size, the image alpha and the rounded clip; the
 * inner box the caller's modifier (tap/drag) at full size. isLocked is passed on as ObjectImage's
 * showImages; when it is exactly false the cell gets the border and the lock badge.
 */
@Composable
fun ObjectsCellSearchResult(
    imageId: ObjectId,
    objectName: String,
    bitmap: AsyncBitmap?,
    colors: AppColors,
    isLocked: Boolean?,
    onEvent: (UIEvent) -> Unit,
    topPadding: Dp,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.width(Sizes.objectCell).height(Sizes.objectCell),
) {
    Box(
        Modifier
            .padding(top = topPadding)
            .then(contentModifier)
            .alpha(alphaImagesFloat(isLocked == true))
            .clip(RoundedCornerShape(Sizes.cornerRadius)),
    ) {
        Box(modifier.fillMaxSize()) {
            ObjectImage(
                bitmap,
                objectName,
                imageId,
                isLocked == true,
                colors,
                Modifier.cellImageModifier(false, isLocked != false, colors),
                emptyList(),
                false,
                onEvent,
            )
            if (isLocked == false) {
                Box(Modifier.width(40.dp).height(40.dp).align(Alignment.TopEnd)) {
                    Icon(
                        painter = painterResource(R.drawable.object_locked),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize().align(Alignment.Center),
                        tint = Color(colors.foreground),
                    )
                }
            }
        }
    }
}

/** Border in the secondary colour when not expanded; otherwise the (locked or canvas) background. */
private fun Modifier.cellImageModifier(isLocked: Boolean, isExpanded: Boolean, colors: AppColors): Modifier =
    if (!isExpanded) {
        border(2.dp, Color(colors.secondary), RoundedCornerShape(Sizes.cornerRadius + 1.dp))
    } else {
        background(Color(if (isLocked) colors.background else colors.canvasBackground), RectangleShape)
    }
