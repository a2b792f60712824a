/*
 * Helpers for slash-separated paths and drawing archives. They extract or replace the name part of
 * a path, read a thumbnail and background color from a drawing zip, and validate or clean file
 * names against FilenameValidation's rules. Thumbnail loading returns a three-way result, so
 * callers can tell a file without a thumbnail from one that could not be read.
 */
package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.storage.model.JsonDrawingMetadata;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.io.ByteStreamsKt;

public final class FileXKt {

	/**
	 * Returns the last path segment without its extension.
	 */
	public final static String fileName(String path) {
		int i = path.lastIndexOf('/');
		int e = path.lastIndexOf('.');
		// Example: "/a/b.txt" has its last slash at 2 and its dot at 4, so the result is "b".
		// Without a dot after the last slash, everything after the last slash is returned.
		if (i != -1 && e > i) {
			i++;
			return StringsKt.substring(path, RangesKt.until(i, e));
		} else if (i == -1 && e != -1) {
			return StringsKt.substring(path, RangesKt.until(0, e));
		} else if (i != -1 && e < i) {
			return path.substring(i + 1);
		} else {
			// Reached only when the path has neither a slash nor a dot.
			return path;
		}
	}

	/**
	 * Reduces the three-way result to the thumbnail, or to null when none was found or the archive
	 * could not be read.
	 */
	public final static FileIndexer.Thumbnail loadConceptsThumbnail(String src, Gson target) {
		FileIndexer.ThumbnailResult result = loadConceptsThumbnailResult(src, target);
		if (result instanceof FileIndexer.ThumbnailResult.Found && result != null) {
			return ((FileIndexer.ThumbnailResult.Found) result).getThumbnail();
		} else {
			return null;
		}
	}

	public final static FileIndexer.ThumbnailResult loadConceptsThumbnailResult(String src, Gson target) {
		// A missing file counts as None, which differs from the Undetermined result produced by a
		// failure while reading.
		if (!new File(src).exists()) {
			return FileIndexer.ThumbnailResult.None.INSTANCE;
		}

		try {
			ZipFile zip = new ZipFile(src);
			try {
				FileIndexer.ThumbnailResult result;
				// Without a root "thumb.jpg" entry the result is None, even if metadata exists.
				ZipEntry entry = zip.getEntry("thumb.jpg");
				if (entry == null) {
					result = FileIndexer.ThumbnailResult.None.INSTANCE;
				} else {
					InputStream zin = zip.getInputStream(entry);
					byte[] jpgBytes;
					try {
						jpgBytes = ByteStreamsKt.readBytes(zin);
					} finally {
						zin.close();
					}
					// Stays null when metadata.json is absent or has no background color.
					Integer color = null;
					ZipEntry entryJson = zip.getEntry("metadata.json");
					if (entryJson != null) {
						// find background color and use it for the thumbnail
						InputStream zinJson = zip.getInputStream(entryJson);
						try {
							JsonDrawingMetadata metadata = target.fromJson(new String(ByteStreamsKt.readBytes(zinJson), Charsets.UTF_8), JsonDrawingMetadata.class);
							color = metadata.getBackgroundColor() != null ? ColorXKt.htmlColorToInt(metadata.getBackgroundColor()) : null;
						} finally {
							zinJson.close();
						}
					}
					result = new FileIndexer.ThumbnailResult.Found(new FileIndexer.Thumbnail(jpgBytes, color));
				}
				return result;
			} finally {
				zip.close();
			}
		} catch (Throwable t) {
			// Catching Throwable turns any zip, I/O, JSON or color-parsing failure into
			// Undetermined instead of letting it propagate.
			return FileIndexer.ThumbnailResult.Undetermined.INSTANCE;
		}
	}

	public final static String replaceFileName(String fullPath, String newFileNameWithoutExtension) {
		String path = fullPath;
		int i = path.lastIndexOf('/');
		int e = path.lastIndexOf('.');
		// Paths with no slash are returned unchanged. For "/a/b.txt" the kept parts are "/a/" and
		// ".txt". A dot counts as the extension's only after the last slash, so "/a.b/c" keeps no
		// extension and only "/a.b/".
		if (i != -1) {
			i++;
			String dirPath = StringsKt.take(path, i);
			// The comparison runs after the increment, so a dot at the very start of the name
			// still counts: "/a/.x" becomes "/a/" + new name + ".x".
			String filePath = e >= i ? path.substring(e) : "";
			path = dirPath + newFileNameWithoutExtension + filePath;
		}
		return path;
	}

	/**
	 * Replaces everything after the last slash with name, so "/a/b" gives "/a/name" and "/a/" also
	 * gives "/a/name". With no slash, the result is just name.
	 */
	public final static String replaceLastFolder(String path, String name) {
		int i = path.lastIndexOf('/');
		if (i != -1) {
			String dirPath = StringsKt.take(path, i + 1);
			return dirPath.concat(name);
		} else {
			return name;
		}
	}

	/**
	 * Names matching the companion regex are valid. Otherwise the message joins the invalid
	 * characters found, with no separator and no truncation. It is empty if the regex fails but
	 * none of those characters occur.
	 */
	public final static FilenameValidation validateFileName(String desiredName) {
		FilenameValidation.Companion companion = FilenameValidation.Companion;
		if (companion.getRegex().matches(desiredName)) {
			return new FilenameValidation(true, null);
		} else {
			// collect the invalid characters that occur in the name
			ArrayList<Object> found = new ArrayList<>();
			// The loop walks the invalid-character collection, not the name, so each bad character
			// is listed once however often it occurs.
			for (Object c : (Iterable<?>) companion.getInvalidChars()) {
				if (StringsKt.contains(desiredName, (Character) c, false)) {
					found.add(c);
				}
			}
			return new FilenameValidation(false, CollectionsKt.joinToString(found, "", "", "", -1, "...", null));
		}
	}

	/**
	 * Removes every invalid character, then trims surrounding whitespace. If only whitespace or
	 * nothing remains, replaceForEmpty is returned.
	 */
	public final static String trimInvalidCharacters(String fileName, String replaceForEmpty) {
		StringBuilder buff = new StringBuilder();
		int i = 0;

		for(int len = fileName.length(); i < len; ++i) {
			char c = fileName.charAt(i);
			if (!FilenameValidation.Companion.getInvalidChars().contains(c)) {
				buff.append(c);
			}
		}

		CharSequence text = buff.toString();
		String trimmed = StringsKt.trim(text).toString();
		return StringsKt.isBlank(trimmed) ? replaceForEmpty : trimmed;
	}
}
