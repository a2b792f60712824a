/*
 * Groups drawable sa7 children under one transform, one optional clip path and one tint colour
 * they share. a() rebuilds the 4x4 matrix and the clip only while their dirty flags are set, then
 * draws every child inside both. insertChild() places a child, folds its colours into the group
 * tint through mergeTintFrom() and updateTint(), and gives it the shared listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VectorGroup extends sa7 {
    public final ArrayList children = new ArrayList();
    public qi clipPath;
    public List clipPathData;
    public boolean clipPathDirty;
    public Function1 invalidator;
    public final tc invalidationListener;
    /**
     * Allocated on the first rebuild and reused afterwards. While it is null, no transform is
     * applied when drawing.
     */
    public float[] matrix;
    public boolean matrixDirty;
    public String name;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scaleX;
    public float scaleY;
    /**
     * Reset to ap0.g whenever tint is disabled. updateTint() treats the value 16 as not yet set.
     */
    public long tintColor;
    public boolean tintEnabled;
    public float translationX;
    public float translationY;

    public VectorGroup() {
        this.tintEnabled = true;
        int ignored = wb7.a;
        this.tintColor = ap0.g;
        this.clipPathData = xy1.q;
        this.clipPathDirty = true;
        this.invalidationListener = new tc(this, (byte) 20);
        this.name = "";
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.matrixDirty = true;
    }

    @Override
    public final void a(et1 scope) {
        boolean matrixDirty = this.matrixDirty;
        int i = 0;
        if (matrixDirty) {
            float[] matrix = this.matrix;
            if (matrix == null) {
                matrix = g24.a();
                this.matrix = matrix;
            } else {
                g24.d(matrix);
            }
            // The pivot is added here and subtracted after scaling, so the rotation and scale
            // steps in between are centred on the pivot.
            g24.f(matrix, translationX + pivotX, translationY + pivotY);
            float rotation = this.rotation;
            // Rotation about the Z axis mixes the first two columns of the column-major matrix.
            // For 90 degrees, sin is 1 and cos is 0, so matrix[0] becomes the old matrix[4] and
            // matrix[4] becomes minus the old matrix[0].
            if (matrix.length >= 16) {
                // degrees to radians
                double radians = rotation * 0.017453292519943295;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float m0 = matrix[0];
                float m4 = matrix[4];
                float negSin = -sin;
                float m1 = matrix[1];
                float m5 = matrix[5];
                float m2 = matrix[2];
                float m6 = matrix[6];
                float m3 = matrix[3];
                float m7 = matrix[7];
                matrix[0] = sin * m4 + cos * m0;
                matrix[1] = sin * m5 + cos * m1;
                matrix[2] = sin * m6 + cos * m2;
                matrix[3] = sin * m7 + cos * m3;
                matrix[4] = m4 * cos + m0 * negSin;
                matrix[5] = m5 * cos + m1 * negSin;
                matrix[6] = m6 * cos + m2 * negSin;
                matrix[7] = cos * m7 + negSin * m3;
            }
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;
            // Scales the first column by scaleX and the second by scaleY, and the third stays as
            // it was. For example, scaleX 2 doubles matrix[0] through matrix[3].
            if (matrix.length >= 16) {
                matrix[0] *= scaleX;
                matrix[1] *= scaleX;
                matrix[2] *= scaleX;
                matrix[3] *= scaleX;
                matrix[4] *= scaleY;
                matrix[5] *= scaleY;
                matrix[6] *= scaleY;
                matrix[7] *= scaleY;
                matrix[8] *= 1.0F;
                matrix[9] *= 1.0F;
                matrix[10] *= 1.0F;
                matrix[11] *= 1.0F;
            }
            g24.f(matrix, -pivotX, -pivotY);
            this.matrixDirty = false;
        }
        if (clipPathDirty) {
            // Empty clip data skips building, and the draw step also skips clipping, so a stale
            // clipPath is never applied.
            if (!this.clipPathData.isEmpty()) {
                qi clipPath = this.clipPath;
                if (clipPath == null) {
                    clipPath = si.a();
                    this.clipPath = clipPath;
                }
                p79.d(this.clipPathData, clipPath);
            }
            clipPathDirty = false;
        }
        o75 context = scope.i0();
        long previousSize = context.G();
        // The finally block passes the size read before save to jv4.w, even when a child throws.
        context.x().save();
        try {
            o75 transform = (o75) ((oq2) context.t).t;
            float[] matrix = this.matrix;
            if (matrix != null) {
                transform.x().l(matrix);
            }
            qi clipPath = this.clipPath;
            if (!this.clipPathData.isEmpty() && clipPath != null) {
                transform.x().k(clipPath);
            }
            ArrayList children = this.children;
            int size = children.size();
            for (; i < size; i++) {
                ((sa7) children.get(i)).a(scope);
            }
        } finally {
            jv4.w(context, previousSize);
        }
    }

    @Override
    public final Function1 b() {
        return this.invalidator;
    }

    /**
     * An index below the current size replaces that child, and any larger index appends, so with
     * three children n 7 lands at index 3. A negative n makes set throw. The child then feeds the
     * tint, gets the listener, and c() runs.
     */
    public final void insertChild(int n, sa7 child) {
        ArrayList arrayList = this.children;
        if (n < arrayList.size()) {
            arrayList.set(n, child);
        } else {
            arrayList.add(child);
        }
        mergeTintFrom(child);
        child.d(this.invalidationListener);
        c();
    }

    /**
     * For a z05 path, the fill brush b is checked before the stroke brush g. A null brush changes
     * nothing, an lc6 brush contributes its colour a, and any other brush disables the tint. A
     * nested group passes its colour on only while both groups have tint enabled, and otherwise
     * disables it. Other node types change nothing.
     */
    public final void mergeTintFrom(sa7 node) {
        ra0 strokeBrush;
        if (node instanceof z05) {
            z05 path = (z05) node;
            ra0 fillBrush = path.b;
            if (this.tintEnabled) {
                if (fillBrush != null) {
                    if (!(fillBrush instanceof lc6)) {
                        this.tintEnabled = false;
                        this.tintColor = ap0.g;
                    } else {
                        updateTint(((lc6) fillBrush).a);
                    }
                }
            }
            strokeBrush = path.g;
            if (!this.tintEnabled || strokeBrush == null) {
                return;
            }
            if (strokeBrush instanceof lc6) {
                updateTint(((lc6) strokeBrush).a);
                return;
            } else {
                this.tintEnabled = false;
                this.tintColor = ap0.g;
                return;
            }
        }
        if (node instanceof VectorGroup) {
            VectorGroup vectorGroup = (VectorGroup) node;
            if (vectorGroup.tintEnabled) {
                if (this.tintEnabled) {
                    updateTint(vectorGroup.tintColor);
                    return;
                }
            }
            this.tintEnabled = false;
            this.tintColor = ap0.g;
        }
    }

    /**
     * Ignored while tint is off or when j is 16. The first colour is adopted. After that the tint
     * survives only if ap0.g, ap0.f and ap0.d give equal results for both colours, and any
     * difference disables it.
     */
    public final void updateTint(long j) {
        if (!this.tintEnabled || j == 16) {
            return;
        }
        int ignored = wb7.a;
        long j2 = this.tintColor;
        if (j2 == 16) {
            this.tintColor = j;
        } else {
            if (ap0.g(j2) == ap0.g(j)) {
                if (ap0.f(j2) == ap0.f(j)) {
                    if (ap0.d(j2) == ap0.d(j)) {
                        return;
                    }
                }
            }
            this.tintEnabled = false;
            this.tintColor = ap0.g;
        }
    }

    @Override
    public final void d(tc listener) {
        // A parent group passes its tc in here through insertChild, and b() returns it.
        this.invalidator = listener;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VGroup: ");
        sb.append(this.name);
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sa7 child = (sa7) arrayList.get(i);
            sb.append("\t");
            sb.append(child.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
