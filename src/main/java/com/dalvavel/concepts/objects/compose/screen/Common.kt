/*
 * Provides two small Compose controls for the objects screens, a labelled switch row and a compact
 * text button, plus a composable that shows both with the dark palette and no-op callbacks. Both
 * controls take a string resource id for their label and an AppColors palette, whose values are
 * wrapped in Color for each part. Neither keeps its own state: the switch shows exactly the value
 * it is given and only reports taps through its callback.
 */
package com.dalvavel.concepts.objects.compose.screen

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.view.extensions.AppColors

@SuppressLint("RememberInComposition")
@Composable
fun CommonComponentsPreview() {
    // One dark palette feeds both controls, so they render with the same colors.
    var colors = appColorsDark()
    // The button sits above the switch row.
    Column(content = {
        ObjectsEditButton(stringResource = R.string.edit_pack_name_placeholder, colors = colors, onClick = {})
        ObjectsCheckbox(initialValue = true, stringResource = R.string.edit_pack_name_placeholder, colors = colors, onValueChanged = {})
    })
}

/**
 * Switch state comes only from initialValue, so after onValueChanged fires the caller must pass
 * the new value back for the switch to move. The thumb stays white, and the track is the buy color
 * when checked and the subdued color when unchecked.
 */
@Composable
fun ObjectsCheckbox(initialValue: Boolean, @StringRes stringResource: Int, colors: AppColors, onValueChanged: (Boolean) -> Unit) {
    // Arrangement.End packs the label and switch against the right edge inside the horizontal
    // content padding. The fixed 40 dp height with CenterVertically keeps both on one centered
    // line.
    Row(Modifier.fillMaxWidth().height(40.dp).padding(start = Sizes.contentPadding, end = Sizes.contentPadding), Arrangement.End, content = {
        Text(text = stringResource(id = stringResource), modifier = Modifier.align(Alignment.CenterVertically).wrapContentHeight(), style = TextStyle(color = Color(colors.subdued)))
        Switch(checked = initialValue, onCheckedChange = onValueChanged, modifier = Modifier.align(Alignment.CenterVertically).wrapContentHeight().padding(0.dp), colors = SwitchDefaults.colors(checkedThumbColor = Color(colors.white), checkedTrackColor = Color(colors.buy), uncheckedThumbColor = Color(colors.white), uncheckedTrackColor = Color(colors.subdued)))
    })
}

/**
 * The label is bold 14 sp centered text in the foreground color, on the secondary background.
 */
@Composable
fun ObjectsEditButton(@StringRes stringResource: Int, colors: AppColors, onClick: () -> Unit) {
    // size(34.dp, 34.dp) fixes the button at a small square whatever the label's length, with
    // small content padding on every side.
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(backgroundColor = Color(colors.secondary)), contentPadding = PaddingValues(vertical = Sizes.contentPaddingSmall, horizontal = Sizes.contentPaddingSmall), modifier = Modifier.padding(0.dp).wrapContentWidth().wrapContentHeight().size(34.dp, 34.dp), content = {
        Text(text = stringResource(id = stringResource), style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(700), color = Color(colors.foreground), textAlign = TextAlign.Center), modifier = Modifier.wrapContentHeight().align(Alignment.Top))
    })
}
