/*
 * Shows a what's-new popup built in Compose on top of a looping background video. At construction
 * the view inflates its overlay binding and a PlayerView. It then builds an ExoPlayer on a raw app
 * resource, keeps the video hidden until its first frame renders, and sets the Compose content.
 * The Compose tree collects the view model's state, resolves text through a loader built from the
 * constructor's free-trial flow and price function, and places the same PlayerView inside a 16:9
 * box. Attaching starts a timed analytics event; detaching releases the player, ends that event
 * and calls the view model's closed().
 */
package com.dalvavel.concepts.whatsnew.view

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.interstitial.databinding.InterstitialOverlayBinding
import com.dalvavel.concepts.store.StoreStringLoader
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.store.model.StoreSubscriptionSource
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.whatsnew.compose.WhatsNewPopupComposable
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import com.bugsnag.android.performance.compose.MeasuredComposable
import java.util.Objects

/**
 * Custom view for the interstitial overlay.  Includes a looping video player.
 */
@AndroidEntryPoint
class WhatsNewView(
    context: Context,
    isSupporter: Boolean,
    private val freeTrialFlow: Flow<Int?>,
    private val productPrice: (DynamicPriceValue) -> String?
) : Hilt_WhatsNewView(context) {

    @Inject
    lateinit var viewModel: WhatsNewViewModel

    @Inject
    lateinit var colors: ColorStates

    @Inject
    lateinit var storeSubscriptionSource: StoreSubscriptionSource

    @Inject
    lateinit var analytics: Analytics

    private val binding =
        InterstitialOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    private var playerView: PlayerView? = null
    private var player: Player? = null

    init {
        setBackgroundResource(R.drawable.rounded_clip_overlay)
        // Inflated with a null root so it stays unattached here; AndroidView in composeBackground
        // later becomes its parent. Alpha 0 keeps it invisible until the first-frame listener
        // fades it in.
        playerView = inflate(context, com.dalvavel.concepts.interstitial.R.layout.player_view, null) as PlayerView
        playerView?.apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            alpha = 0f
            useController = false
        }

        // playWhenReady set before prepare() makes playback start on its own once buffering is
        // done, and REPEAT_MODE_ALL loops the single media item.
        val androidPlayer = ExoPlayer.Builder(context).build().also {
            it.playWhenReady = true
            it.setMediaItem(
                MediaItem.fromUri(
                    Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .path(com.dalvavel.concepts.interstitial.R.raw.whats_new_objects_sharing_windroid_2026_1080p.toString())
                        .build()
                )
            )
            it.prepare()
            it.repeatMode = Player.REPEAT_MODE_ALL
            // Fades the video from alpha 0 to 1 over 300 ms once a frame is actually drawn.
            it.addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    playerView?.animate()
                        ?.alpha(1f)
                        ?.setDuration(300)
                        ?.start()
                }
            })
        }
        // Kept in a field so onDetachedFromWindow can release it.
        playerView?.player = androidPlayer
        player = androidPlayer

        // The composition is disposed when the view leaves the window, the same moment the player
        // is released below.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )

        // The injected lateinit fields are read here inside init, which relies on Hilt injecting
        // them in the generated base-class constructor. Colours are picked once from isSupporter,
        // so a later change needs a new view.
        colors.appColors(isSupporter).also { appColors ->
            binding.composeView.setContent {
                composeWhatsNewScreen(appColors = appColors, view = this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with endTimedEvent in onDetachedFromWindow, so the logged duration spans one
        // attachment.
        analytics.logTimedEvent(AnalyticsEvent.WHATSNEW_VIEWED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player is built only in init, so once it is released here this instance has no
        // working video.
        player?.release()
        analytics.endTimedEvent(AnalyticsEvent.WHATSNEW_VIEWED)
        viewModel.closed()
    }

    companion object {

        @Composable
        private fun composeWhatsNewScreen(
            appColors: AppColors,
            view: WhatsNewView
        ) {
            // The popup renders with this initial state (false plus the injected subscription
            // source) until the view model's flow emits.
            val state = view.viewModel.stateFlow.collectAsState(
                initial = WhatsNewViewModel.State(false, view.storeSubscriptionSource),
            )
            MeasuredComposable("WhatsNewScreen") {
                composePopup(appColors, view, state)
            }
        }

        @Composable
        private fun composePopup(
            appColors: AppColors,
            view: WhatsNewView,
            state: State<WhatsNewViewModel.State>
        ) {
            val popupState = state.value
            val background = @Composable {
                composeBackground(
                    appColors = appColors,
                    view = view
                )
            }
            // Binds the Play store name string, the free-trial flow and the price function; its
            // loadString is passed to the popup to resolve text.
            val stringLoader = StoreStringLoader(
                Objects.requireNonNull(view.resources),
                com.dalvavel.concepts.store.R.string.store_name_play,
                view.freeTrialFlow,
                view.productPrice,
            )
            // UI events from the popup go straight to the view model's uiEvent.
            WhatsNewPopupComposable(
                popupState,
                background,
                appColors,
                view.viewModel::uiEvent,
                stringLoader::loadString
            )
        }

        @Composable
        private fun composeBackground(
            appColors: AppColors,
            view: WhatsNewView
        ) {
            // With matchHeightConstraintsFirst false the height follows the width: a 360 dp wide
            // box becomes 202.5 dp tall.
            Box(
                modifier = Modifier
                    .background(Color(appColors.background))
                    .aspectRatio(
                        ratio = 16f / 9f,
                        matchHeightConstraintsFirst = false
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Returns the existing PlayerView rather than creating one. A View can have only
                // one parent, so it is added by a single AndroidView at a time.
                AndroidView(
                    factory = { WhatsNewView.getPlayerView(view, it) }
                )
            }
        }

        private fun getPlayerView(view: WhatsNewView, context: Context): PlayerView {
            // The !! throws if playerView is null. It is assigned in init and never set back to
            // null in this class.
            return view.playerView!!
        }
    }
}
