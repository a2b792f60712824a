/*
 * FileHandle over a plain local File. It has no origin file (originFile always returns null), and
 * dispose does nothing, so the file is never deleted or released here.
 */
package com.dalvavel.concepts.document;

import com.dalvavel.concepts.core.document.FileHandle;

import java.io.File;

public final class AppFileHandle implements FileHandle {
	public static final int $stable = 8;

	private final File localFile;

	public AppFileHandle(File localFile) {
		if (localFile == null) {
			throw new NullPointerException("localFile");
		}
		this.localFile = localFile;
	}

	@Override
	public File localFile() {
		return localFile;
	}

	@Override
	public FileHandle.OriginFile originFile() {
		return null;
	}

	@Override
	public void dispose() {
	}
}
