/*
 * Compares a node's previous semantics config with its current one and reports differences to
 * autofill for every pending entry. For each entry, it checks four properties: text under x26.F, a
 * toggle under x26.K, a value under x26.t, and whether key x26.r is present. When a property
 * appears or disappears, the entry's bridge D is called with true or false. When one changes, the
 * entry's AutofillManager gets notifyValueChanged, but only for text or toggles whose x26.s entry
 * matches the expected cv9 kind. A change in whether x26.r is present adds the node's id to the
 * entry's z set or removes it. createSession builds an s26 from the same manager holder and view
 * manager with a fresh n26 config.
 */
package unnamed;

import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillNotifier {
    public final q83 valueChangeTracker;
    public final az1 autofillManagerHolder;
    public final sj3 viewManager;
    /**
     * Read as a backing array a plus a count b, and only the first b slots are visited.
     */
    public final od4 pendingChanges;

    public AutofillNotifier(sj3 viewManager, az1 autofillManagerHolder, wc4 valueChangeTracker) {
        this.viewManager = viewManager;
        this.autofillManagerHolder = autofillManagerHolder;
        this.valueChangeTracker = valueChangeTracker;
        this.pendingChanges = new od4(2);
    }

    /**
     * Each call gets its own new n26, so sessions share no config.
     */
    public final s26 createSession() {
        n26 config = new n26();
        return new s26(this.autofillManagerHolder, false, this.viewManager, config);
    }

    /**
     * A null previousConfig, or a null config from node.x(), is treated as having none of the four
     * properties.
     */
    public final void notifyAutofillChanges(sj3 node, n26 previousConfig) {
        od4 pendingChanges = this.pendingChanges;
        Object[] entries = pendingChanges.a;
        int size = pendingChanges.b;
        // Each entry supplies its own bridge, its own manager (read from the bridge's t field) and
        // its own view. The same node is reported to all of them.
        for (int i = 0; i < size; i++) {
            ne entry = (ne) entries[i];
            wt5 autofillBridge = entry.q;
            AutofillManager autofillManager = (AutofillManager) autofillBridge.t;
            nf view = entry.u;
            n26 currentConfig = node.x();
            int semanticsId = node.t;
            String previousText;
            if (previousConfig != null) {
                a36 key = x26.F;
                Object value = previousConfig.q.g(key);
                if (value == null) {
                    value = null;
                }
                ao text = (ao) value;
                if (text != null) {
                    previousText = text.t;
                } else {
                    previousText = null;
                }
            } else {
                previousText = null;
            }
            String currentText;
            if (currentConfig != null) {
                a36 key = x26.F;
                Object value = currentConfig.q.g(key);
                if (value == null) {
                    value = null;
                }
                ao text = (ao) value;
                if (text != null) {
                    currentText = text.t;
                } else {
                    currentText = null;
                }
            } else {
                currentText = null;
            }
            int nowHasKey = 1;
            // Compared by reference. Appearance calls D with true and removal calls D with false.
            // Otherwise the new text is sent only when the x26.s entry equals cv9.u.
            if (previousText != currentText) {
                if (previousText == null) {
                    autofillBridge.D(view, semanticsId, true);
                } else if (currentText == null) {
                    autofillBridge.D(view, semanticsId, false);
                } else if (ja3.a((kg) ed9.d(currentConfig, x26.s), cv9.u)) {
                    // Text is capped at 5000 characters without splitting a surrogate pair.
                    if (currentText.length() >= 5000) {
                        // For a 6000-character text whose indexes 4999 and 5000 form a surrogate
                        // pair, the cut moves to 4999 so the pair is dropped whole instead of
                        // split.
                        if (currentText.length() > 5000 && Character.isHighSurrogate(currentText.charAt(4999)) && Character.isLowSurrogate(currentText.charAt(5000))) {
                            currentText = mk6.d0(4999, currentText);
                        } else {
                            currentText = mk6.d0(5000, currentText);
                        }
                    }
                    autofillManager.notifyValueChanged(view, semanticsId, AutofillValue.forText(currentText));
                }
            }
            cy6 previousToggle;
            if (previousConfig != null) {
                a36 key = x26.K;
                Object value = previousConfig.q.g(key);
                if (value == null) {
                    value = null;
                }
                previousToggle = (cy6) value;
            } else {
                previousToggle = null;
            }
            cy6 currentToggle;
            if (currentConfig != null) {
                a36 key = x26.K;
                Object value = currentConfig.q.g(key);
                if (value == null) {
                    value = null;
                }
                currentToggle = (cy6) value;
            } else {
                currentToggle = null;
            }
            if (previousToggle != currentToggle) {
                if (previousToggle == null) {
                    autofillBridge.D(view, semanticsId, true);
                } else if (currentToggle == null) {
                    autofillBridge.D(view, semanticsId, false);
                } else if (ja3.a((kg) ed9.d(currentConfig, x26.s), cv9.v)) {
                    // Ordinal 0 reports checked true and ordinal 1 reports false. Any other
                    // ordinal reports nothing.
                    int ordinal = currentToggle.ordinal();
                    Boolean checked;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            checked = null;
                        } else {
                            checked = Boolean.FALSE;
                        }
                    } else {
                        checked = Boolean.TRUE;
                    }
                    if (checked != null) {
                        autofillManager.notifyValueChanged(view, semanticsId, AutofillValue.forToggle(checked.booleanValue()));
                    }
                }
            }
            hh previousValue;
            if (previousConfig != null) {
                a36 key = x26.t;
                Object value = previousConfig.q.g(key);
                if (value == null) {
                    value = null;
                }
                previousValue = (hh) value;
            } else {
                previousValue = null;
            }
            hh currentValue;
            if (currentConfig != null) {
                a36 key = x26.t;
                Object value = currentConfig.q.g(key);
                if (value == null) {
                    value = null;
                }
                currentValue = (hh) value;
            } else {
                currentValue = null;
            }
            // Unlike text and toggle, the value is compared with ja3.a, and its a field is sent as
            // is, with no kind check.
            if (!ja3.a(previousValue, currentValue)) {
                if (previousValue == null) {
                    autofillBridge.D(view, semanticsId, true);
                } else if (currentValue == null) {
                    autofillBridge.D(view, semanticsId, false);
                } else {
                    autofillManager.notifyValueChanged(view, semanticsId, currentValue.a);
                }
            }
            // hadKey and nowHasKey are 0 or 1. nowHasKey starts at 1 and is cleared when the
            // current config is missing or lacks x26.r.
            int hadKey = previousConfig != null && previousConfig.q.b(x26.r) ? 1 : 0;
            if (currentConfig == null || !currentConfig.q.b(x26.r)) {
                nowHasKey = 0;
            }
            // The z set is touched only when presence flips: the id is added when x26.r appears
            // and removed through f when it goes. No call is made while presence stays the same.
            if (hadKey != nowHasKey) {
                xc4 trackedIds = entry.z;
                if (nowHasKey != 0) {
                    trackedIds.a(semanticsId);
                } else {
                    trackedIds.f(semanticsId);
                }
            }
        }
    }
}
