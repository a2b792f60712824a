/*
 * Stands in for the Helpshift support-chat SDK's install exception (not served by any registry):
 * thrown by the stand-in Helpshift.install for credentials that cannot be used.
 */
package com.helpshift;

public class HelpshiftInstallException extends Exception {
    public HelpshiftInstallException(String message) {
        super(message);
    }
}
