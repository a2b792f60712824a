/*
 * Builds the one-off purchase screen. It inflates the layout, creates a ProductView for each brush
 * pack in oneOffProducts, and maps every one-off Sku to its view so the shared store helpers can
 * wire buy buttons and refresh the views. The object market controls are shown or hidden based on
 * the view model's inCanvas and showObjects. Each time the view resumes, every viewModel.iaps
 * emission goes to processSkus and the trial banner. The brush pack views must exist before
 * oneOffSkus is first read, because the lazy map looks them up.
 */
package com.dalvavel.concepts.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.databinding.StoreContentOneoffsBinding
import com.dalvavel.concepts.store.view.ProductView
import com.dalvavel.concepts.store.view.ProductView.ProductEnum
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StoreOneOffsFragment : Hilt_StoreOneOffsFragment() {
    @Inject
    lateinit var viewModel: OnboardingStoreViewModel

    /**
     * The !! throws if this is read before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    internal val binding: StoreContentOneoffsBinding get() = _binding!!
    private var _binding: StoreContentOneoffsBinding? = null

    /**
     * Filled in onCreateView, one entry per brush pack. oneOffSkus reads it, and a missing entry
     * there throws.
     */
    private val brushPackViews = mutableMapOf<BrushPack, ProductView>()

    /**
     * The when is an expression with no else branch, so every BrushPack case must map to the
     * ProductEnum its ProductView displays.
     */
    private fun brushPackProduct(brushPack: BrushPack) = when (brushPack) {
        BrushPack.BrushPackAirbrushes -> ProductEnum.BrushPackAirbrushes
        BrushPack.BrushPackCrossHatching -> ProductEnum.BrushPackCrossHatching
        BrushPack.BrushPackExteriorWalls -> ProductEnum.BrushPackExteriorWalls
        BrushPack.BrushPackHalftones -> ProductEnum.BrushPackHalftones
        BrushPack.BrushPackInkBlot -> ProductEnum.BrushPackInkBlot
        BrushPack.BrushPackMemphisPatterns -> ProductEnum.BrushPackMemphisPatterns
        BrushPack.BrushPackPastels -> ProductEnum.BrushPackPastels
        BrushPack.BrushPackPencils -> ProductEnum.BrushPackPencils
        BrushPack.BrushPackPens -> ProductEnum.BrushPackPens
        BrushPack.BrushPackSprayPaints -> ProductEnum.BrushPackSprayPaints
        BrushPack.BrushPackWaterful -> ProductEnum.BrushPackWaterful
        BrushPack.BrushPackTilingPatterns -> ProductEnum.BrushPackTilingPatterns
    }

    /**
     * Lazy, so it is built on the first read, which is the setBuyButtonListeners call after the
     * binding is inflated and brushPackViews is filled. Essentials and Pdf use static views from
     * the layout.
     */
    internal val oneOffSkus: Map<Sku, ProductView> by lazy {
        oneOffProducts().associateWith { product ->
            when (product) {
                Product.Essentials -> binding.essentials
                Product.Pdf -> binding.pdf
                is BrushPack -> brushPackViews[product]!!
                is ObjectPackSku -> error("Objects can't be bought via one offs store")
                Subscription.SubMonthly, Subscription.SubYearly ->
                    error("Product $product isn't a one off purchase")
            }
        }
    }

    private fun onObjectMarketClick(view: View) {
        viewModel.objectMarketTapped()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = StoreContentOneoffsBinding.inflate(inflater)

        // Used only as the right margin of each brush pack view, which spaces the views apart in
        // the scroller.
        val margin = resources.getDimensionPixelSize(CommonR.dimen.default_margin)

        binding.smallPrint.text = resources.getString(
            R.string.store_oneoff_smallprint, resources.getString(R.string.store_name),
        )
        // Only the BrushPack entries get views created in code. Each view is stored before it is
        // added so the lazy SKU map can find it.
        for (brushPack in oneOffProducts().filterIsInstance<BrushPack>()) {
            val productView = ProductView(
                requireContext(), null, 0, brushPackProduct(brushPack)
            )
            brushPackViews[brushPack] = productView

            val params = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin)
            binding.brushPacksScroller.addItem(productView, params)
        }

        // The market button appears only inside the canvas, and the notice appears only outside
        // it, so exactly one of them is visible.
        with(binding.objectMarketButton) {
            visible(viewModel.inCanvas)
        }

        with(binding.objectMarketNotice) {
            visible(!viewModel.inCanvas)
        }

        with(binding.objectMarketButton) {
            // Outside the canvas the button stays hidden and gets no click listener.
            if (viewModel.inCanvas) {
                setOnClickListener(::onObjectMarketClick)
            }
        }

        with(binding.objectLibrary) {
            // When objects are disabled, the object library and the market button are both hidden,
            // overriding the inCanvas visibility set above.
            if (viewModel.showObjects()) {
                setDescription(viewModel.objectsDescription(requireContext()))
            } else {
                this.visible(false)
                binding.objectMarketButton.visible(false)
            }
        }

        // This runs after the brush pack loop, so every brush pack already has a view in the map.
        viewModel.setBuyButtonListeners(oneOffSkus)
        viewModel.setupRestoreButton(binding.restoreButtonOneOffs)
        viewModel.setupTosPrivacyLinks(binding.termsOfService, binding.privacyPolicy)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle owner rather than the fragment, so it does not
        // outlive the binding.
        viewLifecycleOwner.onResumed {
            // The subscriber flag is true whenever the IAP results contain any non-null
            // subscriber.
            viewModel.iaps.collect { (iapResults, _, trialBannerConfig) ->
                processSkus(viewModel, oneOffSkus, iapResults.subscriber != null)
                binding.trialBanner.configure(trialBannerConfig, viewModel.subBannerTitle(requireContext()))
            }
        }
    }
}
