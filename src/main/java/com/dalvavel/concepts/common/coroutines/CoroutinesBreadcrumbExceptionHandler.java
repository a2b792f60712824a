package com.dalvavel.concepts.common.coroutines;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Acts as a factory for an [BreadcrumbsExceptionHandler] to add breadcrumbs to Coroutines.
 *
 * A breadcrumb exception is created where the exception handler is attached, so its stack trace
 * shows where the handler came from.
 */

public final class CoroutinesBreadcrumbExceptionHandler {

    public static final CoroutinesBreadcrumbExceptionHandler INSTANCE = new CoroutinesBreadcrumbExceptionHandler();

    private CoroutinesBreadcrumbExceptionHandler() { }

    /**
     * Adds the breadcrumb exception as the cause of the deepest cause of the given exception,
     * or of the exception itself when it has no cause.
     */
    final Throwable addBreadcrumbs(Throwable throwable, BreadcrumbException breadcrumbException) {
        // Find the last member of the cause chain.

        Throwable currentCause = throwable.getCause();
        // Example: for A caused by B caused by C, currentCause starts at B and stops at C, whose
        // cause is null.
        while ((currentCause != null ? currentCause.getCause() : null) != null) {
            currentCause = currentCause.getCause();
        }

        Throwable cause;
        if (currentCause != null) {
            Throwable causeCause = currentCause.initCause(breadcrumbException);
            if (causeCause != null) {
                cause = causeCause;
            } else {
                cause = throwable.initCause(breadcrumbException);
            }
        } else {
            cause = throwable.initCause(breadcrumbException);
        }
        return cause;
    }

    /**
     * The trace is captured here, when the handler is created, not later when an exception occurs.
     */
    private BreadcrumbException createBreadcrumbsException() {
        BreadcrumbException e = new BreadcrumbException();
        StackTraceElement[] stackTraceElements = e.getStackTrace();
        // Copied into a LinkedList because the Arrays.asList view is fixed-size and its iterator
        // cannot remove.
        List<StackTraceElement> mutableFrames = new LinkedList<>(Arrays.asList(stackTraceElements));

        // Drop the leading frames that belong to the breadcrumb helpers themselves.
        Iterator<StackTraceElement> framesIterator = mutableFrames.iterator();
        // Only the leading run of helper frames is dropped; the first other frame stops the loop,
        // so later helper frames stay.
        while (framesIterator.hasNext()) {
            StackTraceElement frame = framesIterator.next();
            String frameClass = frame.getClassName();

            if (frameClass.equals(Reflection.getOrCreateKotlinClass(CoroutinesBreadcrumbExceptionHandler.class).getQualifiedName()) ||
                frameClass.equals(Reflection.getOrCreateKotlinClass(FlowExtensions.class).getQualifiedName()) ||
                frameClass.equals(Reflection.getOrCreateKotlinClass(CoroutineScopeExtensions.class).getQualifiedName())
            ) {
                framesIterator.remove();
            } else {
                break;
            }
        }
        StackTraceElement[] trimmedStackTraceElements = mutableFrames.toArray(new StackTraceElement[0]);
        e.setStackTrace(trimmedStackTraceElements);
        return e;
    }

    /**
     * Each call captures a fresh breadcrumb from the current call stack.
     */
    public final CoroutineExceptionHandler createBreadcrumbsExceptionHandler() {
        BreadcrumbException breadcrumbsException = createBreadcrumbsException();
        return new BreadcrumbsExceptionHandler(CoroutineExceptionHandler.Key, breadcrumbsException);
    }
}
