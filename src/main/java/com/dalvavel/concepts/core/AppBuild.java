/*
 * Immutable build descriptor holding the kind and version string given at construction.
 * supportsStaging reports true for every kind.
 */
package com.dalvavel.concepts.core;

public final class AppBuild implements Build {
        private final BuildKind kind;
        private final String versionString;

        public AppBuild(BuildKind kind, String versionString) {
            this.kind = kind;
            this.versionString = versionString;
        }

        @Override
        public BuildKind kind() {
            return kind;
        }

        @Override
        public boolean supportsStaging() {
            return true;
        }

        public String versionString() {
            return versionString;
        }
}
