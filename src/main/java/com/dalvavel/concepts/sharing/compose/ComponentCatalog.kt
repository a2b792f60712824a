/*
 * Collects the sharing text and bullet composables into one preview-only column, shown with dark
 * app colors. Each group sits under a gray section header with a faint divider. Both functions are
 * private, so the catalog exists only for the IDE preview and nothing outside this file can call
 * it.
 */
package com.dalvavel.concepts.sharing.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.sharing.R

/**
 * Preview catalog of atomic sharing UI components.
 */

// ---------------------------------------------------------------------------
// Header helpers
// ---------------------------------------------------------------------------

@Composable
private fun CatalogSectionHeader(title: String) {
    // The Spacer, Text and Divider are emitted straight into the caller's Column rather than
    // wrapped in a container, so the Column spacing applies between each of them.
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = title,
        color = Color.Gray,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Divider(color = Color.Gray.copy(alpha = 0.2f), thickness = 0.5.dp)
}

// ---------------------------------------------------------------------------
// Component catalog
// ---------------------------------------------------------------------------

@Preview
@Composable
private fun SharingComponentCatalog() {
    val themeColors = appColorsDark()

    // spacedBy puts 8 dp between every child, including each piece of a section header. The gap
    // from the previous item to a header label is therefore 8 + 4 + 8 = 20 dp.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // --------------- Text ---------------
        CatalogSectionHeader("Text")
        Heading("Pack Title Heading", themeColors)
        TitleText("Section Title Text", themeColors)
        DescriptionText("Description text for pack details and sharing explanations.", themeColors)
        // ObjectPackTitle receives a single color, themeColors.offer, rather than the whole theme.
        ObjectPackTitle(themeColors.offer)

        // --------------- Bullet Points ---------------
        CatalogSectionHeader("Bullet Points")
        // Single BulletPoint calls take an explicit drawable icon id. The BulletPoints call below
        // takes only strings, so the two forms can be compared side by side.
        BulletPoint("Live updates — changes sync in real time", themeColors, R.drawable.ic_share_live_updates)
        BulletPoint("Read-only access by default", themeColors, R.drawable.ic_share_read_only)
        BulletPoint("Access controls available", themeColors, R.drawable.ic_share_access)
        BulletPoints(
            listOf("First bullet item", "Second bullet item", "Third bullet item"),
            themeColors
        )
    }
}
