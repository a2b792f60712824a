@file:JvmName("StoreContentsKt")

/*
 * Builds the store screen from model objects. Page resolves a group's heading, strap line and
 * bullet points and adds a view-features label, then passes the group's Pricing and colour to
 * Pricing. Pricing emits an optional two-style strap line, one PriceButton per pricing button,
 * optional no-button text, optional footer text and an optional footer link. PriceButton puts
 * ChinaPaymentAgreementCheckbox above its button only when onAgreeToTerms is non-null and the
 * button asks for a terms checkbox. User actions leave only through the callback parameters.
 */
package com.dalvavel.concepts.store.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.model.BulletPoint
import com.dalvavel.concepts.store.model.BuyButton
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.store.model.Pricing
import com.dalvavel.concepts.store.model.PricingButton
import com.dalvavel.concepts.store.model.StoreGroupContent
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * One bullet row: an 18dp icon tinted with the foreground colour, then the title at size 14 (bold
 * when the point asks for it).
 */
@Composable
fun BulletPointItem(point: BulletPoint, colors: AppColors) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = Sizes.contentPaddingSmall),
        horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(point.icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(Color(colors.foreground))
        )
        Text(
            text = stringResource(point.title),
            style = TextStyle(
                color = Color(colors.foreground),
                fontSize = 14.sp,
                fontWeight = FontWeight(if (point.bold) 700 else 400)
            )
        )
    }
}

/**
 * The terms-agreement line above a buy button: a checkbox, the agree text and the terms link, 15dp
 * above the button. Ticking passes true/false to onAgreeToTerms; tapping the agree text passes null
 * (toggle).
 */
@Composable
fun ChinaPaymentAgreementCheckbox(
    button: PricingButton,
    onAgreeToTerms: (Boolean?) -> Unit,
    accentColor: Int,
    foregroundColor: Int,
    backgroundColor: Int,
    onTermsClick: (() -> Unit)?,
) {
    val checked = (button.buyButton as? BuyButton.BuySku)?.termsAccepted == true
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onAgreeToTerms(it) },
            colors = CheckboxDefaults.colors(
                checkedColor = Color(accentColor),
                uncheckedColor = Color(accentColor),
                checkmarkColor = Color(backgroundColor)
            )
        )
        Spacer(modifier = Modifier.width(Sizes.contentPaddingSmall))
        Text(
            text = stringResource(R.string.agree_terms_buy_button),
            modifier = Modifier.clickable { onAgreeToTerms(null) },
            style = TextStyle(color = Color(foregroundColor), fontSize = 15.sp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = stringResource(R.string.agree_terms_buy_button_terms),
            modifier = Modifier.clickable { onTermsClick?.invoke() },
            style = TextStyle(color = Color(accentColor), fontSize = 15.sp)
        )
    }
}

/**
 * A footer row: a 20dp icon tinted with the foreground colour and a label at size 16 in the buy
 * colour. The whole padded row is clickable.
 */
@Composable
fun FooterButton(colors: AppColors, iconRes: Int, labelRes: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = Sizes.contentPaddingSmall),
        horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(Color(colors.foreground))
        )
        Text(
            text = stringResource(labelRes),
            style = TextStyle(color = Color(colors.buy), fontSize = 16.sp, fontWeight = FontWeight(400))
        )
    }
}

/**
 * One store group as a column: heading (24, bold), strap line (14, subdued), the bullets, the
 * view-features label (14, bold, subdued; tapping it reports the group's viewComparison flag), then
 * Pricing in the group's colour.
 */
@Composable
fun Page(
    content: StoreGroupContent,
    colors: AppColors,
    textResolver: (DynamicText) -> String,
    onViewComparison: (Boolean) -> Unit,
    onBuy: (BuyButton) -> Unit,
    onAgreeToTerms: ((Boolean?) -> Unit)?,
    onTermsClick: () -> Unit,
    onFooterLink: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(content.headingTitle),
            style = TextStyle(color = Color(colors.foreground), fontSize = 24.sp, fontWeight = FontWeight(700))
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = stringResource(content.strapLine),
            style = TextStyle(color = Color(colors.subdued), fontSize = 14.sp, fontWeight = FontWeight(400))
        )
        Spacer(modifier = Modifier.height(10.dp))
        content.bulletPoints.forEach { point -> BulletPointItem(point, colors) }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(content.viewFeatures.labelStringResId),
            modifier = Modifier.clickable { onViewComparison(content.viewFeatures.viewComparison) },
            style = TextStyle(color = Color(colors.subdued), fontSize = 14.sp, fontWeight = FontWeight(700))
        )
        Spacer(modifier = Modifier.height(10.dp))
        Pricing(content.color, content.pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick, onFooterLink)
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * One purchase option: the optional agreement line, then a button showing the price text (18,
 * bold) and the optional sub-text (14). A button without its own colour is outlined and takes
 * secondaryColor as its accent.
 */
