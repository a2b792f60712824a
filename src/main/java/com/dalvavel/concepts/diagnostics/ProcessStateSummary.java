/*
 * Keeps the latest screen name and export format, joins them into a short text and hands it to the
 * OS each time either one changes. The text comes back later through ApplicationExitInfo, which
 * AndroidProcessExitSource decodes.
 */
package com.dalvavel.concepts.diagnostics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import kotlin.text.Charsets;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Publishes the current screen and export format to the OS via
 * ActivityManager.setProcessStateSummary on API 30+, so a later process exit record carries them.
 */
public final class ProcessStateSummary {
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	private final Context context;
	/**
	 * Starts as none so the summary is well-formed before any screen is reported; exportingFormat
	 * stays null until an export starts.
	 */
	private String screen = "none";
	private String exportingFormat;
	private static final int MAX_SUMMARY_CHARS = 120;

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	public ProcessStateSummary(Context context) {
		this.context = context;
	}

	private final void publish() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			ActivityManager systemService = this.context.getSystemService(ActivityManager.class);
			// The summary is cut to 120 characters, not bytes, before UTF-8 encoding. Below API 30
			// nothing is sent, though the fields still change.
			byte[] abbreviateCStyle = StringsKt.take(summary(), 120).getBytes(Charsets.UTF_8);
			systemService.setProcessStateSummary(abbreviateCStyle);
		}
	}

	public final void exporting(String format) {
		this.exportingFormat = format;
		publish();
	}

	public final void screen(String name) {
		this.screen = name;
		publish();
	}

	public final String summary() {
		StringBuilder sb = new StringBuilder("screen=").append(this.screen);
		String format = this.exportingFormat;

		if (format != null) sb.append(" exporting=").append(format);

		return sb.toString();
	}
}
