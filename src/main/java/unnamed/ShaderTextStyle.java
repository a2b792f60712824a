/*
 * A text span that sets an alpha and a shader on the paint each time text is drawn. The shader
 * comes from the xj1 built over an nx5 of this span, read through getValue on every call. size
 * starts from a j56 around a fixed packed value.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

    public final t16 brush;
    public final float alpha;
    public final cx4 size;
    public final xj1 shader;

    public ShaderTextStyle(t16 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.size = l99.g(new j56(9205357640488583168L));
        this.shader = l99.e(new nx5(2, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        o79.c(paint, this.alpha);
        paint.setShader((Shader) this.shader.getValue());
    }
}
