/*
 * Function wrapper that, when invoked with a native settings touch-input element, binds or unbinds
 * the stored listener on it depending on the mode byte.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElement;
import com.dalvavel.concepts.core.ui.NativeCanvasSettingsTouchInputElement;

import kotlin.jvm.functions.Function1;

public final class CanvasSettingsCallback implements Function1 {
    public final byte mode;
    public final CanvasSettingsTouchInputElement.Listener listener;
    
    public CanvasSettingsCallback(CanvasSettingsTouchInputElement.Listener r,byte b) {
        super();
        mode = b;
        listener = r;
    }
    
    @Override
    public final Object invoke(Object view) {
        byte m = mode;
        CanvasSettingsTouchInputElement.Listener l = listener;
        NativeCanvasSettingsTouchInputElement v = (NativeCanvasSettingsTouchInputElement)view;
        // Mode 0 removes the listener and every other value adds it, the reverse of the PDF picker
        // callback's mapping; a non-native element fails the cast.
        switch(m){
            case 0: return NativeCanvasSettingsTouchInputElement.bindRemoveListener(l,v);
            default: return NativeCanvasSettingsTouchInputElement.bindAddListener(l,v);
        }
    }
}
