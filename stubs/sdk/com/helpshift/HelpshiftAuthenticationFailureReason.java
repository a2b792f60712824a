/*
 * Stands in for the Helpshift support-chat SDK's authentication-failure reason (not served by any
 * registry). Plain stand-in: the stand-in SDK never fails a login, so no caller needs a value.
 */
package com.helpshift;

public enum HelpshiftAuthenticationFailureReason {
}
