/*
 * This dialog fragment shows an account tab inside a view switcher and closes itself once the
 * account state becomes LoggedIn. newInstance stores the light-mode flag in the arguments.
 * onCreateView then inflates the binding, gives one adapter to both the switcher and the tab bar,
 * tints the views and starts collecting screenState. The adapter's callback runs configureChild,
 * which listens to the account view's events and marks each one consumed. onDismiss notifies the
 * view model and runs the dismissed callback, and onDestroyView clears both that callback and the
 * binding.
 */
package com.dalvavel.concepts.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.accounts.AccountsViewModelState
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.databinding.MainOptionsDialogContentBinding
import com.dalvavel.concepts.extensions.isDarkMode
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.view.DialogAccount
import com.dalvavel.concepts.view.tintOverlay
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountSignInDialog : Hilt_AccountSignInDialog() {

    companion object {

        /**
         * The arguments are built only by InterstitialDialogFragment.bundleDependencies, so the
         * light-mode flag is the dialog's only setup input.
         */
        fun newInstance(lightMode: Boolean): AccountSignInDialog {
            val args = InterstitialDialogFragment.bundleDependencies(lightMode)
            return AccountSignInDialog().apply {
                arguments = args
            }
        }
    }

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var accountAlertDialogs: AccountAlertDialogs
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var fragmentsViewModel: FragmentsViewModel
    @Inject lateinit var accountViewModel: AccountsViewModel
    @Inject lateinit var userSupport: UserSupport
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var colorStates: ColorStates

    /**
     * Holds a value only from onCreateView until onDestroyView, so the view hierarchy is not kept
     * alive after the view is gone.
     */
    private var _binding: MainOptionsDialogContentBinding? = null

    /**
     * The double-bang throws if binding is read outside that window, for example by an event
     * arriving after the view is destroyed.
     */
    internal val binding: MainOptionsDialogContentBinding
        get() = _binding!!

    private var dialogAccount: DialogAccount? = null

    /**
     * Set by the caller and run from onDismiss. It is cleared in onDestroyView, so a dismissal
     * reported after that runs nothing.
     */
    var dismissed: (() -> Unit)? = null

    /**
     * Any option other than Account makes error() throw IllegalStateException.
     */
    private fun configureChild(child: ViewGroup, option: AppMenuOption) {
        when (option) {
            AppMenuOption.Account -> {
                val v = child as DialogAccount
                dialogAccount = v
                // Passes the inverse of dark mode, so light mode gives true, which matches the
                // lightTheme argument used in onCreateView.
                val (first, second) = colorStates.colorPair(!resources.isDarkMode())
                v.tintContent(first, second)

                // Launched on the view lifecycle's scope, so collection ends when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    v.eventFlow.collect { event ->
                        when (event) {
                            DialogAccount.Event.ShowProShop -> {
                                // The dialog is dismissed first and the store opens afterwards, so
                                // the store does not appear under the open dialog.
                                dismiss()
                                fragmentsViewModel.showStore(TransactionSource.Onboarding)
                            }
                            is DialogAccount.Event.ShowConfirmSignOutDialog -> {
                                // nothing to do
                            }
                            is DialogAccount.Event.ShowConfirmDisconnectAppleDialog -> {
                                // nothing to do
                            }
                            is DialogAccount.Event.ShowConfirmDisconnectGoogleDialog -> {
                                // nothing to do
                            }
                            is DialogAccount.Event.ShowAddPasswordDialog -> {
                                // nothing to do
                            }
                            is DialogAccount.Event.ShowChangePasswordDialog -> {
                                // nothing to do
                            }
                            is DialogAccount.Event.DeleteAccount -> {
                                val dialog = AccountAlertDialogs.AccountAlertDialog.DeleteAccountConfirm
                                // Reading binding here is valid only because collection runs on
                                // the view lifecycle scope and stops with the view.
                                accountAlertDialogs.showDialog(dialog, binding.root, event.lightMode)
                            }
                        }
                        // Runs after every branch, including the ones that do nothing, so every
                        // event is marked consumed whether or not it was handled.
                        v.consumeEvent(event)
                    }
                }
            }

            else -> error("Not supported")
        }
    }

    private fun selectChild() {
        // Called from onResume, so the switcher returns to its first child each time the dialog
        // resumes.
        binding.viewSwitcher.setDisplayedChild(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is recreated from saved state, it dismisses itself instead of
        // restoring. State loss is allowed because the saved state may already be written.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = MainOptionsDialogContentBinding.inflate(inflater, container, false)

        val hover = HandHover(requireActivity())
        binding.tabBar.setOnHoverListener(hover)

        val adapter = OnboardingAccountAdapter(resources) { child, id ->
            configureChild(child, id)
        }
        binding.viewSwitcher.setAdapter(adapter)
        binding.tabBar.setTabs(adapter)
        // Selects the first tab so the tab bar matches the switcher, which starts at index 0.
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0), true)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        val (first, second) = colorStates.colorPair(lightTheme)

        tintOverlay(
            requireContext(),
            first,
            second,
            binding.root,
            binding.closeBtn,
            binding.tabBar,
            colorStates
        )

        // One collector bound to the view lifecycle, active only while started, closes the
        // dialog once the state reports LoggedIn.
        viewLifecycleOwner.lifecycleScope.launchWithStackTrace {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountViewModel.screenState.collect { state ->
                    if (state is AccountsViewModelState.LoggedIn) {
                        dismiss()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")
        dismissed = null
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model is told the panel closed before the caller's callback runs.
        accountViewModel.panelExited()
        dismissed?.invoke()
    }

    override fun onResume() {
        super.onResume()
        selectChild()
    }
}
