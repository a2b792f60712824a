/*
 * Supplies the hosting activity's default view model factory; calling it while the fragment is
 * detached throws from requireActivity.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider constructor(
  private val owner: Fragment
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory =
      owner.requireActivity().defaultViewModelProviderFactory
}
