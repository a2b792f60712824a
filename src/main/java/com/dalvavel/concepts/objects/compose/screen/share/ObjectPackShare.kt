/*
 * Renders the share screen for an object pack from a ShareObjectPackState and reports every user
 * action upward as a UIEvent through onEvent. It keeps no state of its own beyond scroll state and
 * a remembered focus requester. The screen shows a heading, an object preview for signed-in users
 * and three info bullets. It then branches on whether the state holds a link: without one it shows
 * sign-in and share-error banners plus a create-link button that turns into a progress button
 * while generating; with one it shows the link, a send action, an unshare error banner and an
 * unshare button. Terms and privacy links close both branches, drawn with the shared LinkButton
 * row, and a preview renders six states side by side.
 */
package com.dalvavel.concepts.objects.compose.screen.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.IdePreviews
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.objects.ObjectsInPackPreview
import com.dalvavel.concepts.compose.BannerText
import com.dalvavel.concepts.compose.CometProgressIndicator
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.ConceptsTextField
import com.dalvavel.concepts.compose.MessageText
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.compose.WarningBanner
import com.dalvavel.concepts.compose.noElevation
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.ObjectsBackButton
import com.dalvavel.concepts.objects.domain.model.share.ShareObjectPackState
import com.dalvavel.concepts.objects.domain.model.share.SharePackError
import com.dalvavel.concepts.objects.domain.model.share.shareObjectPackState
import com.dalvavel.concepts.objects.model.details.PackViewItem
import com.dalvavel.concepts.sharing.R
import com.dalvavel.concepts.sharing.compose.BulletPoint
import com.dalvavel.concepts.sharing.compose.Heading
import com.dalvavel.concepts.sharing.compose.TitleText
import com.dalvavel.concepts.view.extensions.AppColors
import java.util.EnumSet

/**
 * All decisions come from state and every tap is forwarded as a UIEvent, so the caller must supply
 * a new state for anything on screen to change. columns is handed unchanged to the object preview.
 */
