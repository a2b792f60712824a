/*
 * Returns a fixed free-space figure without querying storage: 100 MB unless another value is
 * given.
 */
package com.dalvavel.concepts.storage.filesystem;

public final class NoOpDiskSpaceChecker implements DiskSpaceChecker {

	private final int mbRemaining;

	public NoOpDiskSpaceChecker(int mbRemaining) {
		this.mbRemaining = mbRemaining;
	}

	public NoOpDiskSpaceChecker() {
		this(100);
	}

	@Override
	public int megaBytesRemaining() {
		return mbRemaining;
	}
}
