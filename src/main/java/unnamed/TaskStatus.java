/*
 * Exposes two shared s9 constants, both built with kind 3, their own name and false.
 */
package unnamed;

public abstract class TaskStatus {
    public static final s9 REMOVED_TASK_STATE;
    public static final s9 CLOSED_EMPTY_STATE;

    static {
        REMOVED_TASK_STATE = new s9((byte) 3, "REMOVED_TASK", false);
        CLOSED_EMPTY_STATE = new s9((byte) 3, "CLOSED_EMPTY", false);
    }
}
