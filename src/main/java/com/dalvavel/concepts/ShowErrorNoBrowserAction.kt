package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import com.dalvavel.concepts.utility.showErrorNoBrowser

/**
 * Displays the no-browser error message to the user.
 */
internal class ShowErrorNoBrowserAction(
  private val fragment: Fragment
) : () -> Unit {
  /**
   * Delegates to the fragment's showErrorNoBrowser extension each time it is invoked.
   */
  override operator fun invoke() = fragment.showErrorNoBrowser()
}
