/*
 * Draws a 40dp back button whose container and icon colors come from an AppColors palette, and
 * supplies a dark-palette preview of it. ObjectsBackButton forwards the caller's onClick straight
 * to the Material3 Button, so what happens on click is left to the caller.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.view.extensions.AppColors

@Composable
fun ObjectsBackButton(colors: AppColors, onClick: () -> Unit) {
    // The disabled container color reuses the secondary color, so the button looks the same when
    // disabled. Padding comes before size, so the 40dp applies to the button itself and the
    // padding adds space outside it.
    Button(
        onClick = onClick, colors = ButtonDefaults.buttonColors(
            containerColor = Color(colors.secondary),
            disabledContainerColor = Color(colors.secondary),
        ),
        modifier = Modifier
            .padding(start = Sizes.contentPadding, top = Sizes.contentPaddingSmall, bottom = Sizes.contentPaddingSmall)
            .size(40.dp),
        contentPadding = PaddingValues(start = 0.dp, end = 0.dp),
    ) {
        // The content padding above replaces the default on every side with zero, so the icon gets
        // the whole 40dp box.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(id = R.string.back_button),
            tint = Color(colors.foreground),
        )
    }
}

@Composable
fun ObjectsBackButtonPreview() {
    val colors = appColorsDark()
    ObjectsBackButton(
        colors = colors,
        onClick = {}
    )
}
