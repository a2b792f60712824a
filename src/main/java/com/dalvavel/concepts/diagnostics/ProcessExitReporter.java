/*
 * Turns system-recorded process exits into error reports. reportNewExits reads up to 16 exits and
 * keeps those newer than the timestamp stored under KeyLastReportedProcessExit. It classifies each
 * by reason, description and importance, sends the classified ones to the sink and then stores the
 * newest timestamp seen. That stored timestamp is the only state kept between runs, so the next
 * run skips what this run already saw.
 */
package com.dalvavel.concepts.diagnostics;

import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import timber.log.Timber;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class ProcessExitReporter {

	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	public static final String EXCESSIVE_RESOURCE_USAGE = "ProcessKilledExcessiveResourceUsage";
	private static final long BYTES_PER_MB = 1048576L;
	private static final String BARE_KILL_DESCRIPTION = "kill";
	private static final String MEMORY_LIMITER_DESCRIPTION = "MemoryLimiter";
	public static final String MEMORY_LIMITER = "ProcessKilledByMemoryLimiter";
	private static final int MAX_EXITS = 16;
	public static final String LOW_MEMORY = "ProcessKilledLowMemory";
	private final ProcessExitSink sink;
	private final ProcessExitSource source;
	private final UserPreferences userPreferences;

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	public ProcessExitReporter(ProcessExitSource source, ProcessExitSink sink, UserPreferences userPreferences) {
		this.source = source;
		this.sink = sink;
		this.userPreferences = userPreferences;
	}

	public final void reportNewExits() {
		Iterable<ProcessExit> exits = source.recentExits(MAX_EXITS);
		Long longValue = userPreferences.loadLong("KeyLastReportedProcessExit");
		// Without a stored timestamp nothing is reported; only the newest timestamp is saved.
		Collection<ProcessExit> output;
		if (longValue == null) {
			output = EmptyList.INSTANCE;
		} else {
			output = new ArrayList<>();
			for (ProcessExit next : exits) {
				// The comparison is strictly greater, so an exit with exactly the stored timestamp
				// counts as already handled.
				if (next.getTimestamp() > longValue.longValue()) {
					output.add(next);
				}
			}
		}

		Collection<ProcessExit> reported = new ArrayList<>();

		// Exits with no error class, such as reason 3 with importance above 200, are dropped
		// without a report.
		for (ProcessExit exit : output) {
			if (errorClassFor(exit) != null) {
				reported.add(exit);
			}
		}

		for (ProcessExit exit : reported) {
			String errorClass = errorClassFor(exit);
			Timber.i("reporting previous process exit: " + errorClass + " " + exit.getDescription());
			sink.report(errorClass, exit.getDescription() != null ? exit.getDescription() : errorClass, metadataFor(exit));
		}

		// The maximum is taken over every fetched exit, including unreported ones. Example: with
		// 1000 stored and exits at 900, 1200 and 1500, the run reports 1200 and 1500 if they are
		// classified, then stores 1500.
		Iterator<ProcessExit> it = exits.iterator();
		Long nextValue;
		if (it.hasNext()) {
			nextValue = it.next().getTimestamp();
			while (it.hasNext()) {
				Long timestamp = it.next().getTimestamp();
				if (nextValue.compareTo(timestamp) < 0) {
					nextValue = timestamp;
				}
			}
		} else {
			nextValue = null;
		}

		long maxTimestamp;
		if (nextValue != null) {
			maxTimestamp = nextValue.longValue();
		} else if (longValue != null) {
			maxTimestamp = longValue.longValue();
		} else {
			// Zero is stored only on a first run with no exits, so the next run treats every later
			// exit as new.
			maxTimestamp = 0;
		}

		if (longValue == null || maxTimestamp != longValue.longValue()) {
			userPreferences.saveLong("KeyLastReportedProcessExit", maxTimestamp);
		}
	}

	private final String errorClassFor(ProcessExit exit) {
		// Reason 13 counts only with a memory limiter description, reasons 3 and 9 count only when
		// importance is 200 or lower, and every other reason yields null.
		if (exit.getReason() == 13 && isMemoryLimiterKill(exit)) {
			return MEMORY_LIMITER;
		}
		return exit.getReason() == 3 && wasVisible(exit) ? LOW_MEMORY :
				exit.getReason() == 9 && wasVisible(exit) ? EXCESSIVE_RESOURCE_USAGE : null;
	}

	private final boolean isMemoryLimiterKill(ProcessExit exit) {
		String description = exit.getDescription();
		// A null description becomes empty, which matches neither test. Example: "  KILL " trims
		// to KILL and matches, while "killed" fails because the bare word must be the whole
		// description.
		String trimmed = description != null ? StringsKt.trim(description).toString() : null;
		if (trimmed == null) {
			trimmed = "";
		}
		return StringsKt.contains(trimmed, MEMORY_LIMITER_DESCRIPTION, true) ||
				trimmed.equalsIgnoreCase(BARE_KILL_DESCRIPTION);
	}

	private final boolean wasVisible(ProcessExit exit) {
		// 200 and below pass; 300 fails.
		return exit.getImportance() <= 200;
	}

	private final Map<String, String> metadataFor(ProcessExit exit) {
		// Insertion-ordered, as Kotlin's buildMap gives it.
		java.util.LinkedHashMap<String, String> tmp = new java.util.LinkedHashMap<>();
		tmp.put("reason", String.valueOf(exit.getReason()));
		tmp.put("status", String.valueOf(exit.getStatus()));
		tmp.put("importance", String.valueOf(exit.getImportance()));
		// Integer division floors to whole megabytes: 157,286,400 bytes gives 150, and anything
		// under 1,048,576 gives 0.
		tmp.put("rssMb", String.valueOf(exit.getRssBytes() / BYTES_PER_MB));
		tmp.put("pssMb", String.valueOf(exit.getPssBytes() / BYTES_PER_MB));
		tmp.put("timestamp", String.valueOf(exit.getTimestamp()));
		String description = exit.getDescription();
		tmp.put("description", description != null ? description : "");
		String processState = exit.getProcessStateSummary();
		// The key is left out, rather than written empty, when no summary was published.
		if (processState != null) {
			tmp.put("processState", processState);
		}
		return tmp;
	}
}
