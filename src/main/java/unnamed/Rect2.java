package unnamed;

public final class Rect2 {
    public int top;
    public int bottom;
    public int left;
    public int right;

    /**
     * @return right minus left.
     */
    public final int getWidth() {
        return this.right - this.left;
    }

    /**
     * @return bottom minus top.
     */
    public final int getHeight() {
        return this.bottom - this.top;
    }
}
