/*
 * Wraps showErrorNoBrowser for one fragment as a no-argument function, so it can be passed as a ()
 * -> Unit callback.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import com.dalvavel.concepts.utility.showErrorNoBrowser

internal class ShowErrorNoBrowserAction(
    private val fragment: Fragment
) : () -> Unit {
  override operator fun invoke() {
    fragment.showErrorNoBrowser()
  }
}
