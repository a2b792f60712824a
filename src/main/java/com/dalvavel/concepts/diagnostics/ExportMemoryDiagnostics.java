/*
 * Records memory conditions around an export in two places. One is a diagnostics breadcrumb built
 * from the current anonymous swap and visible budget. The other is the process state summary,
 * which holds the active export format so a later exit record can show it. Callers pass true when
 * an export begins and false when it ends, and the false call clears the format.
 */
package com.dalvavel.concepts.diagnostics;

import com.dalvavel.concepts.core.Diagnostics;
import com.dalvavel.concepts.core.DiagnosticsMetadata;
import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Leaves a breadcrumb with the export format, anonymous swap and visible memory budget when an
 * export starts or finishes, and publishes the exporting format in the process state summary.
 */
public final class ExportMemoryDiagnostics {
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	private final MemoryBudget memoryBudget;
	private final Diagnostics diagnostics;
	private final ProcessMemory processMemory;
	private final ProcessStateSummary processStateSummary;
	public static final String EXPORT_FINISHED = "Export finished";
	public static final String EXPORT_STARTED = "Export started";

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	public ExportMemoryDiagnostics(ProcessMemory processMemory, MemoryBudget memoryBudget, ProcessStateSummary processStateSummary, Diagnostics diagnostics) {
		this.processMemory = processMemory;
		this.memoryBudget = memoryBudget;
		this.processStateSummary = processStateSummary;
		this.diagnostics = diagnostics;
	}

	public final void exporting(Format format, boolean active) {
		DiagnosticsMetadata formatMetadata = new DiagnosticsMetadata("format", format.name());
		Long anonSwapBytes = this.processMemory.anonSwapBytes();
		// Swap may be unavailable, which gives null and the text unknown; otherwise bytes are
		// floored to whole megabytes, so 3,145,727 bytes reports as 2.
		String swapMb = anonSwapBytes != null ? String.valueOf(anonSwapBytes.longValue() / BYTES_PER_MB) : "unknown";

		String budgetMb = String.valueOf(this.memoryBudget.visibleBudgetBytes() / BYTES_PER_MB);
		this.diagnostics.leaveBreadcrumb(
				active ? EXPORT_STARTED : EXPORT_FINISHED,
				formatMetadata,
				new DiagnosticsMetadata("anonSwapMb", swapMb),
				new DiagnosticsMetadata("budgetMb", budgetMb)
		);
		// Passing null on finish removes the exporting part from the published summary.
		this.processStateSummary.exporting(active ? format.name() : null);
	}

	private static final long BYTES_PER_MB = 1048576L;
}
