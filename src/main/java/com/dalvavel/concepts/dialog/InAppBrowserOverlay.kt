/*
 * Hosts an in-app browser inside a moveable overlay: a WebView is created lazily by openUrl,
 * placed below the heading, and rebuilt whenever the tinted background switches between light and
 * dark. Navigation callbacks and button clicks write a nullable loading flag, which is combined
 * with connectivity while attached to decide whether the spinner, the page or the offline banner
 * shows. Close, share and open-externally requests leave as Event values on the events flow, and
 * eventConsumed hands them back once handled. openUrl must be called before any page appears,
 * since the loading flag stays null until then.
 */
package com.dalvavel.concepts.dialog

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.borderColor
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.controls.MoveableOverlay
import com.dalvavel.concepts.controls.SizeDefinition
import com.dalvavel.concepts.databinding.InAppBrowserOverlayContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.openYouTube
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.isDarkMode
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.view.tintRippleBackgroundBorderless
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.setTintColorWithEnabled
import com.dalvavel.concepts.view.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class InAppBrowserOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_InAppBrowserOverlay(context, attrs, defStyleAttr, Overlay.InAppBrowser), Tintable, View.OnClickListener {

    companion object {
        /**
         * The width range runs from the overlay_width dimension to twice it, so a 400 px dimension
         * yields 400..800 with 400 as the default.
         */
        fun sizeDefinition(resources: Resources): SizeDefinition {
            val defaultSize = resources.getDimensionPixelSize(R.dimen.overlay_width)
            return SizeDefinition(
                defaultSize..defaultSize * 2,
                defaultSize,
                Size(defaultSize, 0),
                SizeDefinition.Side.Right
            )
        }
    }

    /**
     * Each instance gets a random id when constructed, but Closed is a data object, so every
     * Closed shares one id.
     */
    sealed class Event(val id: String = UUID.randomUUID().toString()) {
        data object Closed : Event()
        data class ShareUrl(val url: String) : Event()
        data class OpenExternalBrowser(val url: String) : Event()
        data class Error(@StringRes val messageResId: Int) : Event()
    }

    private var webView: WebView? = null
    private val binding = InAppBrowserOverlayContentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private val _events = MutableEventFlow<Event>()
    val events = _events.flow
    /**
     * Null until the first load starts; the attach-time collector filters nulls, so nothing is
     * shown or hidden before then.
     */
    private val _loading = MutableStateFlow<Boolean?>(null)

    /**
     * Holds the URL exactly as passed to openUrl; home and share send this value, not the page the
     * WebView has navigated to.
     */
    private var rawUrl = ""
    private var lightTheme = !context.isDarkMode()

    @Inject
    lateinit var colorStates: ColorStates

    @Inject
    lateinit var conceptsLinks: ConceptsLinks

    @Inject
    lateinit var connectivity: Connectivity

    private val webViewClient = object : WebViewClient() {
        // Any navigation the WebView loads itself marks the overlay as loading. Returning false
        // lets the WebView load http and https pages itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url
            // startsWith("http") matches both http and https, and returning false lets the WebView
            // load the page itself.
            return if (url.scheme?.startsWith("http") == true) {
                _loading.value = true
                false
            } else if (url.scheme?.startsWith("intent") == true && url.host?.startsWith("youtube.com") == true) {
                // If no activity can take the YouTube intent, the WebView is left to load the URL
                // itself, and is marked as loading.
                try {
                    openYouTube(context, url)
                } catch (e: ActivityNotFoundException) {
                    _loading.value = true
                    return false
                }
                true
            } else {
                // Any other scheme is handed to the system, and true stops the WebView from trying
                // to load it.
                try {
                    context.openLink(request.url.toString())
                } catch (e: Exception) {
                    // Links that cannot be opened are ignored.
                }
                true
            }
        }

        // Both this and onPageFinished clear loading, so the page is revealed at whichever comes
        // first.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            _loading.value = false
            updateNavButtonsState()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            _loading.value = false
            updateNavButtonsState()
        }
    }

    init {
        binding.closeBtn.setOnClickListener { _events.add(Event.Closed) }
        binding.navBack.setOnClickListener(this)
        binding.navForward.setOnClickListener(this)
        binding.reload.setOnClickListener(this)
        binding.home.setOnClickListener(this)
        binding.share.setOnClickListener(this)
    }

    private fun applyTheme(lightTheme: Boolean) {
        // Only an actual switch between light and dark rebuilds the WebView, because its theme is
        // fixed when it is created; before the first openUrl there is no WebView and only the flag
        // is stored.
        val dirty = this.lightTheme != lightTheme
        this.lightTheme = lightTheme
        if (dirty) {
            webView?.let {
                // The current page is reloaded if the WebView has one, otherwise the original URL
                // is loaded again through appendHideHeaderAndFooter.
                val url = it.url ?: appendHideHeaderAndFooter(rawUrl)
                _loading.value = true
                updateNavButtonsState()
                replaceWebView().loadUrl(url)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(lightTheme: Boolean): WebView {
        return WebView(themedContext(lightTheme)).apply {
            isVerticalFadingEdgeEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = true
            settings.javaScriptEnabled = true
            setWebViewClient(this@InAppBrowserOverlay.webViewClient)
        }
    }

    private fun replaceWebView(): WebView {
        // The old WebView is detached and destroyed before its replacement is built, so at most
        // one is attached.
        webView?.also {
            binding.root.removeView(it)
            it.destroy()
        }

        return createWebView(lightTheme).apply {
            // Starts hidden; showLoading reveals it once loading becomes false while a connection
            // is available.
            hidden(true)
            binding.root.addView(
                this,
                binding.root.indexOfChild(binding.heading) + 1,
                webViewLayoutParams()
            )
            webView = this
        }
    }

    internal fun showLoading(show: Boolean, connectionAvailable: Boolean) {
        // Loading and connected shows the spinner; loaded and connected shows the page; offline
        // hides both and shows the banner, and reload and share are disabled in every state except
        // loaded and connected.
        binding.loadingContainer.visible(show && connectionAvailable)
        webView?.hidden(show || !connectionAvailable)
        binding.reload.isEnabled = !show && connectionAvailable
        binding.share.isEnabled = !show && connectionAvailable
        binding.offlineBanner.visible(!connectionAvailable)
    }

    private fun themedContext(lightTheme: Boolean) =
        Configuration(resources.configuration).apply {
            // Clears only the night bits and keeps the rest, so a uiMode of 0x21 (normal type,
            // night yes) becomes 0x11 for a light theme.
            uiMode = when (lightTheme) {
                true -> Configuration.UI_MODE_NIGHT_NO
                else -> Configuration.UI_MODE_NIGHT_YES
            } or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        }.let {
            ContextThemeWrapper(context, R.style.AppTheme).apply { applyOverrideConfiguration(it) }
        }

    private fun updateNavButtonsState() {
        // With no WebView yet, both buttons are disabled.
        binding.navBack.isEnabled = webView?.canGoBack() ?: false
        binding.navForward.isEnabled = webView?.canGoForward() ?: false
    }

    override val closeButton: ImageButton get() {
        return binding.closeBtn
    }

    override val topBar: View get() = binding.heading

    private fun webViewLayoutParams(): ConstraintLayout.LayoutParams {
        // A height of 0 with top and bottom constraints makes the WebView fill the space between
        // the heading and the bottom of the parent.
        return ConstraintLayout.LayoutParams(MATCH_PARENT, 0).apply {
            topToBottom = binding.heading.id
            bottomToBottom = PARENT_ID
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewScope.launch {
            // combine emits only once both sources have produced a value, and distinctUntilChanged
            // skips pairs equal to the last one, so showLoading runs only on a real change.
            combine(
                _loading.filterNotNull(),
                connectivity.connectionAvailability.map { it.available },
                ::Pair
            ).distinctUntilChanged()
                .collect { (loading, connected) -> showLoading(loading, connected) }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.navBack -> webView?.goBack()
            binding.navForward -> webView?.goForward()
            binding.reload -> {
                // Set before reloading, because a reload does not go through
                // shouldOverrideUrlLoading, which is where link navigation sets the flag.
                _loading.value = true
                webView?.reload()
            }
            binding.home -> _events.add(Event.OpenExternalBrowser(rawUrl))
            binding.share -> _events.add(Event.ShareUrl(rawUrl))
        }
    }

    fun openUrl(rawUrl: String) {
        // The WebView is built on the first call and reused afterwards, until a theme switch
        // replaces it.
        val webView = webView ?: replaceWebView()

        _loading.value = true
        // Disables back and forward until a page callback refreshes them.
        updateNavButtonsState()

        this.rawUrl = rawUrl
        appendHideHeaderAndFooter(rawUrl).also {
            Timber.d("loadUrl: $it")
            webView.loadUrl(it)
        }
    }

    /**
     * Passes the event to the flow's consumed method, so handled events are reported back by
     * instance.
     */
    fun eventConsumed(event: Event) = _events.consumed(event)

    override fun tintContent(background: Int, foreground: Int) {
        tintShell(background, foreground)
        val borderColor = background.borderColor()
        val foregroundLightColor = foreground.lightColor()
        val subtleForegroundColor = foreground.alpha(127)

        with(binding) {
            divider.background = ColorDrawable(borderColor)

            url.setTextColor(subtleForegroundColor)
            padlock.setTintColor(subtleForegroundColor)
            navBack.setTintColorWithEnabled(foreground, subtleForegroundColor)
            navBack.tintRippleBackgroundBorderless(foregroundLightColor)
            navForward.setTintColorWithEnabled(foreground, subtleForegroundColor)
            navForward.tintRippleBackgroundBorderless(foregroundLightColor)
            reload.setTintColorWithEnabled(foreground, subtleForegroundColor)
            reload.tintRippleBackgroundBorderless(foregroundLightColor)
            share.setTintColorWithEnabled(foreground, subtleForegroundColor)
            share.tintRippleBackgroundBorderless(foregroundLightColor)
            home.setTintColor(foreground)
            home.tintRippleBackgroundBorderless(foregroundLightColor)

            loadingText.setTextColor(foreground)
            loadingIndicator.setIndicatorColor(subtleForegroundColor)
        }

        // Called last, so the controls are already tinted when a theme switch replaces and reloads
        // the WebView.
        applyTheme(background.lightColor())
    }
}
