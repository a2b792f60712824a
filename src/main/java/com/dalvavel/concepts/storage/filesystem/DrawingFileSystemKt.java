/*
 * Package-wide constants for the directory scan depth limit and the notes file name.
 */
package com.dalvavel.concepts.storage.filesystem;

public final class DrawingFileSystemKt {
	public static final int MAX_SCAN_DEPTH = 5;

	public static final String NotesFilename = "Notes.txt";
}
