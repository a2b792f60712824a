/*
 * Supplies Boolean.FALSE when the index is 0. For any other index, every get throws
 * IllegalStateException.
 */
package unnamed;

public final class SwitchSupplier implements ValueSupplier {

	  public final int index;

	  public SwitchSupplier(int index) {
	      this.index = index;
	  }

	  @Override
	  public final Object get() {
	      switch(index) {
	      	 case 0:
	            return Boolean.FALSE;
	      	 default:
	            throw new IllegalStateException();
	      }
	  }
}
