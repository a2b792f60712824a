/*
 * Holds a previous, an installed and a current version number, and answers whether this run is a
 * first install or an update. Installed and current are kept as a pair, and previous is kept on
 * its own.
 */
package com.dalvavel.concepts.storage;

import kotlin.Pair;

public final class Versioning {
    private final int installedVersion;
    private final int previousVersion;
    private final Pair versionFromTo;

    public Versioning(int previousVersion, int installedVersion, int currentVersion) {
        this.previousVersion = previousVersion;
        this.installedVersion = installedVersion;
        this.versionFromTo = new Pair(Integer.valueOf(installedVersion), Integer.valueOf(currentVersion));
    }

    public final int currentVersion() {
        return ((Number) this.versionFromTo.getSecond()).intValue();
    }

    public final int getInstalledVersion() {
        return this.installedVersion;
    }

    public final boolean isFirstInstall() {
        return ((Number) this.versionFromTo.getFirst()).intValue() == 0;
    }

    public final boolean isUpdate() {
        // True only when installed is nonzero and differs from current. Installed 5 with current 6
        // gives true; installed 0 or 6 gives false.
        return (((Number) this.versionFromTo.getFirst()).intValue() == 0 || ((Number) this.versionFromTo.getFirst()).intValue() == ((Number) this.versionFromTo.getSecond()).intValue()) ? false : true;
    }

    @Override
    public String toString() {
        Object obj = this.versionFromTo.getFirst();
        int currentVersion = currentVersion();
        boolean isUpdate = isUpdate();
        return "Version from " + obj + " to " + currentVersion + ", isUpdate " + isUpdate;
    }

    public final boolean wasUpdate() {
        int previous = this.previousVersion;
        // The same test one step back: previous must be nonzero and differ from installed, for
        // example previous 4 with installed 5.
        return (previous == 0 || previous == ((Number) this.versionFromTo.getFirst()).intValue()) ? false : true;
    }
}
