/*
 * Tracks whether the device's battery saver is on and publishes that state as a read-only flow.
 * The constructor reads the current state from PowerManager and seeds a mutable value with it. A
 * broadcast receiver then rereads PowerManager whenever the power-save-changed broadcast arrives
 * and stores the fresh result. The receiver only runs between attach and detach, so callers must
 * pair them on the same activity; outside that window the flow keeps its last value.
 */
package com.dalvavel.concepts.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import kotlinx.coroutines.flow.FlowKt;
import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class PowerSaveMode {
    private final PowerManager powerManager;
    private final MutableStateFlow<Boolean> powerSaveMode;
    private final BroadcastReceiver powerSaveReceiver;
    private final StateFlow<Boolean> powerSaveModeFlow;

    public final StateFlow<Boolean> getPowerSaveModeFlow() {
        return this.powerSaveModeFlow;
    }

    public PowerSaveMode(Context context) {
        Object systemService = context.getSystemService("power");
        if (systemService != null) {
            this.powerManager = (PowerManager) systemService;
            // Seeded from the live setting so collectors see a correct value before any broadcast
            // arrives.
            this.powerSaveMode = StateFlowKt.MutableStateFlow(this.powerManager.isPowerSaveMode());
            this.powerSaveModeFlow = FlowKt.asStateFlow(this.powerSaveMode);

            this.powerSaveReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null intent yields a null action, which fails the comparison, so the event
                    // is ignored.
                    if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.os.action.POWER_SAVE_MODE_CHANGED")) {
                        MutableStateFlow thingy = (MutableStateFlow) powerSaveMode;
                        PowerSaveMode psm = PowerSaveMode.this;
                        // Retry until the current power save state has been stored.
                        do {
                            Object oldValue = thingy.getValue();
                            ((Boolean) oldValue).booleanValue();
                            // The state is reread from PowerManager rather than taken from the
                            // intent. compareAndSet fails only if the value changed between the
                            // read above and this swap, in which case the loop reads again.
                            if (thingy.compareAndSet(oldValue, psm.powerManager.isPowerSaveMode())) {
                                return;
                            }
                        } while (true);
                    }
                }
            };
        } else {
            // Reached when the system returns no power service, so no instance can exist without a
            // PowerManager.
            throw new NullPointerException("null cannot be cast to non-null type android.os.PowerManager");
        }
    }

    public final void attach(AppCompatActivity activity) {
        IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED");
        // Listens only for the power-save change action, the same action onReceive checks.
        activity.registerReceiver(this.powerSaveReceiver, filter);
    }

    public final void detach(AppCompatActivity activity) {
        // Must follow a matching attach on the same activity, because Android's unregisterReceiver
        // throws for a receiver that is not registered.
        activity.unregisterReceiver(this.powerSaveReceiver);
    }
}
