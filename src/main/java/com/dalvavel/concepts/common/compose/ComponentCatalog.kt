/*
 * Lays out a single preview column of shared components in dark colors, grouped under small white
 * headers. Each header is a spacer, a label and a thin divider, drawn by the private helper before
 * its group. Nothing here reads or writes app state. Every click and input callback is an empty
 * lambda, and only the text fields hold a remembered focus requester.
 */
package com.dalvavel.concepts.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.CTATitleText
import com.dalvavel.concepts.compose.ConceptsTextField
import com.dalvavel.concepts.compose.DetailsText
import com.dalvavel.concepts.compose.DetailsTextMarkdown
import com.dalvavel.concepts.compose.DetailsTextTwoColor
import com.dalvavel.concepts.compose.MonthlyButton
import com.dalvavel.concepts.compose.SmallTitleText
import com.dalvavel.concepts.compose.TipComposable
import com.dalvavel.concepts.compose.TitleText
import com.dalvavel.concepts.compose.WarningBanner
import com.dalvavel.concepts.compose.YearlyButton

/**
 * Catalog of the common components — typography, banners, input and store buttons —
 * drawn with the dark app colors.
 */
@Composable
private fun CommonComponentCatalog() {
    // Every component below takes its colors from this one dark set, either as the whole object or
    // as single fields wrapped in Color.
    val colors = appColorsDark()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CatalogSectionHeader(text = "Typography")
        TitleText("Title Text (offer color)", colors)
        CTATitleText("CTA Title Text", colors)
        SmallTitleText("Small Title Text", colors)
        DetailsText("Details text — subdued description content.", colors)
        DetailsTextMarkdown(
            "**Markdown** with _italic_ and `inline code`",
            colors,
        )
        // Takes the foreground and offer colors wrapped in Color, in that order, instead of the
        // whole color set.
        DetailsTextTwoColor(
            "Regular text",
            "Highlighted bold",
            Color(colors.foreground),
            Color(colors.offer),
        )
        // The single Highlight marks the word "here" inside the sentence with a no-op click
        // handler. The buy and foreground colors and a 14 sp size follow.
        HighlightedText(
            "Tap here to learn more about this feature",
            listOf(
                Highlight(
                    text = "here",
                    onClick = {},
                ),
            ),
            Color(colors.buy),
            Color(colors.foreground),
            14.sp,
        )

        CatalogSectionHeader(text = "Banners")
        WarningBanner(
            "Sync is disabled — tap to fix",
            colors.foreground,
            colors.secondary,
        )
        TipComposable(
            "Pro Tip",
            "Long press any object to see more options.",
            colors,
        )

        // The three fields below share every argument except the text and isValid, and each call
        // gets its own remembered FocusRequester.
        CatalogSectionHeader(text = "Input")

        // One field each for an unset, a valid and an invalid (empty) state.
        listOf<Boolean?>(null, true, false).forEach { valid ->
            ConceptsTextField(
                if (valid == false) "" else "Cars",
                null,
                ImeAction.Done,
                {},
                colors,
                true,
                remember { FocusRequester() },
                LocalFocusManager.current,
                colors.foreground,
                Modifier,
                isValid = valid,
            )
        }

        CatalogSectionHeader(text = "Store Buttons")
        // The monthly button takes its price text plus explicit secondary and foreground colors,
        // while the yearly button takes a price and a savings line instead.
        MonthlyButton(
            {},
            colors,
            "£4.99 / month",
            colors.secondary,
            colors.foreground,
        )
        // Adds 4 dp on top of the column's 8 dp spacing to separate the two store buttons.
        Spacer(modifier = Modifier.height(4.dp))
        YearlyButton(
            {},
            colors,
            "£29.99 / year",
            "Best value — save 50%",
        )
    }
}

/**
 * Draws a group heading into the caller's column: a 4 dp gap, a 13 sp semibold white label and a
 * 0.5 dp divider at 20% white.
 */
@Composable
private fun CatalogSectionHeader(text: String) {
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = text,
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Divider(color = Color.White.copy(alpha = 0.2f), thickness = 0.5.dp)
}
