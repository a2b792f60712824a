package com.dalvavel.concepts.common.model

/**
 * Shortens the project, drawing and layer names so the breadcrumb fits in [MaxLengthBreadcrumb] characters.
 */
class BreadcrumbLimiter {

    companion object {
        const val MaxLengthBreadcrumb = 38
    }

    private var project = ""
    private var drawing = ""
    private var layerName = ""

    fun setLayerName(layerName: String) {
        this.layerName = layerName
    }

    fun setProjectDrawing(project: String, drawing: String) {
        this.project = project
        this.drawing = drawing
    }

    fun values() : Triple<String, String, String> {
        val pathNameLength = project.length + drawing.length + layerName.length
        // Example: project 20, drawing 20, layer 10 gives 50, so the excess is 12.
        val excess = pathNameLength - MaxLengthBreadcrumb
        if (excess > 0) {
            // Too big... start by truncating parent name(s)
            if (excess > (project.length + drawing.length - 2)) {
                // Over the threshold, drop the parent names and start truncating the layer name
                val truncatedLayerName = layerName.dropLast(layerName.length - MaxLengthBreadcrumb + 3) + '\u2026'

                // 35 layer characters plus an ellipsis, plus two one-character parents, totals
                // exactly 38.
                return Triple("\u2026", "\u2026", truncatedLayerName)

            } else if (excess % 2 == 0) {
                // Divide the excess evenly between the project and drawing names

                val half = (excess / 2) + 1
                // Each name loses half characters and gains one ellipsis. With excess 12, half is
                // 7, so each becomes 13 + 1 = 14 and the total is 14 + 14 + 10 = 38.
                // A name too short for its share passes the rest to the other name.
                val projectDrop = minOf(maxOf(half, half + half - drawing.length), project.length)
                val truncProject = project.dropLast(projectDrop) + '\u2026'
                val truncDrawing = drawing.dropLast(half + half - projectDrop) + '\u2026'

                return Triple(truncProject, truncDrawing, layerName)

            } else {
                // Odd...
                val half = (excess / 2) + 1
                // The project drops one more character than the drawing when both are long enough, so
                // the odd extra comes from the project name; otherwise the longer name takes the rest.
                val projectDrop = minOf(maxOf(half + 1, excess + 2 - drawing.length), project.length)
                val truncProject = project.dropLast(projectDrop) + '\u2026'
                val truncDrawing =
                    if ((excess - projectDrop + 1) > 0) {
                        drawing.dropLast(excess - projectDrop + 2) + '\u2026'
                    } else {
                        drawing
                    }
                return Triple(truncProject, truncDrawing, layerName)
            }

        } else {
            // Not too big, use the full possible names
            return Triple(project, drawing, layerName)
        }
    }
}
