/*
 * Renders a preview-only catalog of the Objects components in one padded, full-width column using
 * the dark app palette. The catalog composable builds one color set and hands it to the components
 * and to the price-button color helper, grouping samples under headers drawn by a small helper.
 * Several components appear in more than one state: empty and filled search text, three action
 * combinations, and purchasable, disabled and purchased price buttons. All callbacks are no-ops,
 * so nothing in the catalog changes state.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.compose.model.BuyButtonState
import com.dalvavel.concepts.objects.compose.model.PackPurchaseButton
import com.dalvavel.concepts.objects.compose.model.ObjectsStateKt.buttonColors
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption

/**
 * Development component catalog for viewing all Objects components.
 */
@Preview
@Composable
private fun ObjectsComponentCatalog() {
    // Computed once and shared, so every sample and the derived button colors use the same
    // palette.
    val colors = appColorsDark()

    // Header spacers and dividers are direct children here too, so each gets 8dp spacing; a title
    // therefore sits 8 + 4 + 8 = 20dp below the previous sample.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Search Field Section
        CatalogSectionHeader("Search")

        // Each field gets its own remembered FocusRequester, so it survives recomposition and is
        // not shared with the other field.
        SearchField("", colors, true, Modifier.fillMaxWidth(), {}, {}, null, remember { FocusRequester() })

        SearchField(
            "Search query text",
            colors,
            true,
            Modifier.fillMaxWidth(),
            {},
            {},
            null,
            remember { FocusRequester() }
        )

        // Object Display Section
        CatalogSectionHeader("Object Display")

        // Drawn at a fixed 110dp so the image sample keeps a stable size in the preview.
        ObjectImage(null, "Sample Object", ObjectId(0), true, colors, Modifier.size(110.dp))

        // Inactive and enabled; with the next two calls this covers active, and disabled, as
        // separate looks.
        ObjectPackAction(
            colors = colors,
            iconResId = PackContextMenuOption.Edit.iconResId,
            active = false,
            textResId = PackContextMenuOption.Edit.stringResId,
            isEnabled = true,
        )

        ObjectPackAction(
            colors = colors,
            iconResId = PackContextMenuOption.Delete.iconResId,
            active = true,
            textResId = PackContextMenuOption.Delete.stringResId,
            isEnabled = true,
        )

        // Same option as the first action, but disabled, so the only difference from it is the
        // isEnabled flag.
        ObjectPackAction(
            colors = colors,
            iconResId = PackContextMenuOption.Edit.iconResId,
            active = false,
            textResId = PackContextMenuOption.Edit.stringResId,
            isEnabled = false,
        )

        // Banner Previews
        CatalogSectionHeader("Banners")

        AllBanners(colors)

        // Price Buttons Section
        CatalogSectionHeader("Price Buttons")

        // The same boolean drives both enabled and buttonColors, keeping the colors in step with
        // whether the button can be pressed.
        PackPriceButton(
            {},
            BuyButtonState(
                packPurchaseButton = PackPurchaseButton.ToPurchase("£1.99"),
                enabled = true,
                buttonColors = buttonColors(true, colors)
            ),
            false,
        )

        // With the column's 8dp spacing on both sides, the buttons end up 8 + 4 + 8 = 20dp apart.
        Spacer(Modifier.height(4.dp))

        PackPriceButton(
            {},
            BuyButtonState(
                packPurchaseButton = PackPurchaseButton.ToPurchase("£1.99"),
                enabled = false,
                buttonColors = buttonColors(false, colors)
            ),
            false,
        )

        Spacer(Modifier.height(4.dp))

        // Purchased carries no price string; it is paired with disabled colors like the second
        // button.
        PackPriceButton(
            {},
            BuyButtonState(
                packPurchaseButton = PackPurchaseButton.Purchased,
                enabled = false,
                buttonColors = buttonColors(false, colors)
            ),
            false,
        )
    }
}

/**
 * Emits its spacer, title and divider straight into the caller's layout rather than its own
 * column, so the caller's arrangement spaces them.
 */
@Composable
private fun CatalogSectionHeader(
    title: String,
) {
    Spacer(Modifier.height(4.dp))

    Text(
        text = title,
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    )

    // A faint divider: white at 20% alpha, half a dp thick.
    Divider(
        color = Color.White.copy(alpha = 0.2f),
        thickness = 0.5.dp
    )
}
