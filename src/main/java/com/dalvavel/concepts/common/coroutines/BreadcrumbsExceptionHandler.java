package com.dalvavel.concepts.common.coroutines;

import java.util.concurrent.CancellationException;

import unnamed.AbstractContextElement;
import unnamed.ExceptionHandlerElement;
import unnamed.ExceptionHandlerKey;
import unnamed.ScopeContext;

/**
 * Passes an exception that ended the execution of a Coroutine, with the breadcrumb attached,
 * to the thread's uncaught exception handler. Cancellations are ignored.
 */
final class BreadcrumbsExceptionHandler extends AbstractContextElement implements ExceptionHandlerElement {
    /**
     * Captured once when the handler is made, and attached to every exception this handler
     * reports.
     */
    private final BreadcrumbException breadcrumbsException;

    public BreadcrumbsExceptionHandler(ExceptionHandlerKey key, BreadcrumbException breadcrumbsException) {
        super(key);
        this.breadcrumbsException = breadcrumbsException;
    }

    @Override
    public void handleException(ScopeContext context, Throwable exception) {
        // Cancellations are dropped here; anything else goes to the thread's handler, or the
        // default one, with the breadcrumb attached.
        if (!(exception instanceof CancellationException)) {
            Thread thread = Thread.currentThread();
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
            // Fall back to the default handler when the thread has none.
            if (uncaughtExceptionHandler == null) {
                uncaughtExceptionHandler =  Thread.getDefaultUncaughtExceptionHandler();
            }
            uncaughtExceptionHandler.uncaughtException(
                    thread,
                    CoroutinesBreadcrumbExceptionHandler.INSTANCE.addBreadcrumbs(
                            exception,
                            breadcrumbsException
                    )
            );
        }
    }
}
