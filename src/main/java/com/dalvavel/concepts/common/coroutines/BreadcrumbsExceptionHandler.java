package com.dalvavel.concepts.common.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;

/**
 * Passes an exception that ended the execution of a Coroutine, with the breadcrumb attached,
 * to the thread's uncaught exception handler. Cancellations are ignored.
 */
final class BreadcrumbsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Captured once when the handler is made, and attached to every exception this handler
     * reports.
     */
    private final BreadcrumbException breadcrumbsException;

    public BreadcrumbsExceptionHandler(CoroutineExceptionHandler.Key key, BreadcrumbException breadcrumbsException) {
        super(key);
        this.breadcrumbsException = breadcrumbsException;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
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
