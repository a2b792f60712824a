/*
 * Holds a count of used samples and the limit it counts against.
 */
package com.dalvavel.concepts.core.ui.library

data class Samples(
    val used: Int,
    val limit: Int)
