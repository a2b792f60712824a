/*
 * Renders the compact images section: a description line above a strip of square thumbnail cells,
 * each of which cross-fades between a fading placeholder and a loaded image. ImagesCompactContent
 * is clickable, sending ImagesBrowseTapped, only when hasMoreResults is true; otherwise it is
 * drawn at half opacity. ImagesPreviewStrip lays out a fixed number of cells and fills them from
 * the photo list in order. Any cells left over become placeholders.
 */
package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.model.Photo
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
public fun ImagesCell(
	colors: AppColors,
	thumbnailUrl: String?,
	modifier: Modifier = Modifier.width(Sizes.objectImage).height(Sizes.objectImage)
) {
	Box(modifier = modifier) {
		// Crossfade is keyed on the URL, so a cell animates from placeholder to image when its URL
		// changes from null to a value, for example once photos arrive.
		Crossfade(targetState = thumbnailUrl, label = "fade in image") { url ->
			if (url != null) {
				AsyncImageWithPlaceholder(colors, url)
			} else {
				// Empty slot: a fading placeholder stands in for a photo
				Box(
					modifier = Modifier
						.background(Color(colors.secondary), RectangleShape)
						.fillMaxSize()
						.placeholder(
							visible = true,
							color = Color(colors.secondary),
							highlight = PlaceholderHighlight.fade(highlightColor = Color(colors.placeholder))
						)
				)
			}
		}
	}
}

@Composable
public fun ImagesCompactContent(
	maxNumberForPreview: Int,
	hasMoreResults: Boolean,
	colors: AppColors,
	photos: List<Photo>,
	onEvent: (UIEvent) -> Unit
) {
	// Without more results the column gets no click handler, so the browse event can never fire in
	// that state.
	val modifier = if (hasMoreResults) {
		Modifier.clickable { onEvent(UIEvent.ImagesBrowseTapped) }
	} else {
		Modifier.alpha(0.5f)
	}
	Column(modifier = modifier) {
		Text(
			text = stringResource(R.string.images_description),
			modifier = Modifier.padding(Sizes.contentPadding, 0.dp, Sizes.contentPadding, 0.dp),
			color = Color(colors.subdued),
			fontSize = 14.sp
		)
		Spacer(modifier = Modifier.height(15.dp))
		// The strip always draws maxNumberForPreview cells, whatever the size of photos.
		ImagesPreviewStrip(
			numberOfCells = maxNumberForPreview,
			colors = colors,
			photos = photos
		)
		Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
	}
}

@Preview
@Composable
public fun ImagesContentPreview() {
	// With an empty photo list the preview shows five placeholder cells in the tappable state.
	ImagesCompactContent(
		maxNumberForPreview = 5,
		hasMoreResults = true,
		colors = appColorsDark(),
		photos = emptyList(),
		onEvent = {}
	)
}

@Composable
public fun ImagesPreviewStrip(numberOfCells: Int, colors: AppColors, photos: List<Photo>) {
	Column(modifier = Modifier.padding(start = Sizes.contentPadding, end = Sizes.contentPadding)) {
		// Cells sit with zero spacing, so clipping the row rounds only the outer corners of the
		// whole strip.
		Row(
			modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(Sizes.cornerRadius)),
			horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally)
		) {
			// The cell count comes from numberOfCells, not photos.size. With 5 cells and 2 photos,
			// indices 0 and 1 show smallUrl and indices 2 to 4 get null placeholders. Photos past
			// numberOfCells are not shown.
			for (it in 0 until numberOfCells) {
				// weight(1f) splits the row width evenly, and aspectRatio(1f) then makes each cell
				// square.
				ImagesCell(
					colors = colors,
					thumbnailUrl = if (it < photos.size) photos[it].smallUrl else null,
					modifier = Modifier.weight(1f).aspectRatio(1f)
				)
			}
		}
		Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
	}
}
