/*
 * Hosts a WebView that loads a sign-in page and hands back credentials collected through a
 * JavaScript bridge. Each call to setup builds a fresh WebView, attaches the nested client, and
 * replaces whatever the container held. The client fades the view in after the first finished
 * page. When a finished page's URL starts with the redirect URL, it passes the bridge's values to
 * logInCallback, which loads a blank page and then forwards them.
 */
package com.dalvavel.concepts.accounts.apple.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.dalvavel.concepts.accounts.databinding.AccountAppleSignInViewBinding
import com.dalvavel.concepts.apple.AppleAuthInterface
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.fade
import timber.log.Timber

/**
 * Shows a WebView with the Apple sign-in page
 */
@SuppressLint("SetJavaScriptEnabled")
class AppleSignInView(context: Context) : FrameLayout(context), Tintable {

    private val binding = AccountAppleSignInViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(
        url: String,
        redirectUrl: String,
        onBack: () -> Unit,
        onLogInCallback: ((credentials: AppleAuthInterface.Credentials) -> Unit)?
    ) {

        val webView = WebView(context).apply {
            isVerticalFadingEdgeEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }

        // The lambda runs once, on the first onPageFinished, which reveals the initially
        // transparent WebView.
        val loginWebView = AppleLoginWebView { fadeInView(webView) }
        webView.webViewClient = loginWebView
        webView.settings.javaScriptEnabled = true
        // Registered before loadUrl so that scripts on the first page can already reach the bridge
        // as appleCredentials.
        webView.addJavascriptInterface(loginWebView.appleAuthInterface, "appleCredentials")
        binding.backBtn.setOnClickListener { onBackClick(onBack) }
        webView.alpha = 0f
        // Must be assigned before loadUrl: the lateinit field is read on every page event and
        // would throw if unset.
        loginWebView.redirectUrl = redirectUrl
        loginWebView.logInCallback = { credentials -> finishLogin(webView, onLogInCallback, credentials) }
        binding.webViewContainer.apply {
            // Clears the container so repeated setup calls leave only the newest WebView.
            removeAllViews()
            addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }

        webView.loadUrl(url)
    }

    override fun tintContent(color: Int, alpha: Int) = Unit

    class AppleLoginWebView(private var pageLoaded: (() -> Unit)?) : WebViewClient() {

        lateinit var redirectUrl: String
        val appleAuthInterface = AppleAuthInterface()
        var logInCallback: ((AppleAuthInterface.Credentials) -> Unit)? = null

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Timber.d("onPageFinished: ${url}")
            pageLoaded?.invoke()
            // Nulled after the first call so that later pages don't re-run the fade.
            pageLoaded = null
            if (url.startsWith(redirectUrl)) {
                logInCallback?.invoke(appleAuthInterface.values)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            Timber.d("shouldOverrideUrlLoading: [$url]")
            // Returns true only for URLs starting with redirectUrl, so those navigations are not
            // loaded by the WebView; other URLs, including a null request, load normally.
            return url?.startsWith(redirectUrl) == true
        }
    }

    companion object {

        private fun onBackClick(onBack: () -> Unit) {
            onBack.invoke()
        }

        private fun fadeInView(webView: WebView) {
            webView.fade(1f)
        }

        private fun finishLogin(webView: WebView, callback: ((AppleAuthInterface.Credentials) -> Unit)?, credentials: AppleAuthInterface.Credentials) {
            // Blanks the page before the callback receives the credentials.
            webView.loadUrl("about:blank")
            callback?.invoke(credentials)
        }
    }
}
