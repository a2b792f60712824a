/*
 * Backs the accept-share dialog for a pack shared by link. The engine's subscribe element holds
 * what was shared; its state is mirrored into the screen state: loading shows placeholders, an
 * available pack can be accepted (or needs a sign-in first), an unavailable pack or the user's own
 * pack shows the error screens. Taps come in as UIEvents and go to the element (accept, retry,
 * report, close) or out as one-shot actions for the dialog (sign in, choose a report reason,
 * close) and for the activity (report thanks). Colors and the subscribe element are injected.
 */
package com.dalvavel.concepts.sharing.viewmodel

import com.dalvavel.concepts.MappedSubscribeStateFlow
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.common.model.tryLoadBitmap
import com.dalvavel.concepts.compose.BannerText
import com.dalvavel.concepts.core.Report
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.SharingItem
import com.dalvavel.concepts.core.ui.Image
import com.dalvavel.concepts.core.ui.SubscribeElement
import com.dalvavel.concepts.core.ui.SubscribeElementErrorKind
import com.dalvavel.concepts.core.ui.SubscribeElementState
import com.dalvavel.concepts.sharing.R
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.view.extensions.ColorStates
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

class AcceptShareViewModel {

    lateinit var colorStates: ColorStates

    lateinit var subscribeElement: SubscribeElement

    /** The pack as the accept screen shows it. */
    data class SharedPack(
        val packName: String,
        val acceptInProgress: Boolean,
        val requiresSignIn: Boolean,
        /** The pack's banner image as far as it has loaded (null for items without an image). */
        val bannerBitmap: AsyncBitmap? = null
    )

    sealed class AcceptShareState {
        data class Exists(val sharedPack: SharedPack) : AcceptShareState() {
            val packName: String get() = sharedPack.packName

            val bannerBitmap: AsyncBitmap? get() = sharedPack.bannerBitmap

            /** A pack that needs a signed-in user shows the sign-in banner. */
            val bannerText: BannerText?
                get() = if (sharedPack.requiresSignIn) {
                    BannerText(R.string.accept_share_pack_sign_in_to_accept, R.string.accept_share_pack_sign_in)
                } else {
                    null
                }

            val acceptShareButtonResId: Int
                get() = if (sharedPack.requiresSignIn) R.string.accept_share_pack_sign_in else R.string.accept_share_pack_confirm

            val acceptShareButtonEnabled: Boolean get() = !sharedPack.acceptInProgress

            val showAcceptShareButtonSpinner: Boolean get() = sharedPack.acceptInProgress
        }

        data object DoesNotExist : AcceptShareState()

        data object IsYours : AcceptShareState()
    }

    sealed class UIEvent {
        data object AcceptShareTapped : UIEvent()
        data object AcceptShareWarningBannerTapped : UIEvent()
        data object DeclineShareTapped : UIEvent()
        data object ReportContentTapped : UIEvent()
        data class ReportReasonChosen(val reason: ReportReason) : UIEvent()
        data object AcceptShareUnavailableTryAgain : UIEvent()
        data object AcceptShareUnavailableCancel : UIEvent()
    }

    /** Handled by the dialog. */
    sealed class Action {
        data object SignInUser : Action()
        data object Close : Action()
        data object ChooseReportReason : Action()
    }

    /** Handled by the activity, because the dialog is gone by then. */
    sealed class ActivityAction {
        data object ShowReportedConfirmation : ActivityAction()
    }

    private val _actions = MutableEventFlow<Action>()
    val actions: Flow<Action> = _actions.flow

    private val _activityActions = MutableEventFlow<ActivityAction>()
    val activityActions: Flow<ActivityAction> = _activityActions.flow

    private val elementState = MutableStateFlow<SubscribeElementState?>(null)
    private var acceptInProgress = false

    private val _state = MutableStateFlow<AcceptShareState?>(null)
    val state: StateFlow<AcceptShareState?> = _state.asStateFlow()

    private val _colorsFlow = MutableStateFlow<AppColors?>(null)
    val colorsFlow: StateFlow<AppColors?> = _colorsFlow.asStateFlow()

    private var lightTheme = false

