/*
 * Builds the app's dialogs by wrapping content in AlertView, ComposeAlertView or SyncConflictView
 * and passing it to showAlert with the parent ViewGroup. Each method narrows the view's generic
 * callback: confirmations act only on a positive answer, the rename flows ignore a null name, and
 * quick clear returns both the answer and its action. The light flag goes to every view, and
 * colorStates supplies colors only for the Compose-based report dialogs.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.dalvavel.concepts.compose.ReportPackReasonContent
import com.dalvavel.concepts.compose.ReportPackThanksContent
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.ui.QuickClearAction
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.utility.msgTextResId
import com.dalvavel.concepts.view.conceptsSubdued
import com.dalvavel.concepts.view.extensions.ColorStates

class AlertDialogs(private val context: Context, private val colorStates: ColorStates) {

    /**
     * Takes the message as a string resource, which may be null; the overload below takes
     * ready-made text instead.
     */
    fun showConfirmation(
        parent: ViewGroup,
        light: Boolean,
        @StringRes titleId: Int,
        @StringRes messageId: Int?,
        @StringRes okId: Int,
        @StringRes cancelId: Int? = null,
        onConfirm: () -> Unit
    ) {
        showAlert(
            parent,
            AlertView(
                context,
                messageId,
                light,
                titleId,
                okId,
                cancelId,
                false,
                { confirmed ->
                    if (confirmed) {
                        // A negative answer is dropped, so onConfirm runs only when the dialog
                        // reports true.
                        onConfirm()
                    }
                }
            )
        )
    }

    fun showConfirmation(
        parent: ViewGroup,
        light: Boolean,
        @StringRes titleId: Int,
        message: CharSequence,
        @StringRes okId: Int,
        @StringRes cancelId: Int? = null,
        onConfirm: () -> Unit
    ) {
        // Builds its own message view with a subdued color for the mode and 16sp text, so text
        // made at runtime can be shown.
        val messageView = TextView(context).apply {
            text = message
            setTextColor(conceptsSubdued(context, light))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        showAlert(
            parent,
            AlertView(
                context,
                messageView,
                light,
                titleId,
                okId,
                cancelId,
                false,
                { confirmed ->
                    if (confirmed) {
                        onConfirm()
                    }
                }
            )
        )
    }

    fun showConfirmStopSharing(
        parent: ViewGroup,
        light: Boolean,
        onConfirm: () -> Unit
    ) {
        // Fixes all strings for the stop-sharing prompt and includes an explicit cancel button.
        showConfirmation(
            parent,
            light,
            titleId = R.string.confirm_unshare_pack_title,
            messageId = R.string.confirm_unshare_pack_description,
            okId = R.string.stop_confirm,
            cancelId = R.string.cancel_button,
            onConfirm = onConfirm
        )
    }

    fun showCreatePack(
        parent: ViewGroup,
        light: Boolean,
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        onCreate: (String) -> Unit
    ) {
        // Starts with an empty name; a null from RenameView is dropped, so onCreate only ever
        // receives a name.
        val renameView = RenameView(context, "", light) {
            if (it != null) {
                onCreate(it)
            }
        }

        val message = TextView(context).apply {
            setText(messageId)
            setTextColor(conceptsSubdued(context, light))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // The bottom margin spaces the message from the rename field below it.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                bottomMargin = context.resources.getDimensionPixelSize(
                    com.dalvavel.concepts.common.R.dimen.dialog_padding_small
                )
            }
        }

        // Stacks the message above the rename field so AlertView hosts both as one content view.
        val composedView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(renameView)
        }

        showAlert(
            parent,
            AlertView(
                context,
                composedView,
                light,
                titleId,
                null,
                null,
                false,
                renameView::submitNewName
            )
        )
    }

    fun showQuickClearConfirm(
        parent: ViewGroup,
        light: Boolean,
        action: QuickClearAction,
        onConfirm: (Boolean, QuickClearAction) -> Unit
    ) {
        showAlert(
            parent,
            AlertView(
                context,
                action.msgTextResId(),
                light,
                com.dalvavel.concepts.R.string.confirm_quick_clear_title,
                null,
                null,
                false,
                { confirmed ->
                    onConfirm(confirmed, action)
                }
            )
        )
    }

    fun showRenameLayer(
        parent: ViewGroup,
        name: String,
        light: Boolean,
        onRename: (String) -> Unit
    ) {
        // Prefilled with the current name; a null result is ignored, as in showCreatePack.
        val renameView = RenameView(context, name, light) {
            if (it != null) {
                onRename(it)
            }
        }
        showAlert(
            parent,
            AlertView(
                context,
                renameView,
                light,
                com.dalvavel.concepts.R.string.rename_layer,
                null,
                null,
                false,
                renameView::submitNewName
            )
        )
    }

    fun showReportPack(
        parent: ViewGroup,
        light: Boolean,
        onReport: (ReportReason) -> Unit
    ) {
        // Colors are resolved once for the chosen mode, when the dialog is built.
        val appColors = colorStates.appColors(light)
        showAlert(
            parent,
            ComposeAlertView(
                context = context,
                isLightMode = light,
                dialogWidth = com.dalvavel.concepts.common.R.dimen.dialog_xlarge_content_width,
                onDismissed = {},
                content = { val view = this
                    ReportPackReasonContent(
                        appColors,
                        { reason ->
                            view.dismiss {
                                // onReport runs inside the block given to dismiss, not directly;
                                // the second callback only dismisses and reports nothing.
                                onReport(reason)
                            }
                        },
                        { view.dismiss() }
                    )
                }
            )
        )
    }

    fun showReportPackThanks(
        parent: ViewGroup,
        light: Boolean,
        onDismiss: () -> Unit = {}
    ) {
        val appColors = colorStates.appColors(light)
        showAlert(
            parent,
            ComposeAlertView(
                context = context,
                isLightMode = light,
                dialogWidth = com.dalvavel.concepts.common.R.dimen.dialog_xlarge_content_width,
                onDismissed = onDismiss,
                content = { val view = this
                    ReportPackThanksContent(appColors, { view.dismiss() })
                }
            )
        )
    }

    fun showSyncConflict(
        parent: ViewGroup,
        name: String,
        light: Boolean,
        resultCallback: (SyncConflictView.Resolution) -> Unit
    ) {
        showAlert(
            parent,
            SyncConflictView(context, name, light, resultCallback)
        )
    }
}
