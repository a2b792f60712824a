package com.dalvavel.concepts.common.compose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews a composable on a phone and a tablet screen. */
@Preview(name = "Phone", widthDp = 360, heightDp = 740)
@Preview(name = "Tablet", widthDp = 1024, heightDp = 768)
annotation class IdePreviews

/** Previews a composable in the light and the dark theme. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DalvaVelDefaultPreviews
