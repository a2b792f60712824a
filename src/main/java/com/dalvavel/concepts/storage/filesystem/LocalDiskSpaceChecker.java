/*
 * Reports the free space of the file system holding rootFolder through Android's StatFs. The
 * figure is rounded down to whole megabytes and logged at debug level.
 */
package com.dalvavel.concepts.storage.filesystem;

import android.os.StatFs;

import java.io.File;

import timber.log.Timber;

public final class LocalDiskSpaceChecker implements DiskSpaceChecker {

	private final File rootFolder;

	public LocalDiskSpaceChecker(File rootFolder) {
		this.rootFolder = rootFolder;
	}

	@Override
	public int megaBytesRemaining() {
		long bytesAvailable = new StatFs(rootFolder.getPath()).getAvailableBytes();
		// Integer division truncates, so 1,992,294 bytes (about 1.9 MB) reports 1.
		int mbAvailable = (int) (bytesAvailable / 1024 / 1024);
		Timber.d("disk space remaining " + mbAvailable + "MB");
		return mbAvailable;
	}
}
