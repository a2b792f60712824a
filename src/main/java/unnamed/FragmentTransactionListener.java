/*
 * Single-method callback that is handed a FragmentActivity for a fragment transaction.
 */
package unnamed;

public interface FragmentTransactionListener {
    void onFragmentTransaction(androidx.fragment.app.FragmentActivity target);
}
