package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewModelUtils {
    /* Uncalled members on obfuscated names (gk3, ab, tg4, nb7, p7, ug4, x41, b06, nl0, ii5) that no file defines.
    public static final gk3[] EMPTY = new gk3[0];

    public static final void requirePositive(int valueToCheck) {
        if (valueToCheck <= 0) {
            ab.l("px must be > 0.");
        }
    }

    public static tg4 obtainViewModel(nb7 owner) {
        p7 factory = ug4.a;
        x41 extras = x41.b;
        b06 provider = new b06(owner, factory, extras);
        nl0 modelClass = ii5.a(tg4.class);
        String className = modelClass.c();
        if (className != null) {
            return (tg4) provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        }
        ab.l("Local and anonymous classes can not be ViewModels");
        return null;
    }
    */

    // Returns the first view with the given id found under a direct child of searchRoot.
    public static <T extends View> T findChildViewById(int targetId, View searchRoot) {
        return findViewByIdRecursive(targetId, searchRoot);
    }

    public static <T extends View> T findViewByIdRecursive(int targetId, View searchRoot) {
        int index = 0;
        if (!(searchRoot instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) searchRoot;
        int childCount = rootGroup.getChildCount();
        while (index < childCount) {
            View currentChild = rootGroup.getChildAt(index);
            View foundView = currentChild.findViewById(targetId);
            if (foundView != null) {
                return (T) foundView;
            }
            index++;
        }
        return null;
    }
}
