package com.dalvavel.concepts

/**
 * Tells you if this is a first install or an update, and also the last
 * version you were on before this.
 */
class Versioning(previousVersion: Int, installedVersion: Int, currentVersion: Int) {

    private val previousVersion: Int
    private val versionFromTo: Pair<Int, Int>

    init {
        // These can be equal and represent a previous install or from zero for a first install.
        this.previousVersion = previousVersion
        this.versionFromTo = Pair(installedVersion, currentVersion)
    }

    fun currentVersion(): Int = versionFromTo.second

    fun isFirstInstall(): Boolean = versionFromTo.first == 0

    val installedVersion: Int
        get() = versionFromTo.first

    /**
     * An installed version of zero is a first install, never an update. For example, 5 to 6 is an
     * update, but 6 to 6 is not.
     */
    fun isUpdate(): Boolean =
        versionFromTo.first != 0 && versionFromTo.first != versionFromTo.second

    override fun toString(): String {
        return "Version from ${versionFromTo.first} to ${currentVersion()}, isUpdate ${isUpdate()}"
    }

    /**
     * This compares the version before the installed one, so previous 4 with installed 5 counts as
     * an earlier update.
     */
    fun wasUpdate(): Boolean =
        previousVersion != 0 && previousVersion != versionFromTo.first
}
