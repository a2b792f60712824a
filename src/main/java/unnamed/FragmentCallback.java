/*
 * Callback that receives a fragment manager and one of its fragments when that fragment changes.
 */
package unnamed;

public interface FragmentCallback {
    void onFragmentChanged(androidx.fragment.app.z manager, androidx.fragment.app.Fragment fragment);
}
