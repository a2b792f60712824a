/*
 * Routes argument-free calls to the picker element and to the precision element together with its
 * recognition, grid, measure, guide and snap elements. An instance stores only a byte tag, and
 * invoke casts the receiver it is handed to the class that tag selects and returns whatever that
 * class's static run helper returns. No state is shared between instances. The only ordering need
 * is that the receiver's class matches the tag.
 */
package unnamed;

import com.dalvavel.concepts.core.ui.NativeCanvasPickerElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionGridElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionGuideElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionMeasureElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionRecognitionElement;
import com.dalvavel.concepts.core.ui.NativeCanvasPrecisionSnapElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * Stands in for the merged call object NoArgNativeCall2 that the native wrappers hand to NativeCallKt.callNative
 * (or callNativeFast). It keeps the call's arguments and a byte tag; invoke runs, on the receiver
 * that callNative passes, the wrapper's static helper the tag names. Tags are the ones the callers
 * in this version use; an unknown tag is a programming error.
 */
public final class NoArgNativeCall2 implements Function1 {
    /**
     * Numbering starts at 9: tags 0 through 8 and anything above 28, including negative bytes,
     * have no case and throw.
     */
    private final byte tag;

    /**
     * The tag is stored without checking it, so an unhandled value only fails when invoke is
     * called.
     */
    public NoArgNativeCall2(byte tag) {
        this.tag = tag;
    }

    /**
     * Each case performs an unchecked cast of receiver, so a mismatch between tag and receiver
     * class surfaces as ClassCastException rather than the IllegalStateException below.
     */
    @Override
    public Object invoke(Object receiver) {
        switch (this.tag) {
            // Tags 9 and 10 act on the picker element: reading its state and loading its
            // properties.
            case 9: // NativeCanvasPickerElement.state
                return NativeCanvasPickerElement.runState((NativeCanvasPickerElement) receiver);
            case 10: // NativeCanvasPickerElement.loadProperties
                return NativeCanvasPickerElement.runLoadProperties((NativeCanvasPickerElement) receiver);
            // Tags 11 to 15 query the precision element for its recognition, grid, measure, guide
            // and snap elements; the later tags take receivers of those element classes directly.
            case 11: // NativeCanvasPrecisionElement.recognitionElement
                return NativeCanvasPrecisionElement.runRecognitionElement((NativeCanvasPrecisionElement) receiver);
            case 12: // NativeCanvasPrecisionElement.gridElement
                return NativeCanvasPrecisionElement.runGridElement((NativeCanvasPrecisionElement) receiver);
            case 13: // NativeCanvasPrecisionElement.measureElement
                return NativeCanvasPrecisionElement.runMeasureElement((NativeCanvasPrecisionElement) receiver);
            case 14: // NativeCanvasPrecisionElement.guideElement
                return NativeCanvasPrecisionElement.runGuideElement((NativeCanvasPrecisionElement) receiver);
            case 15: // NativeCanvasPrecisionElement.snapElement
                return NativeCanvasPrecisionElement.runSnapElement((NativeCanvasPrecisionElement) receiver);
            // Grid tags run state, configure, then toggleEnabled, while guide (19 and 20) has no
            // configure case at all.
            case 16: // NativeCanvasPrecisionGridElement.state
                return NativeCanvasPrecisionGridElement.runState((NativeCanvasPrecisionGridElement) receiver);
            case 17: // NativeCanvasPrecisionGridElement.configure
                return NativeCanvasPrecisionGridElement.runConfigure((NativeCanvasPrecisionGridElement) receiver);
            case 18: // NativeCanvasPrecisionGridElement.toggleEnabled
                return NativeCanvasPrecisionGridElement.runToggleEnabled((NativeCanvasPrecisionGridElement) receiver);
            case 19: // NativeCanvasPrecisionGuideElement.state
                return NativeCanvasPrecisionGuideElement.runState((NativeCanvasPrecisionGuideElement) receiver);
            case 20: // NativeCanvasPrecisionGuideElement.toggleEnabled
                return NativeCanvasPrecisionGuideElement.runToggleEnabled((NativeCanvasPrecisionGuideElement) receiver);
            // Measure tags put toggleEnabled before configure and state, so tag order differs per
            // element; look up each tag rather than inferring it from a pattern.
            case 21: // NativeCanvasPrecisionMeasureElement.toggleEnabled
                return NativeCanvasPrecisionMeasureElement.runToggleEnabled((NativeCanvasPrecisionMeasureElement) receiver);
            case 22: // NativeCanvasPrecisionMeasureElement.configure
                return NativeCanvasPrecisionMeasureElement.runConfigure((NativeCanvasPrecisionMeasureElement) receiver);
            case 23: // NativeCanvasPrecisionMeasureElement.state
                return NativeCanvasPrecisionMeasureElement.runState((NativeCanvasPrecisionMeasureElement) receiver);
            // Recognition takes tags 24 to 26 and snap takes 27 and 28, the highest tag this
            // switch accepts.
            case 24: // NativeCanvasPrecisionRecognitionElement.state
                return NativeCanvasPrecisionRecognitionElement.runState((NativeCanvasPrecisionRecognitionElement) receiver);
            case 25: // NativeCanvasPrecisionRecognitionElement.configure
                return NativeCanvasPrecisionRecognitionElement.runConfigure((NativeCanvasPrecisionRecognitionElement) receiver);
            case 26: // NativeCanvasPrecisionRecognitionElement.toggleEnabled
                return NativeCanvasPrecisionRecognitionElement.runToggleEnabled((NativeCanvasPrecisionRecognitionElement) receiver);
            case 27: // NativeCanvasPrecisionSnapElement.toggleEnabled
                return NativeCanvasPrecisionSnapElement.runToggleEnabled((NativeCanvasPrecisionSnapElement) receiver);
            case 28: // NativeCanvasPrecisionSnapElement.state
                return NativeCanvasPrecisionSnapElement.runState((NativeCanvasPrecisionSnapElement) receiver);
            // Every unmatched tag throws here instead of returning null, so a wrong tag never
            // passes silently as an empty result.
            default:
                throw new IllegalStateException("NoArgNativeCall2: unknown tag " + this.tag);
        }
    }
}