@Composable
fun ObjectPackShare(
    state: ShareObjectPackState?,
    colors: AppColors,
    onEvent: (UIEvent) -> Unit,
    columns: Int,
    modifier: Modifier = Modifier
) {
    // The lambda parameter shadows the nullable argument so the body works with a non-null state;
    // the elvis branch at the end runs only when state is null.
    state?.let { state ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .fillMaxWidth()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState())
        ) {
            // The back button comes first, above the heading, in every non-null state.
            ObjectsBackButton(colors) { onEvent(UIEvent.NavigateBack) }

            // One padding modifier is reused for the heading, titles and bullets so they share the
            // content inset; the banners and message text are not given it.
            val horizontalPadding = Modifier.padding(start = Sizes.contentPadding, end = Sizes.contentPadding)
            // The pack name is substituted into the heading string resource as its format
            // argument.
            Heading(
                stringResource(R.string.share_pack_detail_heading, state.packName),
                colors,
                horizontalPadding
            )
            Spacer(Modifier.height(Sizes.contentPadding))

            // Signed-out users see no object preview, so the info title follows directly after the
            // heading spacer.
            if (state.signedIn) {
                ObjectsInPackPreview(
                    state.objectsCount,
                    state.objectNames,
                    state.objectBitmaps,
                    false,
                    colors,
                    columns,
                    modifier
                )
            }

            // The title and three bullets are shown whether or not a link exists, separated by 6
            // dp gaps, each bullet pairing one info string with its own icon.
            TitleText(stringResource(R.string.share_pack_important_info_title), colors, horizontalPadding)
            Spacer(Modifier.height(6.dp))
            BulletPoint(
                stringResource(R.string.share_pack_important_info_details_1),
                colors,
                com.dalvavel.concepts.objects.R.drawable.ic_share_anyone_access,
                horizontalPadding
            )
            Spacer(Modifier.height(6.dp))
            BulletPoint(
                stringResource(R.string.share_pack_important_info_details_2),
                colors,
                com.dalvavel.concepts.objects.R.drawable.ic_share_edit_pack,
                horizontalPadding
            )
            Spacer(Modifier.height(6.dp))
            BulletPoint(
                stringResource(R.string.share_pack_important_info_details_3),
                colors,
                com.dalvavel.concepts.objects.R.drawable.ic_share_access,
                horizontalPadding
            )
            Spacer(Modifier.height(Sizes.contentPadding))

            if (state.link == null) { // not shared yet
                // Signed-out users get a sign-in banner whose action emits ShareSignInTapped; the
                // create button below is still drawn and receives signedIn.
                if (!state.signedIn) {
                    WarningBanner(
                        BannerText(R.string.share_pack_sign_in_to_share, R.string.share_pack_sign_in),
                        colors.foreground,
                        colors.secondary,
                        iconRes = com.dalvavel.concepts.objects.R.drawable.ic_signedin,
                        action = { onEvent(UIEvent.ShareSignInTapped) },
                        iconColor = colors.warning
                    )
                    Spacer(Modifier.height(5.dp))
                }
                // The is-check guards the smart cast below. The retry action re-sends
                // RetryShare, not CreateLinkTapped.
                if (state.error is SharePackError.Share) {
                    // The message id comes from the Share error and the banner is tinted danger.
                    // It is only reachable while no link exists, so a Share error in a state that
                    // also has a link is never shown.
                    WarningBanner(
                        BannerText(
                            state.error.messageResId,
                            com.dalvavel.concepts.objects.R.string.please_try_again,
                            colors.danger
                        ),
                        colors.foreground,
                        colors.secondary,
                        action = { onEvent(UIEvent.RetryShare) },
                        iconColor = colors.danger
                    )
                    Spacer(Modifier.height(5.dp))
                }
                // CreateLinkButton decides from state.generating whether to draw the progress
                // button or the tappable create button.
                CreateLinkButton(state, onEvent, colors)
                Spacer(Modifier.height(Sizes.contentPaddingSmall))
            } else { // shared: show the link with its share and unshare actions
                // The link is read into one local that both the text field and the share action
                // use, so they show and send the same value.
                val link = state.link
                TitleText(stringResource(R.string.share_link_title), colors, horizontalPadding)
                MessageText(R.string.share_link_message, colors)
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = Sizes.contentPaddingTiny, end = Sizes.contentPadding)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The field shows the link, with a FocusRequester remembered for this
                    // composition and the current focus manager. weight(1f) gives it the remaining
                    // row width, so the 34 dp share icon keeps its size.
                    ConceptsTextField(
                        link,
                        null,
                        ImeAction.Next,
                        { onEvent(UIEvent.PackNameChanged(it)) },
                        colors,
                        false,
                        remember { FocusRequester() },
                        LocalFocusManager.current,
                        colors.foreground,
                        Modifier
                            .weight(1f)
                            .padding(start = Sizes.contentPadding)
                    )
                    Spacer(Modifier.width(Sizes.contentPaddingSmall))
                    // The send action emits the link together with the pack name in one event, and
                    // the icon is tinted with the foreground color.
                    IconButton(
                        onClick = { onEvent(UIEvent.SharePackShareLinkTapped(link, state.packName)) },
                        modifier = Modifier.width(34.dp)
                    ) {
                        Icon(
                            painter = painterResource(com.dalvavel.concepts.objects.R.drawable.ic_share_no_padding),
                            contentDescription = stringResource(
                                com.dalvavel.concepts.objects.R.string.share_send_link_content_description
                            ),
                            tint = Color(colors.foreground)
                        )
                    }
                }
                // The is-check guards the smart cast below. The banner's retry sends
                // RetryUnshare.
                if (state.error is SharePackError.Unshare) {
                    // This banner has the same shape as the share error banner, but it appears
                    // only in the shared branch and retries with RetryUnshare.
                    WarningBanner(
                        BannerText(
                            state.error.messageResId,
                            com.dalvavel.concepts.objects.R.string.please_try_again,
                            colors.danger
                        ),
                        colors.foreground,
                        colors.secondary,
                        action = { onEvent(UIEvent.RetryUnshare) },
                        iconColor = colors.danger
                    )
                    Spacer(Modifier.height(5.dp))
                }
                // This 5 dp gap is added on top of the banner's own 5 dp when the banner shows, so
                // the unshare button then sits 10 dp below it.
                Spacer(Modifier.height(5.dp))
                // Unshare is bold, with danger text and icon tint. While generating is true it is
                // disabled and faded to 0.6 alpha, so ShareUnsharePackTapped cannot be sent during
                // link generation.
                LinkButton(
                    R.string.share_options_unshare,
                    com.dalvavel.concepts.objects.R.drawable.ic_unshare,
                    colors,
                    colors.danger,
                    true,
                    colors.danger,
                    !state.generating
                ) { onEvent(UIEvent.ShareUnsharePackTapped) }
            }

            // The legal links come after both branches, so they appear in every non-null state.
            // They use the buy color and normal weight, and the default foreground icon tint
            // because iconTint is left null.
            LinkButton(
                com.dalvavel.concepts.common.R.string.terms_of_service,
                com.dalvavel.concepts.common.R.drawable.terms_of_service_link,
                colors,
                colors.buy,
                false,
                onClick = { onEvent(UIEvent.ShareTermsOfServiceTapped) }
            )
            LinkButton(
                com.dalvavel.concepts.common.R.string.privacy_policy,
                com.dalvavel.concepts.common.R.drawable.privacy_policy_link,
                colors,
                colors.buy,
                false,
                onClick = { onEvent(UIEvent.SharePrivacyPolicyTapped) }
            )
            Spacer(Modifier.height(Sizes.contentPadding))
        }
    } ?: Box(modifier.fillMaxSize()) // no state yet: keep the space empty
}

