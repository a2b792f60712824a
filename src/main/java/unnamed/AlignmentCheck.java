/*
 * Tests x and y against originX and originY using four 3-bit groups in flags. Within a group, bit
 * 1 accepts greater, bit 2 equal and bit 4 less, and an all-zero group imposes no constraint.
 */
package unnamed;

public final class AlignmentCheck {
    public int flags = 0;
    public int originX = 0;
    public int originY = 0;
    public int x = 0;
    public int y = 0;

    public boolean matchesFlags() {
        // Bits 0-2 compare x with originX; e.g. flags 0x2 with x 5 and originX 5 gives 2 & 2, so
        // the check passes.
        if ((this.flags & 7) != 0 && (this.flags & (this.x > this.originX ? 1 : this.x == this.originX ? 2 : 4)) == 0) {
            return false;
        }

        // Bits 4-6 compare x with originY, using the same outcome bits shifted left by 4.
        if ((this.flags & 0x70) != 0 && (this.flags & ((this.x > this.originY ? 1 : this.x == this.originY ? 2 : 4) << 4)) == 0) {
            return false;
        }

        if ((this.flags & 0x700) != 0 && (((this.y > this.originX ? 1 : this.y == this.originX ? 2 : 4) << 8) & this.flags) == 0) {
            return false;
        }

        // The last group folds into the return: true when bits 12-14 are empty or the
        // y-versus-originY outcome bit is set.
        if ((this.flags & 0x7000) == 0 || (((this.y > this.originY ? 1 : this.y == this.originY ? 2 : 4) << 12) & this.flags) != 0) {
            return true;
        }

        return false;
    }
}
