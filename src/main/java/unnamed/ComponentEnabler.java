/*
 * Turns a manifest component on or off through the PackageManager. It reads the current setting
 * first and writes only when the requested state differs from it. Any exception is caught and
 * logged, so callers never see a failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public abstract class ComponentEnabler {
    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        String disabled = "disabled";
        String tag = ComponentEnabler.TAG;
        try {
            String name = componentClass.getName();
            // 0 is the default setting, meaning the manifest decides.
            int state = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
            // 1 is the explicitly enabled state, 2 the disabled one.
            if (enabled == (state != 0 && state == 1)) {
                // Example: disabling a component whose setting is 0 compares false with false and
                // returns here without writing, because only state 1 counts as enabled.
                ValueCode.getInstance().debug(tag, "Skipping component enablement for ".concat(componentClass.getName()));
                return;
            }
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), enabled ? 1 : 2, 1);
            ValueCode.getInstance().debug(tag, componentClass.getName() + " " + (enabled ? "enabled" : "disabled"));
            return;
        } catch (Exception e) {
            ValueCode logger = ValueCode.getInstance();
            String message = componentClass.getName() + "could not be " + (enabled ? "enabled" : disabled);
            // The stack trace is logged only when the logger's minimum level is 3 or lower;
            // otherwise the failure is silent.
            if (logger.minLevel <= 3) {
                Log.d(tag, message, e);
            }
            return;
        }
    }

    public static final String TAG = ValueCode.createTag("PackageManagerHelper");
}
