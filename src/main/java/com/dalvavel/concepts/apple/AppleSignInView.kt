/*
 * Shows a sign-in page in a WebView and passes credentials back once the page reaches a redirect
 * URL. Each setup call builds a new WebView, uses AppleLoginWebView as its client and exposes that
 * client's AppleAuthInterface to JavaScript as "appleCredentials". The view fades in after its
 * first load, and the callback blanks the page before passing the values on.
 */
package com.dalvavel.concepts.apple

import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.dalvavel.concepts.databinding.AccountAppleSignInViewBinding
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.fade
import timber.log.Timber

class AppleSignInView(context: Context) : FrameLayout(context), Tintable {
    private val binding: AccountAppleSignInViewBinding

    init {
        val binding = AccountAppleSignInViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    /**
     * No tint is applied; this only meets the Tintable contract.
     */
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) { }

    fun setup(signInUrl: String, redirectUrl: String, backButtonListener: () -> Unit, logInCallback: ((AppleAuthInterface.Credentials) -> Unit)?) {
        val webView = WebView(context).apply {
            isVerticalFadingEdgeEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }

        val appleLoginWebView = AppleLoginWebView {
            webView.fade(1f)
        }

        webView.webViewClient = appleLoginWebView

        webView.settings.apply {
            javaScriptEnabled = true
        }

        // Page script reaches appleAuthInterface under this name, and its values are what
        // logInCallback later receives.
        webView.addJavascriptInterface(appleLoginWebView.appleAuthInterface, "appleCredentials")
        binding.backBtn.setOnClickListener { backButtonListener() }

        // Hidden until the first page has loaded
        webView.alpha = 0f
        // Set before loadUrl, since both client callbacks read the lateinit redirectUrl.
        appleLoginWebView.redirectUrl = redirectUrl
        appleLoginWebView.logInCallback = {
            webView.loadUrl("about:blank")
            logInCallback?.invoke(it)
        }

        // Removes any WebView left by an earlier setup call, so only one is shown.
        binding.webViewContainer.removeAllViews()
        binding.webViewContainer.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Trigger a page load
        webView.loadUrl(signInUrl)
    }

    class AppleLoginWebView(private var pageLoaded: (() -> Unit)?) : WebViewClient() {
        lateinit var redirectUrl: String
        var logInCallback: ((AppleAuthInterface.Credentials) -> Unit)? = null
        val appleAuthInterface = AppleAuthInterface()

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Timber.d("onPageFinished: $url")

            // Notify the first time the page loads
            pageLoaded?.invoke()
            // Cleared so the fade-in runs only for the first finished page.
            pageLoaded = null

            // This is a prefix match, so any URL that begins with redirectUrl counts, including
            // one with a query string.
            if (url.startsWith(redirectUrl)) {
                logInCallback?.invoke(appleAuthInterface.values)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()

            Timber.d("shouldOverrideUrlLoading: [$url]")

            // Returning true keeps the WebView from loading a URL under redirectUrl, while other
            // URLs and null URLs load normally.
            return url != null && url.startsWith(redirectUrl)
        }
    }
}
