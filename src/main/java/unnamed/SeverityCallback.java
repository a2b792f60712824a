package unnamed;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;
import com.bugsnag.android.Severity;

/*
 * Bugsnag OnErrorCallback that AppDiagnostics.reportUnhandled runs before its ReportCallback:
 * tag 19 marks the event as an unhandled error, so the report counts as a crash-level failure.
 */
public final class SeverityCallback implements OnErrorCallback {
    private final byte tag;

    public SeverityCallback(byte tag) {
        this.tag = tag;
    }

    @Override
    public boolean onError(Event event) {
        if (this.tag == 19) {
            event.setSeverity(Severity.ERROR);
            event.setUnhandled(true);
            return true;
        }
        throw new IllegalStateException("SeverityCallback: unknown tag " + this.tag);
    }
}
