/*
 * Supplies creation extras for activity-scoped view models. A given producer wins when it returns
 * non-null; otherwise the activity's defaults are used.
 */
package com.dalvavel.concepts

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider constructor(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val owner: Fragment
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      owner.requireActivity().defaultViewModelCreationExtras
}
