/*
 * A dialog fragment that cannot be cancelled and shows an AcceptShareOverlayView in the requested
 * theme. Once its view exists, it collects actions from acceptShareViewModel while the view
 * lifecycle is started. Each action either opens the sign-in dialog, dismisses this dialog, or
 * shows a report-reason picker whose choice goes back to the view model as a UI event. After each
 * action is handled, it is passed to consumeAction.
 */
package com.dalvavel.concepts.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment
import com.dalvavel.concepts.dialog.AccountSignInDialog
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel
import com.dalvavel.concepts.utility.onStarted
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AcceptShareDialogFragment : Hilt_AcceptShareDialogFragment() {

    companion object {

        const val TAG = "AcceptShareDialog"
        private const val SIGN_IN_TAG = "AcceptShareSignIn"

        fun newInstance(lightTheme: Boolean): AcceptShareDialogFragment {
            return AcceptShareDialogFragment().apply {
                arguments = InterstitialDialogFragment.bundleDependencies(lightTheme)
                // With cancel turned off, back presses and outside taps do not close the dialog;
                // the Close action is what dismisses it.
                isCancelable = false
            }
        }
    }

    @Inject
    lateinit var alertDialogs: AlertDialogs

    /**
     * This is not injected, so it must be assigned before onViewCreated runs. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var acceptShareViewModel: AcceptShareViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AcceptShareOverlayView(Objects.requireNonNull(requireContext()), lightTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.onStarted {
            acceptShareViewModel.actions.collect { action ->
                Timber.d("${this::class.java.simpleName} action $action")

                when (action) {
                    AcceptShareViewModel.Action.SignInUser -> {
                        // The child fragment manager ties the sign-in dialog to this dialog.
                        AccountSignInDialog.newInstance(lightTheme)
                            .show(childFragmentManager, SIGN_IN_TAG)
                    }

                    AcceptShareViewModel.Action.Close -> dismiss()

                    AcceptShareViewModel.Action.ChooseReportReason -> {
                        // The picker callback may run later, after consumeAction has already been
                        // called for this action.
                        alertDialogs.showReportPack(view as ViewGroup, lightTheme) { reason ->
                            acceptShareViewModel.uiEvent(
                                AcceptShareViewModel.UIEvent.ReportReasonChosen(reason)
                            )
                        }
                    }
                }

                // Every handled action is consumed, including Close after dismiss has been called.
                acceptShareViewModel.consumeAction(action)
            }
        }
    }
}
