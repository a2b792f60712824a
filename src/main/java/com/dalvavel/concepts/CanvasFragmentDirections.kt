/*
 * Builds the navigation action that opens onboarding from the canvas screen. The factory wraps
 * helpType and windowBackground in ActionOpenOnboarding, whose action id is
 * R.id.action_openOnboarding and whose Bundle carries both ints under their own names.
 */
package com.dalvavel.concepts

import android.os.Bundle
import androidx.navigation.NavDirections

class CanvasFragmentDirections private constructor() {
  data class ActionOpenOnboarding(
    val helpType: Int,
    val windowBackground: Int
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_openOnboarding

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("helpType", this.helpType)
        result.putInt("windowBackground", this.windowBackground)
        return result
    }
  }

  companion object {
    fun actionOpenOnboarding(helpType: Int, windowBackground: Int): NavDirections =
        ActionOpenOnboarding(helpType, windowBackground)
  }
}
