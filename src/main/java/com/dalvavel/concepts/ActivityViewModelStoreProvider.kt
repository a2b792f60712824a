/*
 * Gives a fragment its activity's ViewModelStore, so view models are shared activity-wide; it
 * throws if the fragment is detached.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider constructor(
  private val owner: Fragment
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = owner.requireActivity().viewModelStore
}
