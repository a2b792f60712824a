/*
 * Records one session: its id, start time, app and OS versions, and a mutable end time, close
 * reason, batch index and foreground flag. equals, hashCode and toString cover all of these and
 * also read the device model fresh from Build.MODEL each time rather than storing it.
 */
package unnamed;

import android.os.Build;

public final class SessionState {
    public Long endTimeNano;
    public int closeReason;
    public int batchIndex;
    public final String appVersion;
    public boolean isInForeground;
    public final String osVersion;
    public final String sessionId;

    public final long startTimeNano;

    public SessionState(String sessionId, long startTimeNano, String appVersion, String osVersion, boolean isInForeground) {
        String deviceModel = Build.MODEL;
        // sessionId, osVersion and the device model must not be null, or getClass throws
        // NullPointerException. appVersion is not checked.
        sessionId.getClass();
        osVersion.getClass();
        deviceModel.getClass();
        this.sessionId = sessionId;
        this.startTimeNano = startTimeNano;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        // A new session starts open, with no end time, close reason 0 and batch index 0.
        this.endTimeNano = null;
        this.closeReason = 0;
        this.batchIndex = 0;
        this.isInForeground = isInForeground;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) obj;
        String otherSessionId = sessionState.sessionId;
        // The device model term compares Build.MODEL with itself, so two sessions differ only
        // through their stored fields.
        return NullCheckIntrinsics.areEqual(this.sessionId, otherSessionId) && this.startTimeNano == sessionState.startTimeNano && NullCheckIntrinsics.areEqual(this.appVersion, sessionState.appVersion) && NullCheckIntrinsics.areEqual(this.osVersion, sessionState.osVersion) && NullCheckIntrinsics.areEqual(Build.MODEL, Build.MODEL) && NullCheckIntrinsics.areEqual(this.endTimeNano, sessionState.endTimeNano) && this.closeReason == sessionState.closeReason && this.batchIndex == sessionState.batchIndex && this.isInForeground == sessionState.isInForeground;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with a multiplier of 31. A null end time and a close reason
        // of 0 each add 0, and the foreground flag adds 1 at the end.
        int partial = MessageFormatter.mixLong(this.startTimeNano, this.sessionId.hashCode() * 31, 31);
        String versionName = this.appVersion;
        String systemVersion = this.osVersion;
        int withModel = MessageFormatter.mixValue(MessageFormatter.mixValue(MessageFormatter.mixValue(partial, versionName, 31), systemVersion, 31), Build.MODEL, 31);
        Long end = this.endTimeNano;
        int hashCode = (withModel + (end == null ? 0 : end.hashCode())) * 31;
        int reason = this.closeReason;

        return StringBuilders.mixInt(this.batchIndex, (hashCode + (reason != 0 ? CloseReasons.hashOf(reason) : 0)) * 31, 31) + (this.isInForeground ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The close reason is shown by its name from CloseReasons rather than as its number.
        return "SessionState(sessionId=" + this.sessionId + ", startTimeNano=" + this.startTimeNano + ", appVersion=" + this.appVersion + ", osVersion=" + this.osVersion + ", deviceModel=" + Build.MODEL + ", endTimeNano=" + this.endTimeNano + ", closeReason=" + CloseReasons.nameOf(this.closeReason) + ", batchIndex=" + this.batchIndex + ", isInForeground=" + this.isInForeground + ")";
    }
}
