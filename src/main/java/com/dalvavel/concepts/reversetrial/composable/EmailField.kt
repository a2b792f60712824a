/*
 * Renders a single-line text input inside a bordered box, using colors from the given StoreColors.
 * The caller owns the text: the field shows value as given and passes each edit back through
 * valueChanged, so the text changes only once the caller supplies the new value. Focus is driven
 * from outside: the given FocusRequester is attached to the inner field, and the given
 * FocusManager clears focus when the Done key is pressed.
 */
package com.dalvavel.concepts.reversetrial.composable

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.view.extensions.StoreColors

/**
 * Color parameters are ARGB ints that are turned into Compose colors. When editEnabled is false,
 * the inner field can't be edited. The default modifier adds horizontal padding, so a caller that
 * passes its own modifier loses that padding unless it adds it back.
 */
@Composable
fun EmailField(
    value: String,
    @StringRes placeholderResId: Int?,
    imeAction: ImeAction,
    valueChanged: (String) -> Unit,
    storeColors: StoreColors,
    editEnabled: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    @ColorInt textColor: Int,
    modifier: Modifier = Modifier.padding(horizontal = Sizes.contentPadding),
) {
    // The Box draws the frame: a 1 dp border in the buy color, with the background color behind
    // the text. It fills the width, and its height follows the field plus 8 dp of padding above
    // and below. Only onDone is handled, so with any other imeAction, pressing that key runs no
    // handler set here.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, Color(storeColors.buy), RoundedCornerShape(4.dp))
            .background(
                color = Color(storeColors.background),
                shape = RoundedCornerShape(Sizes.cornerRadius)
            ),
        contentAlignment = Alignment.TopStart,
        content = {
            BasicTextField(
                value = value,
                onValueChange = { valueChanged(it) },
                modifier = Modifier
                    .padding(
                        start = Sizes.contentPaddingSmall,
                        top = 8.dp,
                        end = Sizes.contentPaddingSmall,
                        bottom = 8.dp
                    )
                    .onFocusChanged { }
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                enabled = editEnabled,
                readOnly = false,
                textStyle = TextStyle(color = Color(textColor), fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(imeAction = imeAction),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(Color(storeColors.buy)),
                decorationBox = { innerTextField ->
                    if (value.isEmpty() && placeholderResId != null) {
                        // The placeholder shows only while value is empty and a resource id was
                        // given. With a null id, an empty field shows nothing. The placeholder is
                        // drawn before innerTextField in the decoration box.
                        Text(
                            stringResource(placeholderResId),
                            color = Color(storeColors.subdued),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    innerTextField()
                }
            )
        }
    )
}
