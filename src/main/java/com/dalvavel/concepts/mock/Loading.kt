/*
 * Holds a loading time of 1000 that any code can read but only this object can change.
 */
package com.dalvavel.concepts.mock

object Loading {
    var fakeLoadingTime: Long = 1000L
        private set
}
