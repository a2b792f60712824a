/*
 * A lifecycle observer binding one key's result callback in a ResultRegistry to its owner's
 * lifecycle. On ON_START it registers the callback with its contract, then delivers any stored
 * result for the key. ON_STOP only drops the callback, so results that arrive while stopped stay
 * pending. ON_DESTROY unregisters the key altogether, and other events are ignored.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateObserver implements EventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public SavedStateObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        ResultRegistry registry = this.registry;
        Map map = registry.keyToCallback;
        LifecycleEvent startEvent = LifecycleEvent.ON_START;
        String key = this.key;
        if (startEvent == event) {
            Bundle bundle = registry.pendingResults;
            LinkedHashMap linkedHashMap = registry.parsedPendingResults;
            ResultContract contract = this.contract;
            ResultCallback callback = this.callback;
            // Registration comes before the pending checks, so the key is already active when
            // stored results are delivered.
            map.put(key, new CallbackAndContract(contract, callback));
            if (linkedHashMap.containsKey(key)) {
                Object obj = linkedHashMap.get(key);
                // Removing the parsed result before calling back ensures a later ON_START does not
                // deliver it again.
                linkedHashMap.remove(key);
                callback.onActivityResult(obj);
            }
            // Both stores are checked on the same start, so a parsed result and a raw ResultData
            // under one key can each be delivered, the parsed one first.
            ResultData resultData = (ResultData) BundleHelper.getParcelable(bundle, key, ResultData.class);
            if (resultData != null) {
                bundle.remove(key);
                int resultCode = resultData.resultCode;
                // A raw result is turned into the callback's value by the contract, from its data
                // and result code, after being removed from the bundle.
                callback.onActivityResult(contract.parseResult(resultData.data, resultCode));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP == event) {
            map.remove(key);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
