/*
 * A one-argument callback whose work is chosen by kind: 0 forwards a boolean with start and end to
 * a toggle handler, and 1 adds the selection outline of the text range start to end to a canvas
 * layer's path. Any other kind, including the 2 set by the byte-array constructor, loads a layer
 * thumbnail from the stored bytes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import com.dalvavel.concepts.core.ui.NativeCanvasLayersElement;
import com.dalvavel.concepts.dialog.DModeDialogContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction1 implements Function1 {
   public final byte kind;
   public final int start;
   public final int end;
   public final Object payload;

   public SwitchFunction1(Object target, int start, int end, byte kind) {
      this.kind = kind;
      this.payload = target;
      this.start = start;
      this.end = end;
   }

   public SwitchFunction1(int start, int end, byte[] data) {
      this.kind = (byte)2;
      this.start = start;
      this.end = end;
      this.payload = data;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.kind) {
         case 0:
            return DModeDialogContentKt.onToggle((Function2)this.payload, this.start, this.end, (Boolean)argument);
         case 1: {
            CanvasLayer layer = (CanvasLayer)this.payload;
            TextLayoutResult result = (TextLayoutResult)argument;
            TextLayoutState state = result.state;
            int selectionStart = result.mapOffset(this.start);
            int selectionEnd = result.mapOffset(this.end);
            CharSequence text = state.text;
            // Mapped offsets must satisfy 0 <= start <= end <= text length; otherwise
            // Invariant.ensure receives a message naming both offsets and the bound.
            if (selectionStart < 0 || selectionStart > selectionEnd || selectionEnd > text.length()) {
               Invariant.ensure(StringFormat.startBuilder("start(", selectionStart, ") or end(", selectionEnd, ") is out of range [0..")
                       .append(text.length()).append("], or start > end!").toString());
            }

            Path path = new Path();
            TextLayoutHolder holder = state.holder;
            holder.layout.getSelectionPath(selectionStart, selectionEnd, path);
            int yOffset = holder.yOffset;
            // The holder's vertical offset is applied only to a non-empty path, and skipped when
            // it is zero.
            if (yOffset != 0 && !path.isEmpty()) {
               path.offset(0.0F, yOffset);
            }

            // packs (0, top) into one offset value and translates the path by it
            float top = result.top;
            long xBits = Float.floatToRawIntBits(0.0F);
            // Masking the low half stops a negative top's sign-extended bits from spilling into
            // the x half; with top 12.5 the matrix translates by (0, 12.5).
            long packedOffset = Float.floatToRawIntBits(top) & 0xffffffffL | xBits << 32;
            Matrix matrix = new Matrix();
            matrix.setTranslate(Float.intBitsToFloat((int)(packedOffset >> 32)),
                    Float.intBitsToFloat((int)(packedOffset & 0xffffffffL)));
            path.transform(matrix);
            // The translated outline is appended to the layer's path with no extra offset, so
            // repeated calls accumulate outlines on the same path.
            layer.layerPath.addPath(path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
            return Unit.INSTANCE;
         }
         default:
            return NativeCanvasLayersElement.loadLayerThumbnailOn(this.start, this.end, (byte[])this.payload, (NativeCanvasLayersElement)argument);
      }
   }
}
