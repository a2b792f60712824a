/*
 * Compose building blocks for an object screen: an image slot, an icon-and-label action row and a
 * search bar, plus a preview that renders all three. ObjectImage cross-fades between a placeholder
 * and a loaded bitmap, and can lay a context menu over it. ObjectPackAction takes its label either
 * as a string resource or as a ready string, and the resource form resolves the text and
 * delegates. SearchField holds no state of its own: the caller owns the query text and the focus
 * requester and receives edits, clears and the keyboard's Done action through callbacks.
 */
@file:JvmName("ComponentKt")

package com.dalvavel.concepts.objects.compose.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.dalvavel.concepts.common.compose.alphaImagesFloat
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectContextMenu
import com.dalvavel.concepts.objects.model.details.ObjectContextMenuItem
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Any imagePreview that is not Loaded, including null, falls into the placeholder branch, and only
 * the Loading state shimmers. A null isFeaturedImage is passed to the menu as false. If
 * contextMenuItems is non-empty, uiEventHandler must be non-null because it is force-unwrapped, so
 * a missing handler throws a NullPointerException.
 */
@Composable
fun ObjectImage(
    imagePreview: AsyncBitmap?,
    previewDescription: String?,
    objectId: ObjectId,
    showImages: Boolean,
    colors: AppColors,
    modifier: Modifier = Modifier,
    contextMenuItems: List<ObjectContextMenuItem> = emptyList(),
    isFeaturedImage: Boolean? = null,
    uiEventHandler: ((UIEvent) -> Unit)? = null,
    themeIDs: List<String> = emptyList(),
) {
    Box {
        // Crossfade compares successive imagePreview values by equality, so a change from Loading
        // to Loaded fades the shimmer out and the image in rather than swapping them abruptly.
        Crossfade(targetState = imagePreview, label = "fade in thumbnail") { bitmap ->
            if (bitmap is AsyncBitmap.Loaded) {
                // The caller's modifier sizes the loaded image. The placeholder branch
                // uses it as well.
                Box(modifier) {
                    // Padding is applied before fillMaxSize, so the image fills the caller-sized
                    // box less 25dp on every side. The alpha modifier only changes opacity and
                    // leaves layout unchanged.
                    Image(
                        bitmap = bitmap.bitmap.asImageBitmap(),
                        contentDescription = previewDescription,
                        modifier = Modifier
                            .alpha(alphaImagesFloat(showImages))
                            .padding(25.dp)
                            .fillMaxSize(),
                    )
                }
            } else {
                // Shimmering placeholder while loading, a static one otherwise
                Box(
                    modifier
                        .background(Color.Transparent)
                        .fillMaxSize()
                        .placeholder(
                            visible = bitmap is AsyncBitmap.Loading,
                            color = Color(colors.secondary),
                            highlight = PlaceholderHighlight.shimmer(highlightColor = Color(colors.placeholder)),
                        )
                )
            }
        }
        // The menu is composed after the Crossfade inside the same Box, so it draws above both the
        // image and the placeholder.
        if (contextMenuItems.isNotEmpty()) {
            ObjectContextMenu(
                objectId,
                true,
                colors,
                isFeaturedImage ?: false,
                contextMenuItems,
                uiEventHandler!!,
                themeIDs,
            )
        }
    }
}

/**
 * Resolves the string resource during composition and forwards it to the String overload below, so
 * both entry points render identically.
 */
@Composable
fun ObjectPackAction(
    colors: AppColors,
    @DrawableRes iconResId: Int,
    active: Boolean,
    @StringRes textResId: Int,
    isEnabled: Boolean,
) {
    ObjectPackAction(colors, iconResId, active, stringResource(textResId), isEnabled)
}

@Composable
fun ObjectPackAction(
    colors: AppColors,
    @DrawableRes iconResId: Int,
    active: Boolean,
    text: String,
    isEnabled: Boolean,
) {
    // Dimming is purely visual: the row has no click handling here, so a disabled action only
    // looks faded.
    val alpha = if (isEnabled) 1.0f else 0.5f
    Row(
        modifier = Modifier.alpha(alpha),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and text share one tint. For example, active=true gives the danger colour with W500
        // weight, while active=false gives the foreground colour with W300.
        val tint = Color(if (active) colors.danger else colors.foreground)
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = tint,
        )
        Text(
            text = text,
            style = TextStyle(
                color = tint,
                fontWeight = if (active) FontWeight.W500 else FontWeight.W300,
            ),
        )
    }
}

