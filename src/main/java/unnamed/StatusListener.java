/*
 * Receives int status changes and a separate completion call.
 */
package unnamed;

public interface StatusListener {
    void onComplete();

    void onStatusChanged(int status);
}
