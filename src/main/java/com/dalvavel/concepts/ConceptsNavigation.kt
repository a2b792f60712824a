/*
 * Gives a fragment a live value for a result stored in the saved state of the last navigation back
 * stack entry. It finds that entry and its state handle, then refuses keys already served as a
 * flow. It returns the cached live value for the key, or creates, seeds and caches a new one.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import unnamed.CoroutineErrors
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment

/** Live data of the navigation result stored under [key] in the back stack entry's saved state. */
inline fun <reified T> Fragment.getNavigationResult(key: String = "result"): MutableLiveData<T?>? {
  val navBSEntry = NavHostFragment.findNavController(this).currentBackStackEntry ?: return null
  // SavedStateHandle.getLiveData reuses the live data already created for this key, otherwise it
  // creates one seeded with the stored value; a key already exposed as a flow is refused.
  return navBSEntry.savedStateHandle.getLiveData<T?>(key)
}
