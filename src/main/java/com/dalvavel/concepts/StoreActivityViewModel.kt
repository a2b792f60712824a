/*
 * Holds a tab index for the store: true maps to 1, while false or never set gives 0.
 */
package com.dalvavel.concepts

import androidx.lifecycle.ViewModel

class StoreActivityViewModel : ViewModel() {

    private var _showOneOffsFirst = 0

    fun setShowOneOffsFirst(showOneOffsFirst: Boolean) {
        _showOneOffsFirst = when (showOneOffsFirst) {
            true -> 1
            false -> 0
        }
    }

    val showTabFirst: Int get() = _showOneOffsFirst
}