    /**
     * The subscribe element's state, read now and on every change the engine reports. Collected
     * by the activity (through [acceptShareVisible]) to show the dialog while there is something
     * to accept.
     */
    val subscribeElementState: Flow<SubscribeElementState?> = callbackFlow {
        val listener = SubscribeElement.Listener { trySend(subscribeElement.state()) }
        subscribeElement.addListener(listener)
        trySend(subscribeElement.state())
        awaitClose { subscribeElement.removeListener(listener) }
    }

    /** True while the engine holds a shared item to accept (told once each time it changes: Loading, then Available, shows one dialog). */
    val acceptShareVisible: Flow<Boolean> = MappedSubscribeStateFlow(subscribeElementState).distinctUntilChanged()

    private val listener = SubscribeElement.Listener { elementChanged() }
    private var listening = false

    /**
     * Called before the dialog is shown: sets the colors for the theme and starts following the
     * element's state.
     */
    fun configure(lightTheme: Boolean) {
        this.lightTheme = lightTheme
        _colorsFlow.value = colorStates.appColors(lightTheme)
        if (!listening) {
            listening = true
            subscribeElement.addListener(listener)
        }
        acceptInProgress = false
        elementChanged()
    }

    fun backgroundColorChanged(backgroundColor: Int) {
        if (!::colorStates.isInitialized) return
        _colorsFlow.value = colorStates.appColors(lightTheme, backgroundColor)
    }

    /** The overlay's close button. */
    fun closed() {
        subscribeElement.close()
        _actions.add(Action.Close)
    }

    fun uiEvent(event: UIEvent) {
        Timber.d("uiEvent $event")
        when (event) {
            UIEvent.AcceptShareTapped -> {
                val available = elementState.value?.available ?: return
                if (available.requiresSignIn) {
                    _actions.add(Action.SignInUser)
                } else if (!acceptInProgress) {
                    acceptInProgress = true
                    updateState()
                    subscribeElement.accept()
                }
            }

            UIEvent.AcceptShareWarningBannerTapped -> _actions.add(Action.SignInUser)

            UIEvent.DeclineShareTapped,
            UIEvent.AcceptShareUnavailableCancel -> closed()

            UIEvent.AcceptShareUnavailableTryAgain -> subscribeElement.retry()

            UIEvent.ReportContentTapped -> _actions.add(Action.ChooseReportReason)

            is UIEvent.ReportReasonChosen -> {
                subscribeElement.report(Report(event.reason))
                _activityActions.add(ActivityAction.ShowReportedConfirmation)
            }
        }
    }

    fun consumeAction(action: Action) {
        _actions.consumed(action)
    }

    fun consumeActivityAction(action: ActivityAction) {
        _activityActions.consumed(action)
    }

    /** The reported pack is not accepted: the thanks alert closing ends the share. */
    fun reportedThanksDismissed() {
        subscribeElement.close()
    }

    private fun elementChanged() {
        val newState = subscribeElement.state()
        // A new element state (for example after a retry or a sign-in) ends any accept in flight.
        if (newState?.available == null) {
            acceptInProgress = false
        }
        elementState.value = newState
        updateState()
    }

    private fun updateState() {
        _state.value = when (val element = elementState.value) {
            null, is SubscribeElementState.Loading -> null
            is SubscribeElementState.Available -> AcceptShareState.Exists(
                SharedPack(element.item.displayName(), acceptInProgress, element.requiresSignIn, element.item.bannerImage()?.tryLoadBitmap())
            )
            is SubscribeElementState.Error -> when (element.kind) {
                SubscribeElementErrorKind.OwnedBySelf -> AcceptShareState.IsYours
                else -> AcceptShareState.DoesNotExist
            }
        }
    }

    private fun SharingItem.displayName(): String = when (this) {
        is SharingItem.ObjectPack -> name
        is SharingItem.BrushPack -> name
        is SharingItem.Palette -> name
    }

    private fun SharingItem.bannerImage(): Image? = when (this) {
        is SharingItem.ObjectPack -> image
        is SharingItem.BrushPack -> image
        is SharingItem.Palette -> null
    }
}
