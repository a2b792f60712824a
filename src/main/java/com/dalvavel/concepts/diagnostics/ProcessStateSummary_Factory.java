/*
 * Provider that builds ProcessStateSummary objects. create stores a Context provider, and each
 * get() call constructs a new summary from the Context it supplies. Each new summary keeps its own
 * screen and format state, separate from earlier instances.
 */
package com.dalvavel.concepts.diagnostics;

import android.content.Context;

import javax.inject.Provider;

public final class ProcessStateSummary_Factory implements Provider {

    private final Provider contextProvider;

    private ProcessStateSummary_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProcessStateSummary_Factory create(final Provider contextProvider) {
        return new ProcessStateSummary_Factory(contextProvider);
    }

    public static ProcessStateSummary newInstance(final Context context) {
        return new ProcessStateSummary(context);
    }

	@Override
	public ProcessStateSummary get() {
        return newInstance((Context) contextProvider.get());
    }

}
