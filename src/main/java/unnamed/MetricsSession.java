/*
 * Pairs a tag with a holder for a log session id. The holder exists only on API level 31 and
 * above, where it starts at LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MetricsSession {
    public static final MetricsSession PRELOAD;

    static {
        new MetricsSession("");
        PRELOAD = new MetricsSession("preload");
    }

    public final SessionIdHolder holder;

    public final String tag;

    public MetricsSession(String str) {
        this.tag = str;
        SessionIdHolder sessionIdHolder;
        if (Build.VERSION.SDK_INT >= 31) {
            sessionIdHolder = new SessionIdHolder();
            sessionIdHolder.value = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            sessionIdHolder = null;
        }
        this.holder = sessionIdHolder;
    }

    /**
     * Reads under the instance lock. Below API 31 the holder is null and the getClass check throws
     * NullPointerException, so callers must be on 31 or later.
     */
    public final synchronized LogSessionId getSessionId() {
        SessionIdHolder sessionIdHolder;
        sessionIdHolder = this.holder;
        sessionIdHolder.getClass();
        return (LogSessionId) sessionIdHolder.value;
    }
}
