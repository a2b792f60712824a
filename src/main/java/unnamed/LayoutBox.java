/*
 * Keeps a packed size and packed constraints, and recomputes a clamped size and a centering offset
 * whenever either one changes. setSize and setConstraints recompute only when the new value
 * differs. Subclasses supply drawContent, and draw forwards to it with a null block.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LayoutBox {
    public long sizePacked;
    public long constraintsPacked;
    public long centerOffsetPacked;
    public int offsetX;
    public int offsetY;

    public LayoutBox() {
        this.sizePacked = 0L;
        // Starts from the default constraints v15.a rather than zero.
        this.constraintsPacked = v15.a;
        this.centerOffsetPacked = 0L;
    }

    public Object getData() {
        return null;
    }

    public int getX() {
        // The low 32 bits hold one dimension and the high 32 bits the other.
        return (int) (sizePacked & 0xffffffffL);
    }

    public int getY() {
        return (int) (sizePacked >> 32);
    }

    // Clamps the packed size into the constraints and stores half the difference as the centering offset.
    public final void updateLayout() {
        this.offsetY = b69.c((int) (this.sizePacked >> 32), wz0.j(constraintsPacked), wz0.h(constraintsPacked));
        int newX = offsetX = b69.c((int) (this.sizePacked & 0xffffffffL), wz0.i(constraintsPacked), wz0.g(constraintsPacked));
        int currentY = this.offsetY;
        long sizeValue = this.sizePacked;
        // Example: high half 100 clamped to 80 and low half 40 clamped to 60. The offset is
        // (80-100)/2 = -10 in the high half and (60-40)/2 = 10 in the low half, masked to 32 bits
        // so a negative value cannot spill into the high half.
        this.centerOffsetPacked = ((long) ((currentY - (int) (sizeValue >> 32)) / 2) << 32) | (0xffffffffL & ((newX - (int) (sizeValue & 0xffffffffL)) / 2));
    }

    public void draw(long position, float alpha, hq2 drawScope) {
        drawContent(position, alpha, null);
    }
    
    public abstract void drawContent(long position, float alpha, Function1 block);

    public final void setSize(long size) {
        if (!u63.a(this.sizePacked, size)) {
            this.sizePacked = size;
            updateLayout();
        }
    }

    public final void setConstraints(long constraints) {
        if (!wz0.b(this.constraintsPacked, constraints)) {
            this.constraintsPacked = constraints;
            updateLayout();
        }
    }
}
