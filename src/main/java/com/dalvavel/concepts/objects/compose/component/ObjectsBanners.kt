/*
 * The objects library's banners in Kotlin form (the given BannerKt, NoNetworkBannerKt, SignInBannerKt,
 * PacksLockedBannerKt, PackPurchaseCompletedBannerKt and FreeSamplesBannerKt are decompiled Compose that Kotlin screens
 * cannot call). A banner is a full-width row of icon and message on the secondary colour with a thin stripe along its
 * leading edge in the tone's colour (warning or link colour). Links only go out through the callbacks.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.common.compose.Highlight
import com.dalvavel.concepts.common.compose.HighlightedText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.model.PurchaseCompleted
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.view.extensions.AppColors

private val BannerStripeWidth = 2.dp
private val BannerFontSize = 14.sp

/** Warning maps to the warning colour and Confirmation to the link colour. */
@Composable
private fun stripeColor(tone: BannerTone): Color = when (tone) {
    BannerTone.Warning -> colorResource(CommonR.color.warning)
    BannerTone.Confirmation -> colorResource(CommonR.color.link_color)
}

@Composable
fun Banner(
    colors: AppColors,
    tone: BannerTone,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    message: @Composable () -> Unit,
) {
    // The box takes its content's height, so the stripe fills the row's height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(Color(colors.secondary), RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(Sizes.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            message()
        }
        Box(modifier = Modifier.background(stripeColor(tone), RectangleShape).width(BannerStripeWidth).fillMaxHeight())
    }
}

@Composable
fun BannerIcon(iconRes: Int, colors: AppColors) {
    Icon(painter = painterResource(iconRes), contentDescription = null, tint = Color(colors.foreground))
}

/** The message with its link part in the link colour; any tap on the link runs linkClickAction. */
@Composable
fun BannerLinkMessage(message: String, link: String, colors: AppColors, linkClickAction: () -> Unit) {
    HighlightedText(
        text = message,
        highlights = listOf(Highlight(link) { linkClickAction() }),
        highlightColor = colorResource(CommonR.color.link_color),
        color = Color(colors.foreground),
        fontSize = BannerFontSize,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun BannerMessage(message: String, colors: AppColors) {
    Text(text = message, color = Color(colors.foreground), fontSize = BannerFontSize, fontWeight = FontWeight.Medium)
}

/** Warning banner with the no-wifi icon and the no-network message. */
@Composable
fun NoNetworkBanner(colors: AppColors, modifier: Modifier = Modifier) {
    Banner(
        colors, BannerTone.Warning, modifier,
        icon = { BannerIcon(CommonR.drawable.menu_nowifi, colors) },
        message = { BannerMessage(stringResource(CommonR.string.no_network_connection), colors) }
    )
}

/**
 * Warning banner whose text comes from the caller; its signin_banner_text_highlight part invokes onClick. The icon is
 * the person icon with the highlight (warning colour) stacked over it.
 */
@Composable
fun SignInBanner(messageText: String, colors: AppColors, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Banner(
        colors, BannerTone.Warning, modifier,
        icon = {
            Box {
                Icon(
                    painter = painterResource(R.drawable.signin_banner_icon_person),
                    contentDescription = null,
                    tint = Color(colors.foreground)
                )
                Icon(
                    painter = painterResource(R.drawable.signin_banner_icon_highlight),
                    contentDescription = null,
                    tint = colorResource(CommonR.color.warning)
                )
            }
        },
        message = {
            BannerLinkMessage(messageText, stringResource(CommonR.string.signin_banner_text_highlight), colors, onClick)
        }
    )
}

/**
 * Warning banner for locked packs: messageStringResId is formatted with the link text as its only argument, and that
 * text opens the subscription mini store.
 */
@Composable
fun PacksLockedBanner(
    messageStringResId: Int,
    colors: AppColors,
    modifier: Modifier = Modifier,
    uiEvent: (UIEvent) -> Unit,
) {
    val linkText = stringResource(R.string.objects_my_packs_locked_link)
    Banner(
        colors, BannerTone.Warning, modifier,
        icon = {
            Icon(
                painter = painterResource(R.drawable.object_locked),
                contentDescription = null,
                tint = colorResource(CommonR.color.warning)
            )
        },
        message = {
            BannerLinkMessage(stringResource(messageStringResId, linkText), linkText, colors) {
                uiEvent(UIEvent.GoToSubscriptionMiniStore)
            }
        }
    )
}

/** Confirmation banner after a pack or a subscription was bought. */
@Composable
fun PackPurchaseCompletedBanner(purchaseCompleted: PurchaseCompleted, colors: AppColors, modifier: Modifier = Modifier) {
    Banner(
        colors, BannerTone.Confirmation, modifier,
        icon = { BannerIcon(R.drawable.subscribe_now, colors) },
        message = {
            val messageResId = when (purchaseCompleted) {
                PurchaseCompleted.Pack -> R.string.objects_purchase_complete_banner
                PurchaseCompleted.Subscription -> R.string.objects_subscribed_banner
            }
            BannerMessage(stringResource(messageResId), colors)
        }
    )
}

/** The free-samples warning with the used and total counts; its link opens the subscription mini store. */
@Composable
fun FreeSamplesBanner(
    colors: AppColors,
    freeSamplesState: FreeSamplesState,
    modifier: Modifier = Modifier,
    uiEvent: (UIEvent) -> Unit,
) {
    val freeSamplesLink = stringResource(R.string.objects_free_samples_link)
    Banner(
        colors, BannerTone.Warning, modifier,
        icon = { BannerIcon(R.drawable.subscribe_now, colors) },
        message = {
            val message = stringResource(
                R.string.objects_free_samples_message,
                freeSamplesState.used, freeSamplesState.total, freeSamplesLink
            )
            BannerLinkMessage(message, freeSamplesLink, colors) { uiEvent(UIEvent.GoToSubscriptionMiniStore) }
        }
    )
}
