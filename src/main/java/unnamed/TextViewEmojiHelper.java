/*
 * v59 that forwards to a ky1 built on the TextView when ux1.d() is true. Otherwise, filters and
 * transformation methods come back unchanged and f does nothing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewEmojiHelper extends v59 {

    public final ky1 mHelper;

    public TextViewEmojiHelper(final TextView textView) {
        this.mHelper = new ky1(textView);
    }

    @Override
    public final InputFilter[] d(final InputFilter[] array) {
        if (!ux1.d()) {
            return array;
        }
        return this.mHelper.d(array);
    }

    @Override
    public final boolean e() {
        // Reads the helper's d field directly, without checking ux1.d().
        return this.mHelper.d;
    }

    @Override
    public final void f(final boolean b) {
        if (!ux1.d()) {
            return;
        }
        this.mHelper.f(b);
    }

    @Override
    public final void g(final boolean b) {
        // When ux1.d() is false, the flag is still stored on the helper, so e reports it either
        // way.
        if (!ux1.d()) {
            this.mHelper.d = b;
            return;
        }
        this.mHelper.g(b);
    }

    @Override
    public final TransformationMethod i(final TransformationMethod transformationMethod) {
        if (!ux1.d()) {
            return transformationMethod;
        }
        return this.mHelper.i(transformationMethod);
    }
}
