/*
 * Builds the shared Compose buttons: a filled button, a text-only button and a close icon button.
 * Colours arrive as packed Int values and are wrapped in Color at each use. The filled button
 * derives its disabled colours by passing the given ones through the alpha extension with 127, so
 * callers supply one colour pair for both states.
 */
package com.dalvavel.concepts.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.extensions.alpha

/**
 * The app's filled button: a label, bold unless [bold] is false, on a rounded background. A
 * disabled button is drawn at half opacity; [showSpinner] puts a progress ring before the label.
 * A [label] string, when given, is shown instead of the [text] resource.
 */
@Composable
fun ConceptsButton(
    onClick: () -> Unit,
    @StringRes text: Int?,
    backgroundColor: Int,
    textColor: Int,
    bold: Boolean = true,
    isEnabled: Boolean = true,
    fontSize: TextUnit = 14.sp,
    showSpinner: Boolean = false,
    useFillWidth: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = Sizes.contentPadding, vertical = Sizes.contentPaddingSmall),
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // These are the enabled colours; the disabled ones below come from the same parameters, so
    // both states follow one pair of inputs.
    val background = backgroundColor
    val foreground = textColor
    // Material's Button gets only the enabled flag and picks between the given and alpha-reduced
    // colours; useFillWidth adds fillMaxWidth after the caller's modifier.
    Button(
        onClick = onClick,
        modifier = if (useFillWidth) modifier.fillMaxWidth() else modifier,
        enabled = isEnabled,
        elevation = noElevation(),
        shape = RoundedCornerShape(Sizes.cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(background),
            contentColor = Color(foreground),
            disabledBackgroundColor = Color(backgroundColor.alpha(127)),
            disabledContentColor = Color(textColor.alpha(127))
        ),
        contentPadding = contentPadding
    ) {
        // Centres the spinner and the label on one vertical line, so the ring sits level with text
        // of any fontSize.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showSpinner) {
                // The 16 dp size precedes the indicator's own 24 dp size in the modifier chain, so
                // the ring's canvas is 16 dp.
                CometProgressIndicator(Color(foreground), Modifier.size(16.dp))
                Spacer(Modifier.width(Sizes.contentPaddingSmall))
            }
            // A label wins over the resource, and an absent resource gives an empty string: label
            // "Buy" with a resource set shows "Buy", and both null show nothing. The colour
            // repeats the disabled tint because an explicit TextStyle colour overrides the
            // button's content colour.
            Text(
                text = label ?: text?.let { stringResource(it) } ?: "",
                style = TextStyle(
                    color = Color(if (isEnabled) foreground else textColor.alpha(127)),
                    fontSize = fontSize,
                    fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/** A text-only button (a link look) in [textColor]. */
@Composable
fun ConceptsTextButton(
    onClick: () -> Unit,
    @StringRes textRes: Int,
    textColor: Int,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    textAlign: TextAlign = TextAlign.Center,
) {
    // The colour is set only on the Text, through its style, not through TextButton's content
    // colour.
    TextButton(onClick = onClick, modifier = modifier) {
        Text(
            text = stringResource(textRes),
            style = TextStyle(color = Color(textColor), fontSize = fontSize, textAlign = textAlign)
        )
    }
}

/** The round close (X) button of the interstitial and store screens, tinted [color]. */
@Composable
fun CloseButton(color: Int, modifier: Modifier = Modifier.padding(Sizes.contentPaddingTiny), onClick: () -> Unit) {
    // The default modifier pads the 16 dp icon by the tiny content padding; a caller's modifier
    // replaces that padding rather than adding to it.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_close),
            contentDescription = null,
            tint = Color(color),
            modifier = Modifier.size(16.dp)
        )
    }
}
