/*
 * Shows a dialog whose only page is the account page. onCreate records the current network state,
 * and onCreateView inflates a tab bar and view switcher whose adapter calls configureChild to wire
 * the DialogAccount page to the view model, colors, network state and this listener. onResume
 * restarts a connectivity collector on the view lifecycle that updates both the stored state and
 * the page. Every dismissal notifies accountViewModel and runs the dismissed callback, and
 * onDestroyView clears the listener, callback and binding.
 */
package com.dalvavel.concepts.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.AccountsViewModel
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.databinding.MainOptionsDialogContentBinding
import com.dalvavel.concepts.extensions.isDarkMode
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.DialogAccount
import com.dalvavel.concepts.view.networkAvailable
import com.dalvavel.concepts.view.tintOverlay
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class OnboardingAccountDialog : Hilt_OnboardingAccountDialog(), DialogAccount.Listener  {

    /**
     * Invoked from onDismiss; onDestroyView sets it back to null.
     */
    var dismissed: (() -> Unit)? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private var _binding: MainOptionsDialogContentBinding? = null
    private var dialogAccount: DialogAccount? = null
    private var connectivityJob: Job? = null

    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var accountViewModel: AccountsViewModel
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var appViewModel: AppViewModel
    @Inject
    lateinit var colorStates: ColorStates
    @Inject
    lateinit var connectivity: Connectivity
    @Inject
    lateinit var fragmentsViewModel: FragmentsViewModel
    @Inject
    lateinit var userSupport: UserSupport

    /**
     * Last known network state; it stays null when the instance was restored, since onCreate then
     * skips reading it.
     */
    private var networkAvailable: Boolean? = null

    companion object {
        fun newAccountsOnlyInstance(resources: Resources): OnboardingAccountDialog {
            return OnboardingAccountDialog().apply {
                setFullscreenThemeForPhones(resources, R.style.AppTheme)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh instance reads the network state; a restored one is dismissed at once, so a
        // recreated dialog never stays on screen.
        if (savedInstanceState == null) {
            networkAvailable = requireActivity().networkAvailable()
        } else {
            // When restored from saved state, just close the dialog
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = MainOptionsDialogContentBinding.inflate(inflater, container, false)
        binding.tabBar.setOnHoverListener(HandHover(requireActivity()))

        // The adapter calls back here for each page it builds, passing the page's parent view and
        // its option.
        binding.viewSwitcher.adapter = OnboardingAccountAdapter(resources) { parent, option ->
            configureChild(parent, option)
        }

        binding.tabBar.setTabs(binding.viewSwitcher.adapter)
        // The first tab matches displayedChild 0, which selectChild sets on resume.
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0))

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        // colorPair gets true in light mode, and its two values are used as the overlay tint
        // colors.
        val pair = colorStates.colorPair(!resources.isDarkMode())
        tintOverlay(pair.first, pair.second, binding.root, binding.closeBtn, binding.tabBar, colorStates)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView")

        // Detaching stops the account page from calling back into this fragment after the view is
        // gone.
        dialogAccount?.setListener(null)
        dismissed = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first keeps repeated resumes from leaving two collectors running on the same
        // flow.
        connectivityJob?.cancel()
        connectivityJob = viewLifecycleOwner.lifecycleScope.launch {
            connectivity.connectivity.collect {
                // Storing the value as well lets a page configured later start from the latest
                // state.
                networkAvailable = it.available
                dialogAccount?.networkAvailable(it.available)
            }
        }

        selectChild()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path: the close button, onShowProShop and the restore-time
        // dismissal.
        accountViewModel.panelExited()
        dismissed?.invoke()
    }

    private fun selectChild() {
        binding.viewSwitcher.displayedChild = 0
    }

    private fun configureChild(parent: ViewGroup,
                               option: AppMenuOption) {
        when (option) {
            AppMenuOption.Account -> {
                // The Account page must be a DialogAccount, or this cast throws
                // ClassCastException.
                dialogAccount = parent as DialogAccount
                parent.configure(accountViewModel, viewLifecycleOwner.lifecycleScope)
                val pair = colorStates.colorPair(!resources.isDarkMode())
                parent.tintContent(pair.first, pair.second)
                // Skipped while null; the page then waits for the first connectivity emission.
                networkAvailable?.let { available ->
                    parent.networkAvailable(available)
                }
                parent.setListener(this)
            }
            else -> {
                // Account is the only supported option, so any other option from the adapter
                // throws.
                throw IllegalStateException("Not supported")
            }
        }
    }

    private fun openDeleteAccountPrompt() {
        // Shown on the activity's fragment manager; the account is deleted only when the confirmed
        // listener fires.
        DeleteAccountDialog()
            .apply {
                setConfirmedListener {
                    accountViewModel.deleteAccount()
                }
            }
            .show(requireActivity().supportFragmentManager, "DeleteAccountDialog")
    }

    override fun onShowProShop() {
        // Closes this dialog before asking appViewModel to show the store.
        dismiss()
        appViewModel.showStore()
    }

    override fun onDeleteAccount() {
        openDeleteAccountPrompt()
    }

    /**
     * Password dialogs are not offered from this dialog.
     */
    override fun onShowAddPasswordDialog() {
        //no-op
    }

    override fun onShowChangePasswordDialog() {
        //no-op
    }
}
