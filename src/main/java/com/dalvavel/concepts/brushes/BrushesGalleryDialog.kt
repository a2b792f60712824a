/*
 * Shows the brush gallery as a full dialog fragment. It reads the tool slot, the preselected brush
 * and the selection mode from its arguments, builds a BrushesGalleryController over the inflated
 * view, and replaces the controller's brush packs each time the upgrades subject emits purchase
 * state. The controller's choice is only recorded here, and the caller learns it in onDismiss
 * through selectionCallback. Purchase taps from the adapter reach the upgrades service only while
 * the network is known to be up. A Connectivity listener keeps that flag current between onResume
 * and onPause.
 */
package com.dalvavel.concepts.brushes

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface

import androidx.appcompat.app.AppCompatActivity

import com.dalvavel.concepts.App
import com.dalvavel.concepts.brushes.adapter.BrushPacksFactory
import com.dalvavel.concepts.brushes.adapter.BrushesGalleryAdapter
import com.dalvavel.concepts.brushes.view.BrushesGalleryView
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.fragment.ConceptsFullDialogFragment
import com.dalvavel.concepts.fragment.setFullscreenThemeForPhones
import com.dalvavel.concepts.store.BrushPack
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.allBrushPacks
import com.dalvavel.concepts.store.buildPackPrices
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.NoNetworkBanner
import com.dalvavel.concepts.view.networkAvailable

import com.bugsnag.android.Bugsnag

import io.reactivex.disposables.Disposable

import timber.log.Timber

import com.dalvavel.concepts.brushes.BrushPackMetaData

class BrushesGalleryDialog : ConceptsFullDialogFragment(), BrushesGalleryAdapter.Listener, Connectivity.Listener {
    internal lateinit var controller: BrushesGalleryController
    private lateinit var preselectedBrushId: String
    /**
     * Receives the tool slot index and the final brush id when the dialog is dismissed. It is
     * assigned on the instance rather than passed through newInstance.
     */
    var selectionCallback: ((Int, String) -> Unit)? = null
    private lateinit var noNetworkBanner: NoNetworkBanner
    private lateinit var connectivity: Connectivity
    private var upgradeSub: Disposable? = null
    private var selectedBrushId: String? = null
    /**
     * Starts false, so purchase taps are ignored until onResume applies the current network state.
     */
    private var networkAvailable = false
    internal var isDuringSelection = false
    private var toolSlotIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app()?.analytics()?.logEvent(AnalyticsEvent.SCREEN_TOOLSELECTOR)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.brushes_gallery_view, container, false)
        noNetworkBanner = v.findViewById(R.id.noNetworkBanner)
        // Missing arguments fall back to slot 0, an empty brush id and no selection mode. These
        // keys are the ones newInstance writes.
        toolSlotIndex = arguments?.getInt(ToolSlotIndex) ?: 0
        preselectedBrushId = arguments?.getString(BrushId) ?: ""
        isDuringSelection = arguments?.getBoolean(DuringSelection) ?: false
        controller = BrushesGalleryController(v as BrushesGalleryView,
            preselectedBrushId,
            this,
            selectionCallback = {
                selectedBrushId = it
            },
            dismissCallback = {
                dismiss()
            })
        val app = app()
        if (app != null) {
            // Each emission rebuilds all packs from the app's packs, the purchased pack asset ids
            // and the prices of brush-pack SKUs, then replaces the controller's data. Stream
            // errors are logged and reported rather than thrown.
            upgradeSub = app.upgrades().subject().subscribe({ iap ->
                val brushIds = iap.purchasedBrushPacks.map { it.assetId }
                // The user counts as a subscriber if either the app or the purchase state says so.
                val isSub = app.isSubscriber() || iap.isSubscriber()
                val brushPacks = BrushPacksFactory.create(app.brushPacks(), brushIds, buildPackPrices(allBrushPacks(),
                    iap.skus.filter { it.sku is BrushPack }), isSub)
                // Selection mode excludes its own list of tool ids whatever the user's status.
                // Otherwise, users who are neither pro nor subscribers lose only the
                // basic-selection brush, and everyone else sees every brush.
                val excludeBrushes = if (isDuringSelection) {
                    BrushPackMetaData.invalidToolIdsForSelection
                } else if (!app.isPro() && !app.isSubscriber()) {
                    listOf(BrushPackMetaData.BrushIdBasicSelection)
                } else {
                    emptyList()
                }
                controller.setBrushPacks(brushPacks, excludeBrushes)
            }, {
                Timber.e(it)
                Bugsnag.notify(it)
            })
        } else {
            Timber.e("Got null Activity!")
        }
        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Falls back to the preselected id when no brush was chosen, so the caller still gets an
        // id for the slot. Disposing afterwards stops further emissions from reaching the
        // controller.
        selectionCallback?.invoke(toolSlotIndex, selectedBrushId ?: preselectedBrushId)
        upgradeSub?.dispose()
        super.onDismiss(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every activity result to the upgrades service without checking the request code.
        app()?.upgrades()?.notifyResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        connectivity.stop(activity!!)
    }

    override fun onResume() {
        super.onResume()
        // A new Connectivity is created on each resume. The current state is then applied at once,
        // so the banner and the flag are correct before any change is reported.
        connectivity = Connectivity(this)
        connectivity.start(activity!!)
        networkChanged(networkAvailable(activity!!))
    }

    override fun networkChanged(available: Boolean) {
        networkAvailable = available
        // The banner shows only while the network is unavailable.
        noNetworkBanner.showBanner(!available)
    }

    override fun subscribeSelected() {
        Timber.d("Subscribe Tapped")
        // Taps made while offline are dropped, with the banner as the only feedback.
        if (networkAvailable) {
            app()?.upgrades()?.buySubscription(Subscription.SubMonthly, activity as AppCompatActivity)
        }
    }

    override fun brushPackPriceSelected(packId: String) {
        Timber.d("brushPackPriceSelected: $packId")
        if (networkAvailable) {
            app()?.upgrades()?.buyBrushPack(packId, activity as AppCompatActivity)
        }
    }

    private fun app(): App? = activity?.application as App

    companion object {
        private const val ToolSlotIndex = "TOOLINDEX"
        private const val BrushId = "BRUSHID"
        private const val DuringSelection = "DURINGSELECTION"
        /**
         * Stores the slot, brush id and mode in the arguments bundle that onCreateView reads back.
         * The theme is applied only through setFullscreenThemeForPhones and is not stored in the
         * arguments.
         */
        fun newInstance(
            resources: Resources,
            theme: Int,
            toolIndex: Int,
            preselectBrushId: String,
            isDuringSelection: Boolean
        ): BrushesGalleryDialog {
            val f = BrushesGalleryDialog()
            val args = Bundle()
            args.putInt(ToolSlotIndex, toolIndex)
            args.putString(BrushId, preselectBrushId)
            args.putBoolean(DuringSelection, isDuringSelection)
            f.arguments = args
            f.setFullscreenThemeForPhones(resources, theme)
            return f
        }
    }
}
