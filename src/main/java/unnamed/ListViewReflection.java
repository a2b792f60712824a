/*
 * Looks up three non-public list-view methods by reflection once, when the class loads, and makes
 * each one callable. The available flag is true only if all three lookups succeed, so callers
 * should check it before using the Method fields.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static boolean available;
    public static Method positionSelectorMethod;
    public static Method setNextSelectedPositionIntMethod;
    public static Method setSelectedPositionIntMethod;

    static {
        try {
            // The lookup needs the exact parameter list int, View, boolean, float, float; any
            // other signature on the device throws NoSuchMethodException.
            ListViewReflection.positionSelectorMethod = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            ListViewReflection.positionSelectorMethod.setAccessible(true);
            ListViewReflection.setSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
            ListViewReflection.setSelectedPositionIntMethod.setAccessible(true);
            ListViewReflection.setNextSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
            ListViewReflection.setNextSelectedPositionIntMethod.setAccessible(true);
            // This is set last, so it becomes true only after every lookup above has succeeded.
            ListViewReflection.available = true;
        }
        catch(NoSuchMethodException noSuchMethodException) {
            // On failure the stack trace is printed and available stays false; fields found before
            // the failing lookup keep their values.
            noSuchMethodException.printStackTrace();
        }
    }
}
