/*
 * Text paint that stays in step with higher-level styling values. It caches the last colour,
 * brush, draw style, shadow and decoration it received and touches the underlying Paint only when
 * a value changes. Colour and brush share state: setting a solid colour drops any cached shader,
 * and applying a shader brush drops the cached colour. Some settings go straight to Paint, others
 * through a lazily created PaintWrapper around this object.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {
   /**
    * Last colour given to setTextColor; it starts at 0, so a first call with 0 is skipped.
    */
   public int color;
   public PaintWrapper paintDelegate;
   public ColorValue colorValue;
   public ComputedState shaderHolder;
   public BrushSource shaderSource;
   public PackedSize shaderSize;
   public PaintStyle drawStyle;
   public ShadowSpec shadow;
   public DecorationFlags decoration;

   public final PaintWrapper getPaintDelegate() {
      // Created on first use and then reused; it wraps this paint itself.
      return this.paintDelegate != null ? this.paintDelegate : (this.paintDelegate = new PaintWrapper(this));
   }

   public final void setTextColor(int color) {
      if(color != this.color) {
         // Applied through the delegate and recorded afterwards, so repeating the same colour does
         // no work.
         this.getPaintDelegate().setColorMode(color);
         this.color = color;
      }
   }

   public final void setBrush(BrushSource shaderSource, long size, float alpha) {
      // A null brush clears the cached brush, its size and its shader holder, and removes the
      // paint's shader.
      if(shaderSource == null) {
         this.shaderHolder = null;
         this.shaderSource = null;
         this.shaderSize = null;
         this.setShader((Shader)null);
      } else if(shaderSource instanceof SolidBrush) {
         // A solid brush becomes a colour with the alpha folded in; setColorValue then clears any
         // shader state.
         this.setColorValue(ListFactory.withAlpha(alpha, ((SolidBrush)shaderSource).color));
      } else if(shaderSource instanceof ShaderBrush) {
         boolean sameBrush = false;
         // The brush counts as unchanged only when it equals the cached one and the cached size
         // matches.
         if(ObjectUtils.areEqual(this.shaderSource, shaderSource)) {
            PackedSize currentSize = this.shaderSize;
            if(currentSize == null) {
               sameBrush = false;
            } else {
               sameBrush = PackedSize.equalsValue(currentSize.value, size);
            }
         }

         boolean hasSize;
         // This one sentinel size blocks rebuilding; the last shader, if any, stays in use.
         if(size != 9205357640488583168L) {
            hasSize = true;
         } else {
            hasSize = false;
         }

         // The shader is rebuilt only when the brush or its size changed
         if(!sameBrush && hasSize) {
            // Brush and size are cached, so a later call with the same pair reuses the holder
            // instead of building a new shader.
            this.shaderSource = shaderSource;
            this.shaderSize = new PackedSize(size);
            this.shaderHolder = StateFactory.create(new ShaderFactory(shaderSource, size));
         }

         PaintWrapper delegate = this.getPaintDelegate();
         ComputedState holder = this.shaderHolder;
         // The shader is read from the holder on every call; with no holder, the shader is
         // cleared.
         delegate.setShader(holder != null ? (Shader)holder.getValue() : null);
         // Clearing the cached colour lets a later setColorValue apply even when it repeats the
         // old colour.
         this.colorValue = null;
         // Alpha is applied after the shader is set, so it affects the shaded paint.
         TextPaintUtils.applyAlpha(this, alpha);
      } else {
         ExhaustiveWhenKt.unreachable();
      }

   }

   public final void setColorValue(long value) {
      boolean changed;
      if(this.colorValue == null) {
         changed = true;
      } else {
         changed = true ^ ColorValue.equalsValue(this.colorValue.value, value);
      }

      boolean specified;
      // The value 16 is treated as no colour and never replaces the current one.
      if(value != 16L) {
         specified = true;
      } else {
         specified = false;
      }

      if(changed && specified) {
         this.colorValue = new ColorValue(value);
         this.setColor(ColorToArgb.toArgb(value));
         // A shader would hide the solid colour, so all shader state is dropped.
         this.shaderHolder = null;
         this.shaderSource = null;
         this.shaderSize = null;
         this.setShader((Shader)null);
      }

   }

   public final void setDrawStyle(PaintStyle drawStyle) {
      // Null and unchanged styles are ignored.
      if(drawStyle != null && !ObjectUtils.areEqual(this.drawStyle, drawStyle)) {
         this.drawStyle = drawStyle;
         if(drawStyle.equals(PaintStyles.FILL)) {
            this.setStyle(Paint.Style.FILL);
         } else if(drawStyle instanceof StrokeSpec) {
            // The stroke style is set through the delegate before width, miter, join and cap, and
            // any path effect is then removed.
            this.getPaintDelegate().setStyleMode(1);
            PaintWrapper delegate = this.getPaintDelegate();
            StrokeSpec stroke = (StrokeSpec)drawStyle;
            delegate.setStrokeWidth(stroke.width);
            this.getPaintDelegate().paint.setStrokeMiter(stroke.miter);
            this.getPaintDelegate().setStrokeJoin(stroke.join);
            this.getPaintDelegate().setStrokeCap(stroke.cap);
            this.getPaintDelegate().paint.setPathEffect(null);
         } else {
            ExhaustiveWhenKt.unreachable();
         }

      }
   }

   public final void setShadow(ShadowSpec shadow) {
      if(shadow != null && !ObjectUtils.areEqual(this.shadow, shadow)) {
         this.shadow = shadow;
         if(shadow.equals(ShadowSpec.NONE)) {
            this.clearShadowLayer();
         } else {
            float blur = this.shadow.blurRadius;
            float radius;
            if(blur == 0.0F) {
               // Android removes the shadow layer when the radius is 0, so the smallest positive
               // float keeps a sharp shadow instead.
               radius = Float.MIN_VALUE;
            } else {
               radius = blur;
            }

            // The offset packs x in the high and y in the low 32 bits
            float dx = Float.intBitsToFloat((int)(this.shadow.offset >> 32));
            float dy = Float.intBitsToFloat((int)(this.shadow.offset & 4294967295L));
            // Example: an offset of 0x400000003F800000 yields dx 2.0 and dy 1.0.
            this.setShadowLayer(radius, dx, dy, ColorToArgb.toArgb(this.shadow.color));
         }

      }
   }

   public final void setDecoration(DecorationFlags decoration) {
      if(decoration != null && !ObjectUtils.areEqual(this.decoration, decoration)) {
         this.decoration = decoration;
         // Underline follows the mask's 1 bit and strike-through its 2 bit: mask 3 turns on both,
         // mask 2 strike-through only.
         this.setUnderlineText((1 | decoration.mask) == decoration.mask);
         DecorationFlags current = this.decoration;
         boolean strikeThrough;
         if((2 | current.mask) == current.mask) {
            strikeThrough = true;
         } else {
            strikeThrough = false;
         }

         this.setStrikeThruText(strikeThrough);
      }
   }

   /**
    * Flags are passed straight to TextPaint.
    */
   public StyledTextPaint(int flags) {
      super(flags);
   }
}
