/*
 * Holds free sample counts, with used computed once as total minus remaining.
 */
package com.dalvavel.concepts.objects.model.list

data class FreeSamplesState(val remaining: Int,
                            val total: Int) {
  val used = total - remaining
  fun showBanner(canUsePurchases: Boolean): Boolean {
    return !canUsePurchases
  }
}
