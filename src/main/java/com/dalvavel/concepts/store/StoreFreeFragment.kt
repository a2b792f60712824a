/*
 * Shows the free-tier store screen as a Hilt entry point with an injected
 * OnboardingStoreViewModel. onCreateView inflates the binding, disables the basics product button
 * and wires restore, terms and privacy through the shared view-model extensions. onViewCreated
 * then collects viewModel.iaps inside viewLifecycleOwner.onResumed and reconfigures the trial
 * banner on every emission.
 */
package com.dalvavel.concepts.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvavel.concepts.databinding.StoreContentFreeBinding
import com.dalvavel.concepts.store.view.StoreBannerView
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StoreFreeFragment : Hilt_StoreFreeFragment() {
    @Inject lateinit var viewModel: OnboardingStoreViewModel

    private var _binding: StoreContentFreeBinding? = null
    /**
     * This throws if it is read while _binding is null, for example before onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StoreContentFreeBinding.inflate(inflater)
        binding.basics.buttonEnabled(false)
        viewModel.setupRestoreButton(binding.restoreButtonFree)
        viewModel.setupTosPrivacyLinks(binding.termsOfService, binding.privacyPolicy)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.onResumed {
            viewModel.iaps.collect {
                // The third element of each emission is cast to StoreBannerView.State, and any
                // other type throws ClassCastException. The title is recomputed for each emission.
                binding.trialBanner.configure(it.third as StoreBannerView.State, viewModel.subBannerTitle(requireContext()))
            }
        }
    }
}
