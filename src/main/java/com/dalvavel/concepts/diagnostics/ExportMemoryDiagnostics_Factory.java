package com.dalvavel.concepts.diagnostics;

import com.dalvavel.concepts.core.Diagnostics;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;

import unnamed.Provider2;

/**
 * Creates a new ExportMemoryDiagnostics on every get(). Each dependency is fetched from its own
 * provider at that moment.
 */
public final class ExportMemoryDiagnostics_Factory implements Provider2 {

    private final Provider2 processMemoryProvider;

    private final Provider2 memoryBudgetProvider;

    private final Provider2 processStateSummaryProvider;

    private final Provider2 diagnosticsProvider;

    /**
     * Parameter order matches the ExportMemoryDiagnostics constructor. create and get() pass the
     * providers in this same order.
     */
    private ExportMemoryDiagnostics_Factory(Provider2 processMemoryProvider,Provider2 memoryBudgetProvider,Provider2 processStateSummaryProvider,Provider2 diagnosticsProvider) {
        this.processMemoryProvider = processMemoryProvider;
        this.memoryBudgetProvider = memoryBudgetProvider;
        this.processStateSummaryProvider = processStateSummaryProvider;
        this.diagnosticsProvider = diagnosticsProvider;
    }

    public static ExportMemoryDiagnostics_Factory create(final Provider2 processMemoryProvider,final Provider2 memoryBudgetProvider,final Provider2 processStateSummaryProvider,final Provider2 diagnosticsProvider) {
        return new ExportMemoryDiagnostics_Factory(processMemoryProvider,memoryBudgetProvider,processStateSummaryProvider,diagnosticsProvider);
    }

    /**
     * Argument order must match the constructor: memory, budget, summary, diagnostics.
     */
    public static ExportMemoryDiagnostics newInstance(final ProcessMemory processMemory,final MemoryBudget memoryBudget,final ProcessStateSummary processStateSummary,final Diagnostics diagnostics) {
        return new ExportMemoryDiagnostics(processMemory,memoryBudget,processStateSummary,diagnostics);
    }

    @Override
    public ExportMemoryDiagnostics get() {
        return newInstance((ProcessMemory) processMemoryProvider.get(),(MemoryBudget) memoryBudgetProvider.get(),(ProcessStateSummary) processStateSummaryProvider.get(),(Diagnostics) diagnosticsProvider.get());
    }
}
