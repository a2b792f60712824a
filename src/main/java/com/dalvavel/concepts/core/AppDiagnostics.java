/*
 * Sends diagnostics to a shared reporting client obtained from ErrorReporter.getInstance() on
 * every call, so no client is held between calls. Scoped reports wrap the error in a new Throwable
 * whose message joins scope and hash, and attach a ReportCallback carrying name, scope and hash.
 * The static callback bodies take the same four values plus the event: they set the event context
 * and rename and regroup its last error. Breadcrumbs and metadata go to the same client.
 */
package com.dalvavel.concepts.core;

import com.bugsnag.android.BreadcrumbType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Event;
import kotlin.collections.MapsKt;
import unnamed.ReportCallback;
import com.bugsnag.android.Client;
import unnamed.SeverityCallback;

public final class AppDiagnostics implements Diagnostics {
    @Override
    public void report(final Throwable error) {
        final Client bugSnag = Bugsnag.getClient();
        // Both callback slots are null, so unlike the scoped overloads no ReportCallback or
        // SeverityCallback is attached and the throwable is sent as is.
        bugSnag.notify(error, null);
    }

    /**
     * Public entry points that only delegate, keeping the argument order scope, name, hash, event.
     */
    public static boolean reportCallback(final String scope, final String name, final String hash, final Event event) {
        return reportCallbackBody(scope, name, hash, event);
    }

    public static boolean reportUnhandledCallback(final String scope, final String name, final String hash, final Event event) {
        return reportUnhandledCallbackBody(scope, name, hash, event);
    }

    // Sets the event context and renames the last error, grouping it by the given hash.
    private static final boolean reportCallbackBody(final String scope, final String name, final String hash, final Event event) {
        // An empty scope leaves the event's existing context in place; scope must not be null
        // because length() is called on it.
        if (scope.length() > 0) {
            event.setContext(scope);
        }
        final Collection errors = event.getErrors();
        // true ^ isEmpty() is the same as !isEmpty(). With errors [a, b], only b gets the new name
        // and grouping hash.
        if (true ^ errors.isEmpty()) {
            final java.util.List errorList = event.getErrors();
            final com.bugsnag.android.Error errorEntry = (com.bugsnag.android.Error) CollectionsKt.last(errorList);
            errorEntry.setErrorClass(name);
                        event.setGroupingHash(hash);
        }
        // Always returns true, so this body never rejects the event.
        return true;
    }

    /**
     * Same steps as reportCallbackBody, reached through reportUnhandledCallback.
     */
    private static final boolean reportUnhandledCallbackBody(final String scope, final String name, final String hash, final Event event) {
        if (scope.length() > 0) {
            event.setContext(scope);
        }
        final Collection errors = event.getErrors();
        if (true ^ errors.isEmpty()) {
            final java.util.List errorList = event.getErrors();
            final com.bugsnag.android.Error errorEntry = (com.bugsnag.android.Error) CollectionsKt.last(errorList);
            errorEntry.setErrorClass(name);
                        event.setGroupingHash(hash);
        }
        return true;
    }
    
    @Override
    public void addMetadata(final String section, final String key, final String value) {
        final Client bugSnag = Bugsnag.getClient();
        // Stores (section, key, value) and tells the client's observers about the new entry.
        bugSnag.addMetadata(section, key, value);
    }
    
    @Override
    public void leaveBreadcrumb(final String name, final DiagnosticsMetadata[] info) {
        final BreadcrumbType type = BreadcrumbType.MANUAL;
        final int capacity = MapsKt.mapCapacity(info.length);
        // The capacity from mapCapacity(info.length) is raised to at least 16. LinkedHashMap keeps
        // entries in the order of info, and a repeated key keeps its later value.
        final Map<String, Object> metadata = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (final DiagnosticsMetadata entry : info) {
            metadata.put(entry.getKey(), entry.getValue());
        }
        final Client bugSnag = Bugsnag.getClient();
        bugSnag.leaveBreadcrumb(name, metadata, type);
    }
    
    @Override
    public void report(final String scope, final String name, final String hash, final Throwable error) {
        // For example, scope "sync" and hash "a1b2" give the message "sync a1b2". The original
        // error becomes the cause of the new Throwable.
        final String s = scope + " " + hash;
        final Throwable throwable = new Throwable(s, error);
        final ReportCallback callbackSource = new ReportCallback(name, scope, hash, (byte)1);
        Bugsnag.getClient().notify(throwable, callbackSource);
    }
    
    @Override
    public void reportUnhandled(final String scope, final String name, final String hash, final Throwable error) {
        final String s = scope + " " + hash;
        final Throwable throwable = new Throwable(s, error);
        // This path also fills the first callback slot with a SeverityCallback; report() passes
        // null there and builds its ReportCallback with a different byte flag.
        final SeverityCallback severityCallback = new SeverityCallback((byte)19);
        final ReportCallback reportCallback = new ReportCallback(name, scope, hash, (byte)0);
        Bugsnag.getClient().notify(throwable, event -> severityCallback.onError(event) && reportCallback.onError(event));
    }
}
