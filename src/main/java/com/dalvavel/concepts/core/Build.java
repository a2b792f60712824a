/*
 * Describes the running build: its kind, a version string, and whether staging is supported.
 */
package com.dalvavel.concepts.core;

public interface Build {
    boolean supportsStaging();
    BuildKind kind();
    String versionString();
}