/**
 * This preview builds one pack item and renders six share states in a single row, using the dark
 * palette and a no-op event handler.
 */
@IdePreviews
@Composable
fun PreviewObjectPackShare() {
    // The loaded element state uses fixed sample text, no flags and the Share and Delete actions;
    // the positional booleans and nulls are passed as shown.
    val item = PackViewItem(
        CanvasLibraryPackViewElementState.Loaded(
            "Random Blocks",
            "My random blob doodles",
            true,
            false,
            false,
            false,
            "",
            EnumSet.noneOf(Flag::class.java),
            null,
            null,
            null,
            false,
            EnumSet.of(PackAction.Share, PackAction.Delete)
        ),
        true
    )
    // The variants differ only in the second to fourth arguments and an optional sixth error.
    // generating passes true second, shared and unshareFailed pass a link third, and signedOut
    // passes false fourth. Each passes an empty map fifth.
    val signedIn = shareObjectPackState(item, false, null, true, emptyMap())
    val signedOut = shareObjectPackState(item, false, null, false, emptyMap())
    val generating = shareObjectPackState(item, true, null, true, emptyMap())
    val shared = shareObjectPackState(item, false, "https://link.to/objectpack", true, emptyMap())
    // A link plus an Unshare error exercises the shared branch with its unshare banner.
    val unshareFailed = shareObjectPackState(
        item,
        false,
        "https://link.to/objectpack",
        true,
        emptyMap(),
        SharePackError.Unshare(com.dalvavel.concepts.objects.R.string.error_could_not_unshare_try_again)
    )
    // No link plus a Share error exercises the retry banner above the create button.
    val shareFailed = shareObjectPackState(
        item,
        false,
        null,
        true,
        emptyMap(),
        SharePackError.Share(com.dalvavel.concepts.objects.R.string.error_could_not_create_the_link_try_again)
    )
    Row {
        val colors = appColorsDark()
        // The first preview is 320 dp wide and the rest 400 dp, and each passes 2 as columns.
        Box(Modifier.width(320.dp)) {
            ObjectPackShare(signedIn, colors, {}, 2)
        }
        Box(Modifier.width(400.dp)) {
            ObjectPackShare(signedOut, colors, {}, 2)
        }
        Box(Modifier.width(400.dp)) {
            ObjectPackShare(generating, colors, {}, 2)
        }
        Box(Modifier.width(400.dp)) {
            ObjectPackShare(shared, colors, {}, 2)
        }
        Box(Modifier.width(400.dp)) {
            ObjectPackShare(unshareFailed, colors, {}, 2)
        }
        Box(Modifier.width(400.dp)) {
            ObjectPackShare(shareFailed, colors, {}, 2)
        }
    }
}

