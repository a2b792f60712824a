/*
 * Holds four section-collapse flags and converts them to and from a string of '1' and '0'
 * characters. The order is workspace, artboards, measurements, toolSetup. Both directions use the
 * same positions, so a packed value unpacks to equal flags.
 */
package com.dalvavel.concepts.dialog

/**
 * Encapsulates the collapsed state of multiple sections.
 *
 * Abstracting out the state of the sections enables packing them into a single
 * saveable string.
 */
data class WorkspaceCollapseStates(
    val workspace: Boolean,
    val artboards: Boolean,
    val measurements: Boolean,
    val toolSetup: Boolean
) {

    companion object {
        fun asBinary(value: Boolean): Int = if (value) 1 else 0
        fun default(): WorkspaceCollapseStates = WorkspaceCollapseStates(
            workspace = true,
            artboards = true,
            measurements = true,
            toolSetup = true
        )

        fun unpackFromString(packedString: String): WorkspaceCollapseStates {
            // Strings shorter than four characters fall back to all-collapsed defaults. Any
            // character other than '1' reads as false, and characters after the fourth are
            // ignored.
            if (packedString.length < 4) return default()
            return WorkspaceCollapseStates(
                workspace = packedString[0] == '1',
                artboards = packedString[1] == '1',
                measurements = packedString[2] == '1',
                toolSetup = packedString[3] == '1'
            )
        }
    }

    fun packToString(): String {
        // The leading empty string makes + build text, so (true, false, true, true) gives "1011".
        return "" +
                asBinary(workspace) +
                asBinary(artboards) +
                asBinary(measurements) +
                asBinary(toolSetup)
    }
}
