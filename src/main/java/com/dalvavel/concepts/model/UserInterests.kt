/*
 * Holds every UserInterest in a shuffled order; the same seed always gives the same order.
 */
package com.dalvavel.concepts.model

import com.dalvavel.concepts.core.UserInterest
import kotlin.random.Random

class UserInterests(randomInterestOrderSeed: Int) {
	val list = UserInterest.values().toMutableList().apply {
		shuffle(Random(randomInterestOrderSeed))
	}
}
