/*
 * Bridges vendor-specific stylus hardware into the app's stylus handling. The constructor picks a
 * vendor from the device manufacturer. Only a recognized vendor gets input-device tracking, and
 * only Oppo gets a broadcast receiver that forwards button actions straight to AppStylusManager.
 * Each device add, change or remove rescans all input devices and hands their names and ids to
 * AppStylusManager. It then recomputes whether the connected stylus is Momentary or Discrete,
 * which is published through getStylusModeFlow. Lenovo and Xiaomi buttons arrive as key codes
 * through keyEvent instead, and close() undoes the receiver and listener registration made by the
 * constructor.
 */
package com.dalvavel.concepts.stylus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;

import com.dalvavel.concepts.core.StylusButtonAction;
import com.dalvavel.concepts.partner.OppoKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VendorStylii implements InputManager.InputDeviceListener {
    public static final int $stable = 8;

    /**
     * Vendors whose styli get special handling; a null vendor means the manufacturer matched none
     * of them.
     */
    public enum Vendor {
        Oppo,
        Lenovo,
        Xiaomi;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Momentary is the starting mode; Discrete is chosen once the connected stylus reports at
     * least one button.
     */
    public enum StylusType {
        Momentary,
        Discrete;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Maps each Vendor ordinal to the case number used by close() and keyEvent: Oppo 1, Lenovo 2,
     * Xiaomi 3; an ordinal left unset stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[Vendor.values().length];
            try {
                mapping[Vendor.Oppo.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[Vendor.Lenovo.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[Vendor.Xiaomi.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }

    private final Activity activity;
    /**
     * Set only on Oppo devices, by setupOppoStylus, and null otherwise; close() checks for that.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Fixed at construction; null turns off device scanning, listener registration and key
     * handling.
     */
    private final Vendor hostDeviceVendor;
    /**
     * Starts as Momentary and is changed only by updateStylusMode; stylusModeFlow is built from
     * this same holder.
     */
    private final MutableStateFlow stylusMode;
    private final StateFlow stylusModeFlow;
    private final AppStylusManager appStylusManager;

    public VendorStylii(Activity activity, AppStylusManager appStylusManager) {
        this.activity = activity;
        this.appStylusManager = appStylusManager;
        // Lowercasing with Locale.ROOT keeps the match independent of the user's locale. Checks
        // run in the order Oppo, Lenovo, Xiaomi, and the first match wins.
        String lowerCase = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        this.hostDeviceVendor = StringsKt.contains(lowerCase, "oppo", false) ? Vendor.Oppo : StringsKt.contains(lowerCase, "lenovo", false) ? Vendor.Lenovo : StringsKt.contains(lowerCase, "xiaomi", false) ? Vendor.Xiaomi : null;
        this.stylusMode = StateFlowKt.MutableStateFlow(StylusType.Momentary);
        this.stylusModeFlow = FlowKt.asStateFlow(this.stylusMode);
        if (this.hostDeviceVendor == Vendor.Oppo) {
            // The Oppo receiver is set up before the first device scan, and its actions reach
            // AppStylusManager through the lambda below.
            this.broadcastReceiver = OppoKt.setupOppoStylus(activity, new Function1<StylusButtonAction, Unit>() {
                @Override
                public Unit invoke(StylusButtonAction action) {
                    return _init_$lambda$0(VendorStylii.this, action);
                }
            });
        }
        // Unknown vendors skip the scan and the listener, so their stylus mode stays Momentary. A
        // null handler makes the listener callbacks run on the constructing thread's looper.
        if (this.hostDeviceVendor != null) {
            refreshConnectedStylii();
            getInputManager().registerInputDeviceListener(this, null);
        }
    }

    /**
     * Forwards every Oppo action to triggerAction without the NoAction filter that keyEvent
     * applies.
     */
    private static final Unit _init_$lambda$0(VendorStylii stylii, StylusButtonAction action) {
        stylii.appStylusManager.triggerAction(action);
        return Unit.INSTANCE;
    }

    private final InputManager getInputManager() {
        Object systemService = this.activity.getSystemService("input");
        return (InputManager) systemService;
    }

    private final void refreshConnectedStylii() {
        Vendor vendor = this.hostDeviceVendor;
        if (vendor != null) {
            InputManager inputManager = getInputManager();
            int[] inputDeviceIds = inputManager.getInputDeviceIds();
            // Snapshots all current devices. getInputDevice can return null when an id disappears
            // between the two calls, and those entries are dropped below.
            ArrayList devices = new ArrayList(inputDeviceIds.length);
            for (int i : inputDeviceIds) {
                devices.add(inputManager.getInputDevice(i));
            }
            ArrayList deviceInfos = new ArrayList();
            for (Object obj : devices) {
                InputDevice inputDevice = (InputDevice) obj;
                Pair deviceInfo = inputDevice == null ? null : new Pair(inputDevice.getName(), inputDevice.getId());
                if (deviceInfo != null) {
                    deviceInfos.add(deviceInfo);
                }
            }
            // Every non-null device is reported, not just styli. The mode is recomputed only after
            // this, so getConnectedStylus is read against the new list.
            this.appStylusManager.setDeviceInformation(vendor, deviceInfos);
            updateStylusMode(this.appStylusManager);
        }
    }

    /**
     * Example: a connected stylus with 2 buttons gives Discrete, and one with 0 gives Momentary.
     * The loop retries if the value changed between the read and the set.
     */
    private final void updateStylusMode(AppStylusManager manager) {
        MutableStateFlow mode = this.stylusMode;
        // Compare-and-set loop: retry until the mode state is updated
        do {
        } while (!mode.compareAndSet(mode.getValue(), manager.getConnectedStylus().getButtonCount() > 0 ? StylusType.Discrete : StylusType.Momentary));
    }

    public final void close() {
        Vendor vendor = this.hostDeviceVendor;
        // Reuses WhenMappings: -1 for no vendor, 1 for Oppo, 2 for Lenovo, 3 for Xiaomi; any other
        // value throws NoWhenBranchMatchedException before the listener is unregistered.
        int i = vendor == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vendor.ordinal()];
        if (i != -1) {
            if (i != 1) {
                if (i != 2 && i != 3) {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (this.broadcastReceiver != null) {
                OppoKt.shutdownOppoStylus(this.activity, this.broadcastReceiver);
            }
        }
        if (this.hostDeviceVendor != null) {
            getInputManager().unregisterInputDeviceListener(this);
        }
    }

    public final StateFlow getStylusModeFlow() {
        return this.stylusModeFlow;
    }

    /**
     * Returns true when the code is a stylus button for this vendor, so the caller can consume it;
     * actions fire only on release. Oppo and unknown vendors always return false.
     */
    public final boolean keyEvent(int code, boolean isUp) {
        StylusButton stylusButton;
        StringBuilder append = new StringBuilder("keyEvent ").append(isUp ? "Up" : "Down").append(" [").append(this.hostDeviceVendor).append("] ");
        append.append(code);
        Timber.d(append.toString());
        int i = this.hostDeviceVendor == null ? -1 : WhenMappings.$EnumSwitchMapping$0[this.hostDeviceVendor.ordinal()];
        StylusButton lenovoButton = null;
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            // On Xiaomi, 92 and 93 are Android's page-up and page-down key codes, mapped to Up and
            // Down. Example: code 93 with isUp false returns true without triggering anything.
            if (code != 92) {
                stylusButton = code != 93 ? null : StylusButton.Down;
            } else {
                stylusButton = StylusButton.Up;
            }
            if (stylusButton != null && isUp) {
                StylusButtonAction buttonAction = this.appStylusManager.getButtonAction(stylusButton);
                // NoAction means the button is unassigned; the event is still reported as handled.
                if (buttonAction != StylusButtonAction.NoAction) {
                    this.appStylusManager.triggerAction(buttonAction);
                    return stylusButton != null;
                }
            }
            return stylusButton != null;
        }
        // Lenovo path, reached when i is 2: 601 gives DoubleTap, 612 SwipeDown and 613 SwipeUp;
        // any other code leaves the button null and returns false.
        if (code != 601) {
            if (code != 612) {
                if (code == 613) {
                    lenovoButton = StylusButton.SwipeUp;
                }
            } else {
                lenovoButton = StylusButton.SwipeDown;
            }
        } else {
            lenovoButton = StylusButton.DoubleTap;
        }
        if (lenovoButton != null && isUp) {
            StylusButtonAction buttonAction = this.appStylusManager.getButtonAction(lenovoButton);
            Timber.d(lenovoButton + " buttonAction " + buttonAction);
            if (buttonAction != StylusButtonAction.NoAction) {
                this.appStylusManager.triggerAction(buttonAction);
            }
        }
        return lenovoButton != null;
    }

    /**
     * All three callbacks ignore the id and rescan every device, because the list sent to
     * AppStylusManager is rebuilt in full.
     */
    @Override // android.hardware.input.InputManager.InputDeviceListener
    public void onInputDeviceAdded(int deviceId) {
        refreshConnectedStylii();
    }

    @Override // android.hardware.input.InputManager.InputDeviceListener
    public void onInputDeviceChanged(int deviceId) {
        refreshConnectedStylii();
    }

    @Override // android.hardware.input.InputManager.InputDeviceListener
    public void onInputDeviceRemoved(int deviceId) {
        refreshConnectedStylii();
    }
}
