/*
 * Provider for ExportMemoryDiagnostics that holds one provider per constructor dependency. create
 * stores them. Each get() call asks all four providers for values, casts them to their types and
 * builds a new instance through newInstance. newInstance can also be called directly with ready
 * objects.
 */
package com.dalvavel.concepts.diagnostics;

import com.dalvavel.concepts.core.Diagnostics;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;

import javax.inject.Provider;

public final class ExportMemoryDiagnostics_Factory implements Provider {

    private final Provider processMemoryProvider;

    private final Provider memoryBudgetProvider;

    private final Provider processStateSummaryProvider;

    private final Provider diagnosticsProvider;

    /**
     * Providers are kept in the same order as the ExportMemoryDiagnostics constructor takes its
     * arguments, and create and get pass them in that order.
     */
    private ExportMemoryDiagnostics_Factory(Provider processMemoryProvider,Provider memoryBudgetProvider,Provider processStateSummaryProvider,Provider diagnosticsProvider) {
        this.processMemoryProvider = processMemoryProvider;
        this.memoryBudgetProvider = memoryBudgetProvider;
        this.processStateSummaryProvider = processStateSummaryProvider;
        this.diagnosticsProvider = diagnosticsProvider;
    }

    public static ExportMemoryDiagnostics_Factory create(final Provider processMemoryProvider,final Provider memoryBudgetProvider,final Provider processStateSummaryProvider,final Provider diagnosticsProvider) {
        return new ExportMemoryDiagnostics_Factory(processMemoryProvider,memoryBudgetProvider,processStateSummaryProvider,diagnosticsProvider);
    }

    public static ExportMemoryDiagnostics newInstance(final ProcessMemory processMemory,final MemoryBudget memoryBudget,final ProcessStateSummary processStateSummary,final Diagnostics diagnostics) {
        return new ExportMemoryDiagnostics(processMemory,memoryBudget,processStateSummary,diagnostics);
    }

    @Override
    public ExportMemoryDiagnostics get() {
        // Each cast fails at runtime if a provider returns the wrong type, because the providers
        // are raw.
        return newInstance((ProcessMemory) processMemoryProvider.get(),(MemoryBudget) memoryBudgetProvider.get(),(ProcessStateSummary) processStateSummaryProvider.get(),(Diagnostics) diagnosticsProvider.get());
    }
}
