/*
 * Sends each process exit to Bugsnag as a handled ProcessExitException. The notify callback then
 * rewrites the event so it is grouped under the exit's error class. It also puts the exit details
 * in a processExit metadata section, together with the device build fingerprint.
 */
package com.dalvavel.concepts.diagnostics;

import android.os.Build;

import com.dalvavel.concepts.BugsnagImplementation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import com.bugsnag.android.Error;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bugsnag.android.Event;
import java.util.List;
import com.bugsnag.android.Bugsnag;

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
		final ProcessExitException exception = new ProcessExitException(message);
		// The callback runs before delivery, so the renaming and metadata apply to this event
		// alone; Bugsnag must already be started for getClient to return a client.
		Bugsnag.getClient().notify(exception, event -> onErrorEvent(errorClass, message, metadata, event));
	}

	// Names the last error after the exit's class and message and attaches the exit metadata.
	private final static boolean onErrorEvent(String errorClass, String message,Map<String, String> metadata, Event event) {

		{
			final Event data = event;
			Collection<Error> connection = data.getErrors();

			// Kotlin's last throws on an empty list, so the renaming is skipped when the event has
			// no errors.
			if (!connection.isEmpty()) {
				List<Error> errors = data.getErrors();
				Error error = CollectionsKt.last(errors);
				error.setErrorClass(errorClass);
				error.setErrorMessage(message);
			}

		}
		Iterator<Map.Entry<String, String>> iterator = metadata.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			event.addMetadata(METADATA_SECTION, entry.getKey(), (String) entry.getValue());
		}
		// This is added after the loop, so a metadata key named fingerprint would be overwritten.
		event.addMetadata(METADATA_SECTION, "fingerprint", Build.FINGERPRINT);
		// Returning true keeps the event for sending.
		return true;
	}
}
