/*
 * Three choices for when exceptions get reported: always, only unhandled ones, or never.
 */
package unnamed;

public enum ExceptionReportMode {
    ALWAYS,
    UNHANDLED_ONLY,
    NEVER,
}
