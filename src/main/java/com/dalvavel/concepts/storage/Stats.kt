/*
 * Holds folder and file counts plus total file size, all zero by default; plus adds two Stats
 * field by field, so (1,2,3,10) plus (0,1,1,5) gives (1,3,4,15).
 */
package com.dalvavel.concepts.storage

data class Stats(
    val topLevelFolders: Int = 0,
    val folders: Int = 0,
    val files: Int = 0,
    val totalFileSize: Long = 0
) {
    operator fun plus(stats: Stats) = Stats(
        topLevelFolders + stats.topLevelFolders,
        folders + stats.folders,
        files + stats.files,
        totalFileSize + stats.totalFileSize
    )
}
