/*
 * Shows a dialog with one text field for entering a coupon code, which can be prefilled through
 * the arguments that newInstance sets. onCreate reads that code from the arguments. onCreateDialog
 * inflates the view, fills the field and schedules focusing it and opening the keyboard 200 ms
 * later. It also wires the OK button and the keyboard done action so both send the trimmed,
 * non-blank text to listener. onPause cancels the focus task if it is still pending.
 */
package com.dalvavel.concepts.store.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.databinding.CouponDialogBinding
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.showKeyboard

class CouponDialog : ConceptsFloatingDialog() {

    /**
     * Set by the caller before the user confirms; while it is null, entered codes are dropped.
     */
    var listener: ((couponCode: String) -> Unit)? = null

    private var prefilledCouponCode: String = ""
    /**
     * Bound to the main looper so the delayed focus task runs on the UI thread; onPause clears its
     * queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun returnResult(text: String) {
        // Blank or whitespace-only input never reaches the listener, and neither does an empty
        // field after trimming.
        if (!text.isBlank()) {
            listener?.invoke(text)
        }
    }

    override fun maxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.coupon_dialog_width)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw IllegalStateException, while a bundle without the key gives an
        // empty string, which leaves the field unfilled.
        prefilledCouponCode = arguments?.let { it.getString(KEY_COUPON_CODE) ?: "" } ?: error(
                "CouponDialog must be instantiated using its newInstance() method."
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CouponDialogBinding.inflate(LayoutInflater.from(context!!))

        if (prefilledCouponCode.isNotEmpty()) {
            binding.labelField.setText(prefilledCouponCode, TextView.BufferType.EDITABLE)
        }

        // The lambda captures this binding; if onPause runs within the 200 ms, the focus and
        // keyboard call never happens.
        handler.postDelayed({ focusLabelAndShowKeyboard(binding) }, 200)

        // AlertDialog buttons close the dialog on their own, but the done action does not, so
        // onDoneAction dismisses explicitly.
        binding.labelField.doneEvent { onDoneAction(binding) }
        return AlertDialog.Builder(activity, R.style.store_dialog_style)
                .setTitle(R.string.redeem_coupon)
                .setMessage(R.string.redeem_coupon_message)
                .setPositiveButton(requireContext().getString(android.R.string.ok)) { _, _ ->
                    submitCoupon(binding)
                }
                .setNegativeButton(requireContext().getString(android.R.string.cancel)) { _, _ ->
                    onCancelClick()
                }
                .setView(binding.root)
                .create()
    }

    override fun onPause() {
        // Passing null removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    private fun onDoneAction(binding: CouponDialogBinding) {
        returnResult(binding.labelField.text.toString().trim())
        dismiss()
    }

    private fun submitCoupon(binding: CouponDialogBinding) {
        returnResult(binding.labelField.text.toString().trim())
    }

    /**
     * Cancel only lets AlertDialog close the dialog; the listener is not called.
     */
    private fun onCancelClick() {}

    private fun focusLabelAndShowKeyboard(binding: CouponDialogBinding) {
        binding.labelField.requestFocus()
        context?.showKeyboard(binding.labelField)
    }

    companion object {
        private const val KEY_COUPON_CODE = "couponCode"

        /**
         * Uses a fresh dialog and bundle by default; if the caller passes its own, that dialog's
         * arguments are replaced with args.
         */
        fun newInstance(couponCode: String, dialog: CouponDialog = CouponDialog(), args: Bundle = Bundle()) = dialog.apply {
            args.putString(KEY_COUPON_CODE, couponCode)
            arguments = args
        }
    }
}
