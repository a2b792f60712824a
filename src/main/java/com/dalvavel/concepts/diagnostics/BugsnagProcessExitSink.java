package com.dalvavel.concepts.diagnostics;

import android.os.Build;

import com.dalvavel.concepts.BugsnagImplementation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import unnamed.BugsnagError;
import unnamed.Collections2;
import unnamed.DefaultConstructorMarker;
import unnamed.Event;
import unnamed.EventData;
import unnamed.Bugsnag;

/**
 * Sends each exit to Bugsnag as a handled event whose error name is the exit's error class.
 */
public final class BugsnagProcessExitSink implements ProcessExitSink {

	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	public static final String METADATA_SECTION = "processExit";

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	public BugsnagProcessExitSink(BugsnagImplementation bugsnagImplementation) {

	}

	@Override
	public void report(final String errorClass, final String message, final Map<String, String> metadata) {
		// The exception only carries the message; it is passed to notify and never thrown.
		final ProcessExitException exception = new ProcessExitException(message);
		Bugsnag.client().notify(exception, null, event -> onErrorEvent(errorClass, message, metadata, event));
	}

	// Names the last error after the exit's class and message and attaches the exit metadata.
	private final static boolean onErrorEvent(String errorClass, String message,Map<String, String> metadata, Event event) {

		{
			final EventData data = event.data;
			Collection<BugsnagError> connection = data.errors;

			// Without an error entry the rename is skipped, and only metadata is attached.
			if (!connection.isEmpty()) {
				ArrayList<BugsnagError> errors = data.errors;
				BugsnagError error = (BugsnagError) Collections2.last(errors);
				error.setName(errorClass);
				error.details.message = message;
			}

		}
		Iterator<Map.Entry<String, String>> iterator = metadata.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			event.addMetadata(METADATA_SECTION, (String) entry.getKey(), (String) entry.getValue());
		}
		// Added after the loop, so it replaces any metadata entry with the same key.
		event.addMetadata(METADATA_SECTION, "fingerprint", Build.FINGERPRINT);
		// Returning true keeps the event; returning false would drop it.
		return true;
	}
}
