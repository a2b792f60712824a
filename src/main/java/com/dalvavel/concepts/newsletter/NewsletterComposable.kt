/*
 * Renders a newsletter sign-up panel: an illustration, a title, a markdown description, an email
 * field, a save button, a decline button and a small clickable line with a lock icon. The
 * composable keeps no state of its own besides a remembered FocusRequester and the scroll state.
 * The caller supplies the email text, the enabled flags and every action. Typed text goes out
 * through onEmailChange, so the field only shows new input once the caller passes it back as
 * email. A preview function renders the panel with dark colors and no-op callbacks.
 */
package com.dalvavel.concepts.newsletter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.DalvaVelDefaultPreviews
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.compose.ConceptsButton
import com.dalvavel.concepts.compose.ConceptsTextField
import com.dalvavel.concepts.compose.DetailsTextMarkdown
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.view.extensions.AppColors


/**
 * enabled and saveEnabled are independent flags: enabled drives the email field and its dimming,
 * while saveEnabled alone gates the save button. showPreview changes only the decline button's
 * label, not what it calls.
 */
@Composable
fun NewsletterComposable(
    enabled: Boolean,
    email: String?,
    saveEnabled: Boolean,
    showPreview: Boolean,
    colors: AppColors,
    onEmailChange: (String) -> Unit,
    onSaveClick: (String) -> Unit,
    onNoClick: () -> Unit,
    onPreviewClick: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the field receives the same
    // handle each time; both it and the current focus manager are passed straight to
    // ConceptsTextField.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The Box centers the fixed-width column inside whatever space the parent gives it.
    Box(contentAlignment = Alignment.Center) {
        // The width is fixed at 600dp rather than filling the parent. verticalScroll lets the
        // content scroll when it is taller than the available height, and the remembered scroll
        // state keeps the position across recompositions. Color(colors.background) turns the
        // stored color value into a Compose Color.
        Column(
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The illustration variant follows the background: when colors.background counts as
            // light, the light drawable is used, otherwise the dark one. A null contentDescription
            // marks the image as decorative for accessibility.
            Image(
                painter = painterResource(if (colors.background.lightColor()) R.drawable.newsletter_sign_up_illustration_light else R.drawable.newsletter_sign_up_illustration_dark),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = Sizes.contentPaddingLarge, bottom = Sizes.contentPaddingSmall)
                    .height(300.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
            )
            // This column adds only horizontal padding; vertical gaps between children come from
            // the Spacers instead.
            Column(
                modifier = Modifier.padding(
                    start = Sizes.contentPaddingLarge,
                    top = 0.dp,
                    end = Sizes.contentPaddingLarge,
                    bottom = 0.dp
                )
            ) {
                // The title uses a fixed style of 28sp at weight 700 with a 38sp line height,
                // colored with the foreground color.
                Text(
                    text = stringResource(R.string.newsletter_signup_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = Color(colors.foreground),
                        fontSize = 28.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 38.sp
                    )
                )

                Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))

                DetailsTextMarkdown(
                    text = stringResource(R.string.newsletter_signup_description_a),
                    colors = colors,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )

                Spacer(modifier = Modifier.height(15.dp))

                // A null email is shown as an empty field. When enabled is false the field is also
                // drawn at half opacity, and the buy color serves for both the border and the
                // placeholder.
                ConceptsTextField(
                    text = email ?: "",
                    placeholder = R.string.email_field_hint,
                    imeAction = ImeAction.Done,
                    onValueChange = onEmailChange,
                    appColors = colors,
                    enabled = enabled,
                    focusRequester = focusRequester,
                    focusManager = focusManager,
                    textColor = colors.foreground,
                    modifier = Modifier.alpha(if (enabled) 1.0f else 0.5f),
                    borderColor = Color(colors.buy),
                    backgroundColor = Color(colors.background),
                    placeholderColor = Color(colors.buy)
                )

                Spacer(modifier = Modifier.height(Sizes.contentPadding))

                Row {
                    // The save button is enabled by saveEnabled only, regardless of the enabled
                    // flag, and passes the current email to onSaveClick.
                    ConceptsButton(
                        onClick = { onSaveClick(email!!) },
                        text = R.string.newsletter_signup_button_yes,
                        backgroundColor = colors.buy,
                        textColor = colors.white,
                        isEnabled = saveEnabled,
                        fontSize = 16.sp,
                        modifier = Modifier.widthIn(min = 100.dp)
                    )

                    Spacer(modifier = Modifier.width(Sizes.contentPadding))

                    // The arguments are positional, so their order must match ConceptsButton's
                    // parameter list. The label switches between the preview and plain decline
                    // strings based on showPreview.
                    ConceptsButton(
                        onNoClick,
                        if (showPreview) R.string.newsletter_signup_button_no_preview else R.string.newsletter_signup_button_no,
                        colors.secondary,
                        colors.supportiveText,
                        false,
                        fontSize = 16.sp,
                        modifier = Modifier.widthIn(min = 75.dp)
                    )
                }

                Spacer(modifier = Modifier.height(Sizes.contentPadding))

                // The icon and text are vertically centered against each other in this row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(CommonR.drawable.ic_feature_locked),
                        contentDescription = null,
                        tint = Color(colors.foreground)
                    )

                    Spacer(modifier = Modifier.width(Sizes.contentPaddingSmall))

                    // Only the text is clickable here, not the icon beside it, and a tap calls
                    // onPreviewClick.
                    Text(
                        text = stringResource(R.string.reverse_trial_smallprint_privacy_link),
                        modifier = Modifier.clickable(onClick = onPreviewClick),
                        color = Color(colors.buy),
                        fontSize = 12.sp
                    )
                }
                // The trailing spacer gives the scrollable content a large bottom margin after the
                // last row.
                Spacer(modifier = Modifier.height(Sizes.contentPaddingLarge))
            }
        }
    }
}

/**
 * The preview passes a null email, so the field shows empty, and it uses the dark palette, so the
 * dark illustration is chosen.
 */
@DalvaVelDefaultPreviews
@Composable
fun NewsletterComposablePreview() {
    NewsletterComposable(
        enabled = true,
        email = null,
        saveEnabled = true,
        showPreview = true,
        colors = appColorsDark(),
        onEmailChange = {},
        onSaveClick = {},
        onNoClick = {},
        onPreviewClick = {}
    )
}
