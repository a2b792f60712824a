/*
 * Read-only window of length elements over delegate, starting at offset and reading through to the
 * delegate's backing array.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
   public final ImmutableList delegate;
   public final transient int offset;
   public final transient int length;

    public ImmutableSubList( ImmutableList delegate, int offset, int length) {
        super(3);
      this.delegate = delegate;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final int getEnd() {
      // Offsets add up through nesting: a delegate at array offset 4 with this offset 2 and length
      // 3 gives getOffset 6 and getEnd 9.
      return this.delegate.getOffset() + this.offset + this.length;
   }

   @Override
   public final Object get(int p1) {
      IconButton2.checkIndex(p1, this.length);
      // The index is bounded by length, then shifted: with offset 2, get(1) reads delegate index
      // 3.
      return this.delegate.get(p1 + this.offset);
   }

   @Override
   public final int getOffset() {
      return this.delegate.getOffset() + this.offset;
   }

   @Override
   public final Object[] internalArray() {
      return this.delegate.internalArray();
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      IconButton2.checkRange(fromIndex, toIndex, this.length);
      int offset = this.offset;
      // Bounds are shifted onto the delegate, so the new view is requested from the delegate
      // rather than layered on this one.
      return this.delegate.subList(fromIndex + offset, toIndex + offset);
   }
}
