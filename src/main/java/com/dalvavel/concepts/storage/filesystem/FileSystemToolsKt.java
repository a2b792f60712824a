/*
 * String helpers for file names: one strips characters from a fixed reserved set, the other drops
 * a trailing space-separated number.
 */
package com.dalvavel.concepts.storage.filesystem;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class FileSystemToolsKt {

	public final static String trimReservedFileSystemChars(String text) throws IOException {
		StringBuilder sb = new StringBuilder();
		int len = text.length();
		for (int j = 0; j < len; j++) {
			char chr = text.charAt(j);
			// A character is kept only if it is absent from the reserved set, and an empty input
			// gives an empty result.
			if (!StringsKt.contains("|\\?*<\":>+[]/'", chr, false)) {
				sb.append(chr);
			}
		}
		return sb.toString();
	}

	/**
	 * Removes a trailing whitespace-separated number, so a name like "Site Plan 2" becomes "Site Plan".
	 */
	public final static String trimSuffix(String text) {
		// The greedy group drops only the final number, so "Plan 2 3" becomes "Plan 2". "Plan2"
		// has no whitespace and stays unchanged.
		Pattern p = Pattern.compile("^(.*)\\s\\d+$");
		Matcher m = p.matcher(text);
		if (m.matches()) {
			return m.group(1);
		} else {
			return text;
		}
	}
}