@Composable
fun PriceButton(
    button: PricingButton,
    textResolver: (DynamicText) -> String,
    onBuy: (BuyButton) -> Unit,
    onAgreeToTerms: ((Boolean?) -> Unit)?,
    onTermsClick: () -> Unit,
    placeholderColor: Int,
    secondaryColor: Int,
    foregroundColor: Int,
    backgroundColor: Int,
) {
    val accentColor = button.color ?: secondaryColor
    val buttonModifier = Modifier.fillMaxWidth()
    Column(modifier = Modifier.fillMaxWidth()) {
        if (onAgreeToTerms != null && button.hasTermsCheckbox) {
            ChinaPaymentAgreementCheckbox(button, onAgreeToTerms, accentColor, foregroundColor, backgroundColor, onTermsClick)
        }
        Button(
            onClick = { onBuy(button.buyButton) },
            modifier = buttonModifier,
            enabled = button.enabled,
            shape = RoundedCornerShape(Sizes.cornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(accentColor),
                disabledContainerColor = Color(accentColor).copy(alpha = 0.5f)
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 6.dp),
            border = if (button.color == null) BorderStroke(1.dp, Color(placeholderColor)) else null,
            contentPadding = PaddingValues(0.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(15.dp), horizontalAlignment = Alignment.Start) {
                Text(
                    text = textResolver(button.priceText),
                    style = TextStyle(
                        color = Color(button.textColor ?: foregroundColor),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700)
                    )
                )
                button.priceSubText?.let { subText ->
                    Text(
                        text = textResolver(subText),
                        style = TextStyle(
                            color = Color(button.textColor ?: foregroundColor),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400)
                        )
                    )
                }
            }
        }
    }
}

/**
 * The pricing column: optional strap line (highlighted part bold in highlightColor, suffix
 * subdued), an extra 40dp when showButtonSpacer is set, each PriceButton followed by 10dp, the
 * optional no-button block, optional footer text and an optional footer link row.
 */
@Composable
fun Pricing(
    highlightColor: Long,
    pricing: Pricing,
    colors: AppColors,
    textResolver: (DynamicText) -> String,
    onBuy: (BuyButton) -> Unit,
    onAgreeToTerms: ((Boolean?) -> Unit)?,
    onTermsClick: () -> Unit,
    onFooterLink: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = Sizes.contentPadding)) {
        pricing.strapLine?.let { strapLine ->
            val highlighted = stringResource(strapLine.highlightedText)
            val suffix = stringResource(strapLine.suffixText)
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color(highlightColor), fontWeight = FontWeight(700), fontSize = 14.sp)) {
                        append(highlighted)
                    }
                    withStyle(SpanStyle(color = Color(colors.subdued), fontWeight = FontWeight(400), fontSize = 14.sp)) {
                        append(" $suffix")
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        if (pricing.showButtonSpacer) {
            Spacer(modifier = Modifier.height(40.dp))
        }
        pricing.buttons.forEach { button ->
            PriceButton(
                button, textResolver, onBuy, onAgreeToTerms, onTermsClick,
                colors.placeholder, colors.secondary, colors.foreground, colors.background
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        pricing.noButtonText?.let { noButtonText ->
            Text(
                text = stringResource(noButtonText.text),
                style = TextStyle(color = Color(colors.foreground), fontSize = 18.sp, fontWeight = FontWeight(700))
            )
            noButtonText.subText?.let { subText ->
                Text(
                    text = stringResource(subText),
                    style = TextStyle(color = Color(colors.foreground), fontSize = 14.sp, fontWeight = FontWeight(700))
                )
            }
            noButtonText.description?.let { description ->
                Text(
                    text = textResolver(description),
                    style = TextStyle(color = Color(colors.foreground), fontSize = 14.sp, fontWeight = FontWeight(400))
                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        pricing.footerText?.let { footerText ->
            Text(
                text = stringResource(footerText),
                style = TextStyle(color = Color(colors.subdued), fontSize = 14.sp, fontWeight = FontWeight(400))
            )
        }
        pricing.footerLink?.let { footerLink ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(footerLink.text),
                    style = TextStyle(color = Color(colors.foreground), fontSize = 16.sp, fontWeight = FontWeight(700))
                )
                Text(
                    text = " " + footerLink.email,
                    modifier = Modifier.clickable { onFooterLink() },
                    style = TextStyle(color = Color(footerLink.color), fontSize = 16.sp, fontWeight = FontWeight(700))
                )
            }
        }
    }
}
