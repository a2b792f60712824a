/*
 * Gives a fragment a live value for a result stored in the saved state of the last navigation back
 * stack entry. It finds that entry and its state handle, then refuses keys already served as a
 * flow. It returns the cached live value for the key, or creates, seeds and caches a new one.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import unnamed.CoroutineErrors
import unnamed.MutableLiveValue
import unnamed.NavControllers
import unnamed.SavedLiveValue

/** Live data of the navigation result stored under [key] in the back stack entry's saved state. */
inline fun <reified T> Fragment.getNavigationResult(key: String = "result"): MutableLiveValue<T?>? {
  val navBSEntry = NavControllers.find(this).controllerState.backStack.lastEntry() ?: return null
  val savedStateHandle = navBSEntry.lazyStateHandle.value ?: return null
  val store = savedStateHandle.store
  // A key can be exposed as a flow or as a live value, not both; here it reports the misuse and
  // returns null.
  if (store.flows.containsKey(key)) {
    CoroutineErrors.invalidUsage("StateFlow and LiveData are mutually exclusive for the same key. Please use either 'getMutableStateFlow' or 'getLiveData' for key '$key', but not both.")
    return null
  }

  // Reuse the live data already created for this key, otherwise create one seeded with the stored value
  val liveDatas = savedStateHandle.liveDatas
  var liveData = liveDatas[key]
  if (liveData == null) {
    val created = if (store.regularValues.containsKey(key)) {
      SavedLiveValue<Any?>(store.regularValues[key])
    } else {
      SavedLiveValue<Any?>()
    }
    created.key = key
    created.handle = savedStateHandle
    liveDatas[key] = created
    liveData = created
  }
  // The cast is unchecked because T is erased at runtime, so a wrong T shows up only when the
  // value is used.
  @Suppress("UNCHECKED_CAST")
  return liveData as SavedLiveValue<T?>
}
