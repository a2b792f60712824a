/*
 * Activity helpers that drop EditText focus on outside touches and that show or dismiss dialog
 * fragments by tag. showDialogFragment skips a dialog whose tag is already present, which prevents
 * duplicates. dismissDialogFragment looks the dialog up by the same tag, so both calls must use
 * matching tags.
 */
package com.dalvavel.concepts.view.extensions

import android.graphics.Rect
import android.view.MotionEvent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalvavel.concepts.view.hideKeyboard
import timber.log.Timber

fun FragmentActivity.clearActiveEditTextFocus(ev: MotionEvent) {
    // clears focus and hides the keyboard when touching outside the focused EditText
    if (ev.action == MotionEvent.ACTION_DOWN) {
        val v = currentFocus

        if (v is EditText) {
            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)

            // Raw screen coordinates are compared with the view's on-screen rectangle, so the
            // check holds however deeply the view is nested.
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                v.clearFocus()
                hideKeyboard(v)
            }
        }
    }
}

fun FragmentActivity.dismissDialogFragment(tag: String) {
    val fragment = supportFragmentManager.findFragmentByTag(tag)

    if (fragment != null) {
        if (fragment is DialogFragment) {
            fragment.dismiss()
        }
    }
}

fun FragmentActivity.showDialogFragment(dialog: DialogFragment, tag: String? = null, dismissAction: (() -> Unit)? = null) {

    // Without a tag, the class's simple name is used, so two dialogs of the same class share a
    // tag.
    val fragmentTag = tag ?: dialog.javaClass.simpleName

    if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            try {
                dialog.show(this, fragmentTag)

                // Registered only after show succeeds. It is non-recursive and fires when this
                // dialog's view is destroyed, then runs dismissAction and unregisters
                // itself.
                supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                        if (f !== dialog) return
                        dismissAction?.invoke()
                        supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)

                    }
                }, false)

            } catch (e: IllegalStateException) {
                // If show throws IllegalStateException, the error is logged and no callback is
                // registered.
                Timber.e(e)
            }
        }
    }
}
