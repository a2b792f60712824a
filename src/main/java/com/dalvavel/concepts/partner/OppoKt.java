/*
 * Turns the system pencil double-click broadcast into a StylusButtonAction callback on supported
 * devices. setupOppoStylus registers a receiver that reads the global double-click setting through
 * getDoubleClickMode on each broadcast and maps it to an action. shutdownOppoStylus must later be
 * given that same receiver. When the device checks fail, setup registers nothing and returns null.
 */
package com.dalvavel.concepts.partner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.dalvavel.concepts.core.StylusButtonAction;
import com.dalvavel.concepts.utility.ApplicationXKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

/**
 * Stylus double-click support on OPPO, OPLUS and ONEPLUS devices, driven by the system's
 * pencil double-click broadcast and setting.
 */
public final class OppoKt {
    public static final int getDoubleClickMode(ContentResolver resolver) {
        // Defaults to 0 when the setting is absent, and 0 maps to NoAction.
        return Settings.Global.getInt(resolver, "ipe_pencil_double_click", 0);
    }

    public static final BroadcastReceiver setupOppoStylus(Activity activity, Function1<? super StylusButtonAction, Unit> onDoubleClick) {
        if (validDevice() && ApplicationXKt.deviceSupportsStylus(activity)) {
            BroadcastReceiver it = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The setting is read on every broadcast rather than once at setup, so a
                    // changed setting applies to the next double-click, and the intent's contents
                    // are ignored. For example, mode 2 yields PreviousTool, and any value outside
                    // 1 to 3 yields NoAction.
                    int mode = OppoKt.getDoubleClickMode(activity.getContentResolver());
                    // Maps the system double-click setting to a stylus action
                    onDoubleClick.invoke(mode != 1 ? mode != 2 ? mode != 3 ? StylusButtonAction.NoAction : StylusButtonAction.ToggleColorWheel : StylusButtonAction.PreviousTool : StylusButtonAction.ToggleHardEraser);
                }
            };
            IntentFilter filter = new IntentFilter("com.oplus.ipemanager.action.PENCIL_DOUBLE_CLICK");
            // From API 33 a receiver for non-system broadcasts needs an export flag, and the
            // permission string limits who may send.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(it, filter, "com.oplus.ipemanager.permission.receiver.DOUBLE_CLICK", null, Context.RECEIVER_EXPORTED);
                return it;
            }
            activity.registerReceiver(it, filter, "com.oplus.ipemanager.permission.receiver.DOUBLE_CLICK", null);
            return it;
        }
        return null;
    }

    public static final void shutdownOppoStylus(Activity activity, BroadcastReceiver oppoStylusListener) {
        // Throws if the receiver is not registered, so pair each call with one setup that returned
        // a receiver.
        activity.unregisterReceiver(oppoStylusListener);
    }

    private static final boolean validDevice() {
        String MANUFACTURER = Build.MANUFACTURER;
        return StringsKt.equals(MANUFACTURER, "OPPO", true) || StringsKt.equals(MANUFACTURER, "OPLUS", true) || StringsKt.equals(MANUFACTURER, "ONEPLUS", true);
    }
}
