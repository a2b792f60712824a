/*
 * Lists three outcomes: accepted, cancelled and completed.
 */
package unnamed;

public enum CompletionStatus {
    ACCEPTED,
    CANCELLED,
    COMPLETED
}
