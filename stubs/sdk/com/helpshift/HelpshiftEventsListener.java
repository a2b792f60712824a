/*
 * Stands in for the Helpshift support-chat SDK's events listener interface (not served by any
 * registry). Plain stand-in: the members support/HelpShiftUserSupport implements.
 */
package com.helpshift;

import java.util.Map;

public interface HelpshiftEventsListener {
    void onEventOccurred(String eventName, Map<String, Object> data);

    void onUserAuthenticationFailure(HelpshiftAuthenticationFailureReason reason);
}
