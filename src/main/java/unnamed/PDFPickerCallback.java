/*
 * Function wrapper binding a CanvasPDFPickerElement listener to a native PDF picker element;
 * invoking it with that element adds or removes the listener according to the mode byte.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPDFPickerElement;

import kotlin.jvm.functions.Function1;

public final class PDFPickerCallback implements Function1 {
  public final byte mode;
  public final CanvasPDFPickerElement.Listener listener;
  
  public PDFPickerCallback(CanvasPDFPickerElement.Listener r,byte b) {
        super();
        mode = b;
        listener = r;
    }
  
    @Override
    public final Object invoke(Object view) {
        byte m = mode;
        CanvasPDFPickerElement.Listener l = listener;
        NativeCanvasPDFPickerElement v = (NativeCanvasPDFPickerElement)view;
        // Mode 0 adds and every other value removes; the argument must be a
        // NativeCanvasPDFPickerElement or the cast throws.
        switch(m){
            case 0: return NativeCanvasPDFPickerElement.invokeAddListener(l,v);
            default: return NativeCanvasPDFPickerElement.invokeRemoveListener(l,v);
        }      
    }
}
