/*
 * Gathers user-facing notification requests from other parts of the app and sends them out as
 * NotificationEvent values on one event flow. The helper methods build Show or ShowId events from
 * strings, resource ids or gallery toast state. They all pass through notificationEvent into
 * _notificationEvents. Consumers collect notificationEvents and hand each handled event back
 * through notificationEventConsumed. When a BackupViewModel is given, its error events become
 * error notifications for as long as viewModelScope lives.
 */
package com.dalvavel.concepts.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.backup.BackupViewModel
import com.dalvavel.concepts.core.ToastPrecedence
import com.dalvavel.concepts.core.ui.GalleryToastElementState
import com.dalvavel.concepts.gallery.R as GalleryR
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.iconResId
import com.dalvavel.concepts.view.Autohide
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationsViewModel(
    model: BackupViewModel? = null,
) : ViewModel() {
    /**
     * isBreadcrumb is true only for Show, TextAction and ShowId. breadcrumbMessage defaults to the
     * subclass's simple name.
     */
    sealed class NotificationEvent(val isBreadcrumb: Boolean = false) {
        open fun breadcrumbMessage() = javaClass.simpleName

        data class Show(
            val title: String?, val message: String?, val autohide: Autohide,
            val iconId: Int? = null,
            val actionEvent: NotificationAction? = null,
            val code: Int = 0,
            val precedence: ToastPrecedence? = null,
        ) : NotificationEvent(true) {
            /**
             * Appends message and then title to the class name, so a null value prints as the text
             * null.
             */
            override fun breadcrumbMessage(): String = super.breadcrumbMessage() + " $message, $title"
        }

        data class TextAction(val msgResId: Int) : NotificationEvent(true)

        data class ShowId(val messageResId: Int, val autohide: Autohide, val code: Int = 0) : NotificationEvent(true)

        data object None : NotificationEvent()

        data object Hide : NotificationEvent()

        data object ClearCustomBackground : NotificationEvent()

        /**
         * handleToast fills this list with notification codes such as CODE_ENGINE_TOAST.
         */
        data class HideIfOneOf(val dialogOrdinals: List<Int>) : NotificationEvent()

        data class CanvasTheme(val dark: Boolean) : NotificationEvent()

        /**
         * Show and ShowId default to code 0, so only events built with one of these codes can be
         * matched by HideIfOneOf.
         */
        companion object {
            const val NOTIFICATION_CODE_IMPORTS_REMAINING = 1001
            const val CODE_SIGNEDOUT = 1000
            const val CODE_ENGINE_TOAST = 1002
        }
    }

    private val _notificationEvents = MutableEventFlow<NotificationEvent>()
    val notificationEvents = _notificationEvents.flow

    fun showError(messageResId: Int, autohide: Autohide = Autohide.Short) {
        notificationEvent(NotificationEvent.ShowId(messageResId, autohide))
    }

    /** User facing error. Title optional */
    fun showError(message: String, title: String? = null, autohide: Autohide = Autohide.Short) {
        notificationEvent(NotificationEvent.Show(title, message, autohide))
    }

    fun showNotificationMsg(message: String, autohide: Autohide = Autohide.Short) {
        notificationEvent(NotificationEvent.Show(null, message, autohide))
    }

    /**
     * A null toast emits a hide only when a toast was shown before. Null followed by null emits
     * nothing. A non-null toast is always emitted again, even when it has not changed, and uses
     * Autohide.None instead of a timed hide.
     */
    fun handleToast(old: GalleryToastElementState?, toast: GalleryToastElementState?) {
        if (toast == null) {
            if (old != null) {
                notificationEvent(NotificationEvent.HideIfOneOf(listOf(NotificationEvent.CODE_ENGINE_TOAST)))
            }
        } else {
            // toast.action fills the title slot by position, and toast.precedence fills the last
            // slot, precedence, by position.
            showNotification(
                NotificationEvent.Show(
                    toast.action,
                    message = toast.message,
                    autohide = Autohide.None,
                    iconId = toast.indicator?.iconResId(),
                    actionEvent = NotificationAction.ToastAction,
                    code = NotificationEvent.CODE_ENGINE_TOAST,
                    toast.precedence,
                ),
            )
        }
    }

    /**
     * For a count of 3, the count is passed to getQuantityString as both the plural selector and
     * the format argument. The result is then inserted into the remaining-imports message.
     */
    fun importsRemainingNotification(resources: Resources, remainingImportsCount: Int) {
        notificationEvent(
            NotificationEvent.Show(
                title = resources.getString(R.string.dialog_action_visit_the_store),
                message = resources.getString(
                    R.string.image_imports_message_remaining,
                    resources.getQuantityString(R.plurals.free_imports, remainingImportsCount, remainingImportsCount),
                ),
                autohide = Autohide.Short,
                actionEvent = NotificationAction.ShowStore(TransactionSource.MainStore),
                code = NotificationEvent.NOTIFICATION_CODE_IMPORTS_REMAINING,
                precedence = ToastPrecedence.Disclosure,
            ),
        )
    }

    init {
        model?.let { backupModel ->
            backupModel.events.onEach {
                // Only Error events are handled and consumed. Other backup events are left for
                // other collectors.
                if (it is BackupViewModel.Event.Error) {
                    showError(it.msgResId)
                    // Consuming after showing keeps the same error from being reported again.
                    backupModel.consumeEvent(it)
                }
            }.launchIn(viewModelScope)
        }
    }

    fun notificationEvent(event: NotificationEvent) {
        _notificationEvents.add(event)
    }

    fun notificationEventConsumed(event: NotificationEvent) = _notificationEvents.consumed(event)
    /**
     * The title is the manage-storage link text, and the message stays visible with Autohide.Long.
     */
    fun showLowDiskSpaceNotification(resources: Resources) {
        notificationEvent(
            NotificationEvent.Show(
                resources.getString(GalleryR.string.link_to_manage_storage),
                resources.getString(GalleryR.string.error_notification_low_disk),
                Autohide.Long,
                actionEvent = NotificationAction.FreeUpDiskSpace,
            ),
        )
    }

    fun showNotification(show: NotificationEvent.Show) {
        notificationEvent(show)
    }
}
