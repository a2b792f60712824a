/*
 * Builds the store's dialogs and connects store screen views to OnboardingStoreViewModel actions.
 * Each dialog inflates a view binding, hosts it in an AlertDialog styled with store_dialog_style,
 * clears the dim-behind flag and shows it. The Int overload of showThanks resolves a string
 * resource, and the Fragment overload fades its container before delegating to the Activity
 * overload. The view-model extensions attach click listeners that call back into the view model,
 * and show restore and manage-subscription buttons only when storeContentConfiguration allows
 * them. processSkus refreshes dynamic button text once, then sets each product view's enabled
 * state and texts.
 */
package com.dalvavel.concepts.store

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dalvavel.concepts.databinding.StoreErrorBinding
import com.dalvavel.concepts.databinding.StoreThankyouSubscriptionBinding
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.view.ProductView
import com.dalvavel.concepts.view.extensions.fade
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.setTint
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel
import timber.log.Timber

fun Activity.showThanks(
    thankYou: Int,
    includeDismissButton: Boolean,
    lightMode: Boolean = false,
    onDismiss: ((Any) -> Unit)? = null
) {
    // getString throws for an id that does not exist, so that happens before any dialog is built.
    val message = resources.getString(thankYou)
    showThanks(message, includeDismissButton, lightMode, onDismiss)
}

fun Activity.showThanks(
    thankYou: String,
    includeDismissButton: Boolean,
    lightMode: Boolean = false,
    onDismiss: ((Any) -> Unit)? = null
) {
    Timber.i("showing thanks")
    val binding = StoreThankyouSubscriptionBinding.inflate(LayoutInflater.from(this))
    val builder = AlertDialog.Builder(this, R.style.store_dialog_style).setView(binding.root)
    val dialog = builder.create()
    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    binding.message.text = thankYou
    if (includeDismissButton) {
        // With the close button in use, both buttons dismiss the dialog.
        binding.closeButton.setOnClickListener { dialog.dismiss() }
    } else {
        // Without it, nextButton is the only in-dialog way to dismiss.
        binding.closeButton.hidden(true)
    }
    binding.nextButton.setOnClickListener { dialog.dismiss() }
    // Both buttons go through dismiss(), so onDismiss runs for either one and receives the
    // DialogInterface. Passing null removes any dismiss listener.
    dialog.setOnDismissListener(
        if (onDismiss != null) DialogInterface.OnDismissListener { onDismiss(it) } else null
    )
    if (lightMode) {
        dialog.window?.setBackgroundDrawable(
            getDrawable(
                com.dalvavel.concepts.common.R.drawable.overlay_rounded_background_light
            )
        )
        binding.closeButton.setTint(com.dalvavel.concepts.common.R.color.black)
        binding.storeTitleText.setTextColor(getColor(com.dalvavel.concepts.common.R.color.black))
        binding.storeSubtitleText.setTextColor(getColor(com.dalvavel.concepts.common.R.color.black))
        binding.storeBodyText.setTextColor(getColor(com.dalvavel.concepts.common.R.color.dark_gray))
        binding.message.setTextColor(getColor(com.dalvavel.concepts.common.R.color.dark_gray))
    }
    // The size is set only after show(), and window!! expects the shown dialog to have a window.
    dialog.show()
    // 600 is in dp and is converted to pixels, while the height wraps the content.
    val width = 600.dpToPx()
    dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun Fragment.showThanks(
    fragmentContainer: View?,
    thankYou: Int,
    includeDismissButton: Boolean,
    onDismiss: ((Any) -> Unit)? = null
) {
    fragmentContainer?.fade(0f, 200L)
    // Fragments always get the dark styling, because lightMode is passed as false.
    requireActivity().showThanks(thankYou, includeDismissButton, false, onDismiss)
}

fun Fragment.showUserMessage(userMessage: String) {
    val activity = requireActivity()
    val binding = StoreErrorBinding.inflate(LayoutInflater.from(this.context))
    // The activity is the dialog's context, while the layout is inflated from the fragment's
    // context.
    val builder = AlertDialog.Builder(activity, R.style.store_dialog_style).setView(binding.root)
    val dialog = builder.create()
    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    binding.message.text = userMessage
    binding.okButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

internal fun OnboardingStoreViewModel.setupTosPrivacyLinks(termsOfService: TextView, privacyPolicy: TextView) {
    termsOfService.setOnClickListener { openTerms() }
    privacyPolicy.setOnClickListener { openPrivacyPolicy() }
}

internal fun OnboardingStoreViewModel.setupRestoreButton(button: Button) {
    val showRestore = storeContentConfiguration.showRestorePurchases
    button.visible(showRestore)
    // A hidden button gets no new listener here.
    if (showRestore) button.setOnClickListener { restore() }
}

internal fun OnboardingStoreViewModel.setupManageSubscriptionsButton(button: Button) {
    val showSubscriptionLink = storeContentConfiguration.showSubscriptionLink
    button.visible(showSubscriptionLink)
    if (showSubscriptionLink) button.setOnClickListener { manageSubscriptions() }
}

internal fun OnboardingStoreViewModel.setBuyButtonListeners(buyButtons: Map<Sku, @JvmSuppressWildcards ProductView>) {
    // Each ProductView buys its own map key, always tagged with the Onboarding source.
    buyButtons.forEach { button ->
        button.value.setButtonClickListener { buy(button.key, TransactionSource.Onboarding) }
    }
}

internal fun Fragment.processSkus(
    viewModel: OnboardingStoreViewModel,
    skusList: Map<Sku, @JvmSuppressWildcards ProductView>,
    freeUser: Boolean
) {
    // This runs once before the loop, ahead of every per-SKU read.
    viewModel.updateDynamicButtonText()
    skusList.forEach { sku ->
        // Set enabled
        sku.value.buttonEnabled(viewModel.buttonEnabled(sku.key))
        // Set text for each button
        sku.value.setPriceText(viewModel.buttonText(requireContext(), sku.key))
        // A null result leaves the product text as it was.
        viewModel.dynamicButtonText(requireContext(), sku.key, freeUser)?.let {
            sku.value.setProductText(it)
        }
    }
}

fun Fragment.handleCouponResult(
    progressView: View,
    user: Boolean,
    @StringRes errorResId: Int? = 0
) {
    // The progress view is hidden on every call, whatever the result.
    progressView.visible(false)
    if (!user) {
        // When user is false, errorResId must be non-null or !! throws. Its default of 0 is passed
        // to getString unchanged.
        val s = requireContext().getString(errorResId!!)
        showUserMessage(s)
    }
}