/**
 * A reusable icon-and-label row. iconTint falls back to colors.foreground when null, and bold maps
 * to font weight 700, otherwise 400. When enabled is false the whole row is drawn at 0.6 alpha and
 * clickable is disabled, so onClick is not called.
 */
@Composable
fun LinkButton(
    @StringRes text: Int,
    @DrawableRes icon: Int,
    colors: AppColors,
    textColor: Int,
    bold: Boolean,
    iconTint: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the touch area lies inside the padding. Alpha also comes
    // before clickable and fades the icon and text together.
    Row(
        modifier = Modifier
            .padding(
                start = Sizes.contentPaddingSmall,
                end = Sizes.contentPaddingSmall,
                top = Sizes.contentPaddingSmall,
                bottom = Sizes.contentPaddingSmall
            )
            .alpha(if (enabled) 1.0f else 0.6f)
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        // The icon has no content description because the label beside it carries the meaning. Its
        // fixed 32 dp width keeps the labels of stacked buttons aligned.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.width(32.dp),
            tint = Color(iconTint ?: colors.foreground)
        )
        Text(
            text = stringResource(text),
            modifier = Modifier
                .padding(start = Sizes.contentPaddingTiny)
                .align(Alignment.CenterVertically),
            color = Color(textColor),
            style = TextStyle(fontWeight = FontWeight(if (bold) 700 else 400))
        )
    }
}

/**
 * Swaps between a disabled progress button while state.generating is true and the create-link
 * button otherwise. Both are held at exactly 34 dp height, so the layout keeps its height when
 * generation starts or ends.
 */
@Composable
private fun CreateLinkButton(
    state: ShareObjectPackState,
    onEvent: (UIEvent) -> Unit,
    colors: AppColors,
) {
    // With enabled false, the empty onClick is never used. disabledBackgroundColor is set to buy
    // so the disabled button keeps the create button's fill, and the 0.6 alpha marks it as
    // inactive.
    if (state.generating) {
        // Disabled button showing progress while the link is generated
        Button(
            onClick = {},
            modifier = Modifier
                .heightIn(min = 34.dp, max = 34.dp)
                .padding(start = Sizes.contentPadding, end = Sizes.contentPaddingSmall)
                .alpha(0.6f),
            enabled = false,
            elevation = noElevation(),
            colors = ButtonDefaults.buttonColors(disabledBackgroundColor = Color(colors.buy)),
            contentPadding = PaddingValues(
                vertical = Sizes.contentPaddingSmall,
                horizontal = Sizes.contentPaddingSmall
            )
        ) {
            // The generating label is centered, bold, white and 14 sp, and it asks for the full
            // width with an end padding before the indicator.
            Row {
                Text(
                    text = stringResource(R.string.share_pack_create_link_generating),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Sizes.contentPaddingSmall)
                        .align(Alignment.Top),
                    style = TextStyle(
                        color = Color(colors.white),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center
                    )
                )
            }
            // A 20 dp comet indicator tinted with the foreground color follows the label inside
            // the button content.
            CometProgressIndicator(
                Color(colors.foreground),
                Modifier
                    .size(20.dp)
                    .padding(0.dp)
            )
        }
    } else {
        // Tapping emits CreateLinkTapped. state.signedIn is passed through as the sixth argument,
        // and the 34 dp min and max height match the generating button.
        ConceptsButton(
            { onEvent(UIEvent.CreateLinkTapped) },
            R.string.share_pack_create_link,
            colors.buy,
            colors.white,
            true,
            state.signedIn,
            modifier = Modifier
                .padding(start = Sizes.contentPadding, end = Sizes.contentPadding)
                .wrapContentHeight()
                .fillMaxWidth()
                .heightIn(min = 34.dp, max = 34.dp)
        )
    }
}
