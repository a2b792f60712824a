/*
 * Renders a one-line text input for Compose. It draws a rounded, bordered row that holds an
 * optional validity dot, a BasicTextField and an optional trailing icon. The caller owns the text
 * and supplies focus objects and colors. When the user presses Done, focus is cleared, and the
 * field's focus-change handler then reports the loss of focus through onFocusChanged. The validity
 * dot exposes its color through a custom semantics key and a test tag, so tests can check it.
 */
package com.dalvavel.concepts.compose

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Test tag on the validity dot, so tests can find it by this string.
 */
const val ValidityIndicatorTag = "ConceptsTextFieldValidityIndicator"

/**
 * Custom semantics property that holds the dot's current color, so a test can tell the success
 * color from the danger color without reading pixels.
 */
val ValidityIndicatorColor = SemanticsPropertyKey<Color>("ValidityIndicatorColor")

private val ValidityIndicatorSize = 7.dp

private val DefaultBorderColor = Color(0xFF363839)

/**
 * Stateless with respect to text: the caller's text is shown, and edits are passed to
 * onValueChange. The field changes only if the caller feeds the new value back. Focus is driven
 * from outside through focusRequester and focusManager.
 */
@Composable
fun ConceptsTextField(
    text: String,
    @StringRes placeholder: Int?,
    imeAction: ImeAction,
    onValueChange: (String) -> Unit,
    appColors: AppColors,
    enabled: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    @ColorInt textColor: Int,
    modifier: Modifier = Modifier.padding(start = Sizes.contentPadding, end = Sizes.contentPadding),
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    onFocusChanged: () -> Unit = {},
    isValid: Boolean? = null,
    borderColor: Color = DefaultBorderColor,
    backgroundColor: Color = Color(appColors.secondary),
    cursorColor: Color = Color(appColors.inputHighlight),
    placeholderColor: Color = Color(appColors.subdued),
    semanticLabel: String? = null,
    trailingIcon: (@Composable (RowScope.() -> Unit))? = null,
) {
    // Remembers the focus state from the previous callback, so the handler below can detect a
    // change from focused to unfocused.
    var isFocused by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, borderColor, RoundedCornerShape(Sizes.cornerRadius))
            .background(backgroundColor, RoundedCornerShape(Sizes.cornerRadius)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null isValid shows no dot. Because the dot is placed first in the row, it sits before
        // the text.
        isValid?.let { ValidityIndicator(it, appColors) }

        // The field is weighted to take the row's width left over by the dot and the icon. The
        // Done action clears focus through focusManager, which fires the focus-loss callback.
        BasicTextField(
            value = text,
            onValueChange = { onValueChange.invoke(it) },
            modifier = Modifier
                .padding(
                    start = Sizes.contentPaddingSmall,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.contentPaddingSmall,
                    bottom = Sizes.contentPaddingSmall,
                )
                .onFocusChanged { focusState ->
                    // Notify only when the field loses focus
                    if (isFocused && !focusState.isFocused) {
                        onFocusChanged()
                    }
                    // This must run after the check. For example, a change from true to false
                    // calls onFocusChanged once, then stores false. If the state were stored
                    // first, the check would always see false and never fire.
                    isFocused = focusState.isFocused
                }
                .weight(1f)
                .focusRequester(focusRequester)
                .then(
                    semanticLabel?.let { label ->
                        Modifier.semantics {
                            // A content description is added only when semanticLabel is given.
                            // Otherwise an empty Modifier adds nothing.
                            this.contentDescription = label
                        }
                    } ?: Modifier,
                ),
            textStyle = TextStyle(
                color = Color(textColor),
                fontSize = 14.sp,
            ),
            enabled = enabled,
            keyboardOptions = KeyboardOptions(
                capitalization = capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                },
            ),
            maxLines = 1,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                if (text.isEmpty() && placeholder != null) {
                    // The placeholder appears only while text is empty and a placeholder resource
                    // is set. innerTextField is invoked after it in every case, so the editable
                    // field is always drawn.
                    Text(
                        text = stringResource(placeholder),
                        color = placeholderColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                    )
                }
                innerTextField()
            },
        )

        // Runs in the Row's scope, so the icon can use row modifiers, and it sits after the text
        // field.
        trailingIcon?.invoke(this)
    }
}

@Composable
private fun ValidityIndicator(
    isValid: Boolean,
    appColors: AppColors,
) {
    // true gives the success color and false gives the danger color, both taken from appColors.
    val color = Color(if (isValid) appColors.success else appColors.danger)
    Box(
        modifier = Modifier
            .padding(
                start = Sizes.contentPaddingSmall,
            ).size(ValidityIndicatorSize)
            .background(color, CircleShape)
            .testTag(ValidityIndicatorTag)
            .semantics {
                // Stores the same color the dot is drawn with, so the semantics value and the
                // drawn color always match.
                this[ValidityIndicatorColor] = color
            },
    )
}

@Preview
@Composable
private fun ConceptsTextFieldPreview() {
    // Previews the field with dark colors and isValid set to true, so the green-state dot appears
    // next to the sample text.
    val appColors = appColorsDark()

    ConceptsTextField(
        text = "Cars",
        placeholder = null,
        imeAction = ImeAction.Done,
        onValueChange = {},
        appColors = appColors,
        enabled = true,
        focusRequester = remember { FocusRequester() },
        focusManager = LocalFocusManager.current,
        textColor = appColors.foreground,
        isValid = true,
    )
}
