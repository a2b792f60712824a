/*
 * Shows a cancelable dialog whose content is a WhatsNewView built from the injected Upgrades. Hilt
 * injects upgrades before onCreateView runs, so the view can read it there. newInstance puts the
 * dependency flag into the arguments before the fragment is shown.
 */
package com.dalvavel.concepts.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.whatsnew.view.WhatsNewView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class WhatsNewDialogFragment : Hilt_WhatsNewDialogFragment() {
    @Inject
    lateinit var upgrades: Upgrades

    /**
     * Trial types become durations on the flow, so the view only sees durations. productPricer
     * goes in as a bound reference, so the view looks up prices itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): WhatsNewView =
        WhatsNewView(
            context = requireContext(),
            isSupporter = lightTheme,
            freeTrialFlow = upgrades.freeTrialTypeFlow()
                .map { it.duration() },
            productPrice = upgrades::productPricer
        )

    companion object {
        // A passed fragment is changed in place, and its arguments bundle is replaced.
        fun newInstance(
            showDependencies: Boolean,
            fragment: WhatsNewDialogFragment = WhatsNewDialogFragment()
        ): WhatsNewDialogFragment =
            fragment.apply {
                arguments = InterstitialDialogFragment.bundleDependencies(showDependencies)
                // Lets back or outside taps dismiss it.
                isCancelable = true
            }
    }
}
