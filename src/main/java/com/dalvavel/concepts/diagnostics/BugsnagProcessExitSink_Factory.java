/*
 * Provider that builds BugsnagProcessExitSink instances; create stores the BugsnagImplementation
 * provider, and each get() call pulls a value from it and passes it to newInstance for a new sink.
 */
package com.dalvavel.concepts.diagnostics;

import com.dalvavel.concepts.BugsnagImplementation;

import javax.inject.Provider;

public final class BugsnagProcessExitSink_Factory implements Provider {

    private final Provider bugsnagImplementationProvider;

    private BugsnagProcessExitSink_Factory(Provider bugsnagImplementationProvider) {
        this.bugsnagImplementationProvider = bugsnagImplementationProvider;
    }

    public static BugsnagProcessExitSink_Factory create(final Provider bugsnagImplementationProvider) {
        return new BugsnagProcessExitSink_Factory(bugsnagImplementationProvider);
    }

    public static BugsnagProcessExitSink newInstance(final BugsnagImplementation bugsnagImplementation) {
        return new BugsnagProcessExitSink(bugsnagImplementation);
    }

	@Override
	public BugsnagProcessExitSink get() {
        // A new sink is constructed on every call, and the cast fails if the provider returns
        // anything but a BugsnagImplementation.
        return newInstance((BugsnagImplementation) bugsnagImplementationProvider.get());
    }

}
