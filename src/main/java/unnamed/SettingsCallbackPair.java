/*
 * Immutable pairing of a SettingsData with a Listener2; both fields are final.
 */
package unnamed;

public final class SettingsCallbackPair {

    public final SettingsData settings;

    public final Listener2 callback;

    public SettingsCallbackPair(SettingsData settings, Listener2 callback) {
        this.settings = settings;
        this.callback = callback;
    }
}
