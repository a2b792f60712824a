/*
 * Shows a floating dialog that asks for a coupon code and passes a non-blank, trimmed code to
 * listener. The dialog must be created through newInstance, because onCreate throws when arguments
 * are missing and otherwise reads the optional prefilled code from them. onCreateDialog builds an
 * AlertDialog around the inflated layout. The OK button and the keyboard done action both go
 * through returnResult. A delayed main-thread task focuses the field, and onPause clears any
 * pending task from the handler.
 */
package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.CouponDialogBinding
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.showKeyboard

class CouponDialog : ConceptsFloatingDialog() {

    /**
     * Main-looper handler that holds the delayed focus task; onPause removes all of its callbacks
     * so the task does not run after the fragment pauses.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var prefilledCouponCode = ""

    var listener: ((couponCode: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: throw IllegalArgumentException(
            "${this::class.java.simpleName} must be instantiated using its newInstance() method."
        )
        // A missing key falls back to an empty string, which leaves the field empty in
        // onCreateDialog.
        prefilledCouponCode = args.getString(KEY_COUPON_CODE) ?: ""
    }

    override fun maxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.coupon_dialog_width)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val coupondialogbinding = CouponDialogBinding.inflate(LayoutInflater.from(context))

        if (prefilledCouponCode.isNotEmpty()) {
            coupondialogbinding.labelField.setText(prefilledCouponCode, TextView.BufferType.EDITABLE)
        }

        // Focus the field and show the keyboard shortly after the dialog is created
        handler.postDelayed({
            coupondialogbinding.labelField.requestFocus()
            // The task runs 200 ms later, so context can be null if the fragment has detached by
            // then; the keyboard is then not shown.
            context?.let { showKeyboard(it, coupondialogbinding.labelField) }
        }, 200)

        // The done action calls dismiss itself because, unlike an AlertDialog button click, it
        // does not close the dialog on its own.
        coupondialogbinding.labelField.doneEvent {
            returnResult(coupondialogbinding.labelField.text.toString().trim())
            dismiss()
        }

        val dialog = AlertDialog.Builder(activity, R.style.store_dialog_style)
            .setTitle(R.string.redeem_coupon)
            .setMessage(R.string.redeem_coupon_message)
            .setPositiveButton(requireContext().getString(android.R.string.ok)) { _, _ ->
                returnResult(coupondialogbinding.labelField.text.toString().trim())
            }
            .setNegativeButton(requireContext().getString(android.R.string.cancel)) { _, _ ->
                // Do nothing.
            }
            .setView(coupondialogbinding.root)
            .create()

        return dialog
    }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /**
     * Input that trims to empty, such as "   ", never reaches listener, but the dialog still
     * closes.
     */
    private fun returnResult(couponCode: String) {
        if (couponCode.isNotBlank()) {
            listener?.invoke(couponCode)
        }
    }

    companion object {
        private const val KEY_COUPON_CODE = "couponCode"

        /**
         * The optional dialogFragment and bundle let a caller supply its own instances; any
         * existing bundle entries are kept, and only couponCode is added.
         */
        fun newInstance(
            couponCode: String,
            dialogFragment: CouponDialog = CouponDialog(),
            bundle: Bundle = Bundle()
        ): CouponDialog {
            bundle.putString(KEY_COUPON_CODE, couponCode)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
