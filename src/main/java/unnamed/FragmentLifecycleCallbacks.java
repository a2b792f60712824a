/*
 * Base class with one empty callback for each fragment lifecycle event, each receiving the
 * FragmentManager and the Fragment. Every default does nothing, so a subclass overrides only the
 * events it handles and inherits no-ops for the rest.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentLifecycleCallbacks {
	/**
	 * Marked deprecated, yet its default is the same no-op as every other hook here.
	 */
	@Deprecated
	public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle bundle) {
	}

	public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
	}

	public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState)
	{}

	public void onFragmentDestroyed(FragmentManager fm, Fragment f)
	{}

	public void onFragmentDetached(FragmentManager fm, Fragment f)
	{}

	public void onFragmentPaused(FragmentManager fm, Fragment f)
	{}

	/**
	 * Takes the same Context as onFragmentAttached, and both defaults do nothing, so overriding
	 * one does not affect the other.
	 */
	public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
	}

	public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle bundle) {
	}

	public void onFragmentResumed(FragmentManager fm, Fragment f)
	{}

	public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState)
	{}

	public void onFragmentStarted(FragmentManager fragmentManager, Fragment f) {
	}

	public void onFragmentStopped(FragmentManager fm, Fragment f)
	{}

	public void onFragmentViewCreated(FragmentManager fm, Fragment f, View view, Bundle bundle) {
	}

	public void onFragmentViewDestroyed(FragmentManager fm, Fragment f)
	{}
}
