/*
 * Callback that is given a DeviceState when the state changes.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChange(DeviceState deviceState);
}
