package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * Sequential list view backed by another list; size and range removal go to the backing list, iteration goes through a
 * wrapping iterator.
 */
public final class TransformedList<F, T> extends AbstractSequentialList<T> implements Serializable {
  public final List<F> list;
  public final ElementFunction transform;

  public TransformedList(final List<F> list, final ElementFunction transform) {
    list.getClass();
    this.list = list;
    this.transform = transform;
  }

  @Override
  public final void removeRange(final int fromIndex, final int toIndex) {
    this.list.subList(fromIndex, toIndex).clear();
  }

  @Override
  public final int size() {
    return this.list.size();
  }

  @Override
  public final boolean isEmpty() {
    return this.list.isEmpty();
  }

  @Override
  public final ListIterator<T> listIterator(final int index) {
    return new TransformingListIterator(this, this.list.listIterator(index), 1);
  }
}
