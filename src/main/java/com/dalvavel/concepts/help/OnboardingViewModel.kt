/*
 * Drives an onboarding pager: the host supplies screens via setScreens, then reports scrolling and
 * user state, and gets one-shot events back. Events wait in a list held by a state flow, and only
 * the head of that list is exposed; eventConsumed must remove it before the next one surfaces.
 * Account and store pages close automatically for users who qualify, and this is rechecked on
 * every page change and every user-state change.
 */
package com.dalvavel.concepts.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.utility.add
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel : ViewModel() {

    /**
     * Data objects are single instances, so all queued copies of, say, OpenTOS share one id and
     * are consumed together.
     */
    sealed class Event(val id: String = UUID.randomUUID().toString()) {
        data class Close(val currentPage: Int) : Event()
        data object OpenTOS : Event()
        data object OpenAccountPage : Event()
        data class ScrollToPage(val pageIndex: Int, val duration: Long) : Event()
        data object ShowPrivacyPolicy : Event()
    }

    private val _events = MutableStateFlow<List<Event>>(emptyList())
    /**
     * Until it is consumed, the head is re-emitted whenever the list changes, for example when
     * another event is added behind it.
     */
    val events: Flow<Event> = _events.asStateFlow().filter { it.isNotEmpty() }.map { it.first() }
    /**
     * It is read lazily and cached once, so setScreens must run before first access, and later
     * setScreens calls don't change it.
     */
    val screensCount by lazy { screens.size }

    private var skipStoreIfSubscriber: Boolean = false
    var currentPage: Int = 0
        private set

    /**
     * It starts at -1, so hasPageChanged is true and lastScreenBackgroundType fails until
     * pageChanged has run.
     */
    private var prevPage: Int = -1
    private lateinit var screens: List<OnboardingScreen>

    private var subscriber: Boolean = false
    private var bytebotUser: Boolean = false

    private fun dismissStore() {
        // Both checks index screens by currentPage, so setScreens must come before userState and
        // scrolledToPage.
        val complete = skipStore() || skipAccounts()
        if (complete) {
            _events.add { Event.Close(currentPage) }
        }
    }

    private fun skipAccounts(): Boolean {
        if (bytebotUser) {
            val screen = screens[currentPage]
            //we want to skip the account initial screen when the guy already is a bytebot user
            return screen.pageType == PageType.Account
        }
        return false
    }

    private fun skipStore(): Boolean {
        val include = subscriber || bytebotUser
        val skip = include && skipStoreIfSubscriber
        if (skip) {
            val screen = screens[currentPage]
            return screen.pageType == PageType.Store
        }
        return false
    }

    fun currentScreenNavButtonImage(page: Int): Int {
        return screens[page].navButtonType.imageResId
    }

    fun eventConsumed(id: String) {
        _events.update { events ->
            events.filterNot { it.id == id }
        }
    }

    fun firstScreenNavButtonType(): Int {
        return screens[0].navButtonType.imageResId
    }

    fun getScreen(page: Int): OnboardingScreen {
        return screens[page]
    }

    fun hasPageChanged(): Boolean {
        return prevPage != currentPage
    }

    fun lastScreenBackgroundType(): OnboardingBackground {
        return screens[prevPage].backgroundType
    }

    fun navButtonTapped() {
        when (screens[currentPage].navButtonType) {
            NavButtonType.Skip -> {
                val pageIndex = screens.lastIndex
                viewModelScope.launch {
                    // The duration is 100 per page left, with a minimum of 100: from page 1 of 5
                    // screens (lastIndex 4) it is 300.
                    _events.add { Event.ScrollToPage(pageIndex, (maxOf(1, pageIndex - currentPage) * 100L)) }
                }
            }

            NavButtonType.Close -> {
                _events.add { Event.Close(currentPage) }
            }
        }
    }

    fun openAccountPanel() {
        _events.add { Event.OpenAccountPage }
    }

    fun openTOS() {
        _events.add { Event.OpenTOS }
    }

    fun pageChanged() {
        prevPage = currentPage
    }

    fun scrolledToPage(position: Int) {
        currentPage = position
        dismissStore()
    }

    fun setScreens(screens: List<OnboardingScreen>, skipStoreIfSubscriber: Boolean) {
        this.screens = screens
        this.skipStoreIfSubscriber = skipStoreIfSubscriber
    }

    fun showPrivacyPolicy() {
        _events.add { Event.ShowPrivacyPolicy }
    }

    /**
     * It follows the current screen's button, so on a Close page this closes instead of skipping.
     */
    fun skip() {
        navButtonTapped()
    }

    /**
     * It rechecks at once, so a qualifying page that is already on screen closes.
     */
    fun userState(subscriber: Boolean, bytebotUser: Boolean) {
        this.subscriber = subscriber
        this.bytebotUser = bytebotUser
        dismissStore()
    }
}
