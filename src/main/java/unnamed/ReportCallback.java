package unnamed;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

import com.dalvavel.concepts.core.AppDiagnostics;

/*
 * Bugsnag OnErrorCallback that AppDiagnostics attaches to scoped reports. It keeps name, scope
 * and hash; tag 1 runs AppDiagnostics.reportCallback and tag 0 reportUnhandledCallback, both of
 * which set the context, rename the last error and group it by hash.
 */
public final class ReportCallback implements OnErrorCallback {
    private final String name;
    private final String scope;
    private final String hash;
    private final byte tag;

    public ReportCallback(String name, String scope, String hash, byte tag) {
        this.name = name;
        this.scope = scope;
        this.hash = hash;
        this.tag = tag;
    }

    @Override
    public boolean onError(Event event) {
        switch (this.tag) {
            case 0:
                return AppDiagnostics.reportUnhandledCallback(this.scope, this.name, this.hash, event);
            case 1:
                return AppDiagnostics.reportCallback(this.scope, this.name, this.hash, event);
            default:
                throw new IllegalStateException("ReportCallback: unknown tag " + this.tag);
        }
    }
}
