package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * PaddingValues(start, top, end, bottom) in dp, constructible from Java (the foundation factory
 * takes Dp value classes).
 */
class jx4(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
