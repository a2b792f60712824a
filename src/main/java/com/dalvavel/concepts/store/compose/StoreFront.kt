/*
 * The store front: title and strap line, the trial warning while a trial runs, one tab per group
 * page over a horizontal pager of Pages, and the footer links (manage subscription, restore
 * purchases, business sales, small print, terms and privacy). Every action leaves as a UIEvent.
 */
package com.dalvavel.concepts.store.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.CloseButton
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.model.DynamicText
import com.dalvavel.concepts.store.model.StoreFrontState
import com.dalvavel.concepts.store.model.UIEvent
import com.dalvavel.concepts.view.extensions.AppColors
import kotlinx.coroutines.launch

/**
 * Draws everything from storeFrontState and the caller's pagerState and keeps no state of its own
 * beyond the scroll state and a coroutine scope. Two effects keep the pager and the view model's
 * activePage in step, and every tap becomes a UIEvent passed to onUIEvent. loadStringResource is
 * handed down to each Page to resolve the dynamic price texts.
 */
@Composable
fun StoreFrontContent(
    storeFrontState: StoreFrontState,
    colors: AppColors,
    pagerState: PagerState,
    loadStringResource: (DynamicText) -> String,
    onUIEvent: (UIEvent) -> Unit,
) {
    // animateScrollToPage is a suspend call and click handlers are not, so tab taps launch it in
    // this composition-bound scope.
    val scope = rememberCoroutineScope()
    // Both the tabs and the pager index this list; the pager content reads pages[index] directly,
    // so pagerState must not report more pages than pages.size.
    val pages = storeFrontState.pages

    // The view model's active page moves the pager; a settled page (swipe) is reported back, and
    // the view model ignores the first one after the store opens.
    LaunchedEffect(storeFrontState.activePage, pages.size) {
        // An activePage outside the list (for example 2 while pages is still empty) is ignored;
        // because pages.size is a key, the effect runs again when the list grows to three and then
        // scrolls to page 2. An equal current page skips the scroll.
        if (storeFrontState.activePage in pages.indices && pagerState.currentPage != storeFrontState.activePage) {
            pagerState.scrollToPage(storeFrontState.activePage)
        }
    }
    // settledPage also changes after the scrollToPage above and after a tab animation ends, so
    // those moves are reported as GroupChangedSwipe as well.
    LaunchedEffect(pagerState.settledPage) {
        if (pagerState.settledPage in pages.indices) onUIEvent(UIEvent.GroupChangedSwipe(pagerState.settledPage))
    }

    // A single vertical scroll wraps the whole screen, pager included, so a tall page scrolls with
    // the header and the footer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(colors.background))
            .verticalScroll(rememberScrollState())
            .padding(Sizes.contentPadding)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.pro_shop_title),
                modifier = Modifier.align(Alignment.CenterStart),
                style = TextStyle(color = Color(colors.foreground), fontSize = 24.sp, fontWeight = FontWeight(700))
            )
            // The close button shares a box with the title, pinned to the end edge while the title
            // holds the start edge.
            CloseButton(colors.foreground, Modifier.align(Alignment.CenterEnd)) { onUIEvent(UIEvent.StoreClosed) }
        }
        Text(
            text = stringResource(storeFrontState.proShopStrapLine),
            style = TextStyle(color = Color(colors.subdued), fontSize = 14.sp)
        )
        // Nothing is shown when showTrialRemainingDays is null, not even the spacer.
        storeFrontState.showTrialRemainingDays?.let { days ->
            Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
            // Only a value of exactly 1 takes the singular string; any other value, 0 included,
            // fills the plural string, so 3 formats as the x-days warning with 3.
            Text(
                text = if (days == 1) stringResource(R.string.trial_ends_in_1_days_warning)
                else stringResource(R.string.trial_ends_in_x_days_warning, days),
                style = TextStyle(color = Color(colors.warning), fontSize = 14.sp, fontWeight = FontWeight(700))
            )
        }
        Spacer(modifier = Modifier.height(Sizes.contentPadding))

        // Tabs, in the order of the pages (and of the view model's availablePages).
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall)) {
            // The selected tab follows pagerState.currentPage, not activePage, so the highlight
            // moves during a swipe before the view model hears of it.
            pages.forEachIndexed { index, page ->
                val selected = index == pagerState.currentPage
                Text(
                    text = stringResource(page.tabText),
                    modifier = Modifier
                        .clickable {
                            // The tap is reported before the scroll starts, and the settled-page
                            // effect will report the same index again once the animation ends.
                            onUIEvent(UIEvent.GroupChangedTap(index))
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }
                        .background(if (selected) Color(page.color) else Color.Transparent)
                        .padding(horizontal = Sizes.contentPaddingSmall, vertical = Sizes.contentPaddingTiny),
                    style = TextStyle(
                        color = Color(if (selected) colors.white else colors.subduedTab),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(if (selected) 700 else 400)
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(Sizes.contentPadding))

        // Pages are composed lazily by index; each page's buy, terms and footer-link actions are
        // turned into UIEvents here.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) { index ->
            Page(
                content = pages[index],
                colors = colors,
                textResolver = loadStringResource,
                onViewComparison = { onUIEvent(UIEvent.ViewFeaturesTapped(it)) },
                onBuy = { onUIEvent(UIEvent.BuyTapped(it)) },
                onAgreeToTerms = { onUIEvent(UIEvent.TermsChecked(it)) },
                onTermsClick = { onUIEvent(UIEvent.ChinaTermsLinkTapped) },
                onFooterLink = { onUIEvent(UIEvent.ContactSalesTapped) },
            )
        }

        // Each optional footer row depends only on its own flag in footer.
        val footer = storeFrontState.footer
        if (footer.showManageSubscriptions) {
            FooterButton(colors, R.drawable.footer_manage_subscription, R.string.footer_manage_subscription) {
                // When footer.licenseSource is null, the event carries storeFrontState.nativeStore
                // instead.
                onUIEvent(UIEvent.ManageSubscriptionsTapped(footer.licenseSource ?: storeFrontState.nativeStore))
            }
        }
        if (footer.showRestorePurchases) {
            FooterButton(colors, R.drawable.footer_restore_purchases, R.string.footer_restore_purchases) {
                onUIEvent(UIEvent.RestorePurchasesTapped)
            }
        }
        if (footer.showBusiness) {
            FooterButton(colors, R.drawable.footer_enterprise_sales, R.string.footer_enterprise_sales) {
                onUIEvent(UIEvent.EnterpriseTeamsSalesTapped)
            }
        }
        // The terms and privacy rows have no flag and are always shown.
        FooterButton(colors, R.drawable.footer_terms_of_service, R.string.footer_terms_of_service) {
            onUIEvent(UIEvent.TermsTapped)
        }
        FooterButton(colors, R.drawable.footer_privacy_policy, R.string.footer_privacy_policy) {
            onUIEvent(UIEvent.PrivacyPolicyTapped)
        }
        if (footer.showSmallprint) {
            Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
            // showSubscriptions picks the subscription small print; otherwise the
            // one-time-purchase text is shown.
            Text(
                text = stringResource(if (footer.showSubscriptions) R.string.subscription_smallprint else R.string.onetimepurchase_smallprint),
                style = TextStyle(color = Color(colors.subdued), fontSize = 12.sp)
            )
        }
    }
}
