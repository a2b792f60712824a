/*
 * Builds the NavDirections that StartFragment hands to navigate(). The gallery action carries no
 * arguments, while the onboarding action packs its two ints into a Bundle under the keys helpType
 * and windowBackground.
 */
package com.dalvavel.concepts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** Navigation actions from [StartFragment]. */
class StartFragmentDirections private constructor() {
	
	data class ActionOpenOnboarding(
		val helpType: Int,
		val windowBackground: Int
	) : NavDirections {
		override val actionId: Int = R.id.action_openOnboarding
		/**
		 * A fresh Bundle is built on every read, so changes to one returned bundle never reach
		 * later reads.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("helpType", this.helpType)
				result.putInt("windowBackground", this.windowBackground)
				return result
			}
	}

	companion object {
		/**
		 * Only R.id.action_openGallery is sent, with an empty argument set.
		 */
		fun actionOpenGallery(): NavDirections = ActionOnlyNavDirections(R.id.action_openGallery)
		fun actionOpenOnboarding(helpType: Int, windowBackground: Int): NavDirections =
			ActionOpenOnboarding(helpType, windowBackground)
	}
}
