/*
 * Carries a progress value as an integer percent; the constructor enforces no range.
 */
package com.dalvavel.concepts.core.export

data class Progress(val percent: Int)
