/*
 * Fixed project id and drawing ids that isSampleDrawing matches against.
 */
package com.dalvavel.concepts.gallery

object Samples {
    const val SampleProjectId = "samples"
    val SampleIds = listOf(
        "camera",
        "car",
        "face",
        "house"
    )
}