/**
 * The Done key runs activateSearch, if one was given, and then clears focus. The clear button
 * exists only while query is non-empty.
 */
@Composable
fun SearchField(
    query: String,
    colors: AppColors,
    isFocused: Boolean,
    modifier: Modifier,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    activateSearch: (() -> Unit)?,
    focusRequester: FocusRequester,
) {
    // The focus manager is read during composition so the onDone callback below can clear focus
    // without looking it up again.
    val focusManager = LocalFocusManager.current

    Row(
        modifier
            .wrapContentHeight()
            .border(1.dp, Color(0xFF363839), RoundedCornerShape(4.dp))
            .background(Color(colors.secondary), RoundedCornerShape(Sizes.cornerRadius)),
    ) {
        Spacer(modifier = Modifier.width(5.dp))

        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(18.dp)
                .height(18.dp),
            tint = Color(colors.subdued),
        )

        // weight(1f) makes the text field take all width left between the search icon and the 32dp
        // clear slot. The field accepts input only while isFocused is true.
        BasicTextField(
            value = query,
            onValueChange = { onQueryChange(it) },
            modifier = modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = 5.dp,
                    top = Sizes.contentPaddingSmall,
                    end = 5.dp,
                    bottom = Sizes.contentPaddingSmall,
                )
                .weight(1.0f)
                .focusRequester(focusRequester),
            enabled = isFocused,
            textStyle = TextStyle(
                color = Color(colors.foreground),
                fontSize = 14.sp,
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    activateSearch?.invoke()
                    focusManager.clearFocus()
                },
            ),
            maxLines = 1,
            cursorBrush = SolidColor(Color(colors.inputHighlight)),
            decorationBox = { innerTextField ->
                if (query.isEmpty()) {
                    // The hint is drawn only for an empty query. It precedes innerTextField in the
                    // decoration box, so the cursor appears over the hint's start.
                    Text(
                        text = stringResource(R.string.search_placeholder),
                        color = Color(colors.subdued),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W300,
                    )
                }
                innerTextField()
            },
        )

        // The clear button animates in and out of a fixed 32dp square beside the text.
        AnimatedVisibility(
            visible = query.isNotEmpty(),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(32.dp)
                .height(32.dp),
        ) {
            // enabled follows the same condition as visibility. Once the query empties, taps
            // during the exit animation therefore do nothing. Both container colours are
            // transparent, so the disabled state shows no filled background.
            Button(
                onClick = { onClearQuery() },
                modifier = Modifier.fillMaxSize(),
                enabled = query.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(),
            ) {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier,
                    tint = Color(colors.subdued),
                )
            }
        }
    }
}

/**
 * Renders every component with the dark palette. The search field has a non-empty query, so the
 * hint is hidden and the clear button is shown. The image gets a null preview, so it shows the
 * static placeholder with no menu.
 */
@Composable
@Preview
private fun ComponentPreview() {
    val colors = appColorsDark()
    // remember keeps one FocusRequester across recompositions, so the requester attached by
    // focusRequester() stays the same object.
    val focusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.padding(16.dp)) {
        SearchField(
            query = "Query",
            colors = colors,
            isFocused = true,
            modifier = Modifier,
            onQueryChange = {},
            onClearQuery = {},
            activateSearch = null,
            focusRequester = focusRequester,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A null preview is not Loading, so the placeholder draws without shimmer. Because
        // contextMenuItems defaults to empty, leaving uiEventHandler null is allowed here.
        ObjectImage(
            imagePreview = null,
            previewDescription = "Sample Object",
            objectId = ObjectId(0L),
            showImages = true,
            colors = colors,
            modifier = Modifier.height(120.dp).fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Uses the resource overload with platform drawable and string ids, so the preview needs
        // no app resources.
        ObjectPackAction(
            colors = colors,
            iconResId = android.R.drawable.ic_menu_search,
            active = false,
            textResId = android.R.string.ok,
            isEnabled = true,
        )
    }
}
