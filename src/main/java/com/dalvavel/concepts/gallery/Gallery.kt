/*
 * Tells whether a string exactly matches one of Samples.SampleIds.
 */
package com.dalvavel.concepts.gallery

fun String.isSampleDrawing() = Samples.SampleIds.contains(this)
