/*
 * Shows a non-cancelable reverse-trial dialog. Its content view depends on a stage and a slot that
 * newInstance stores as ordinals in the fragment arguments, and onCreateView reads them back. Only
 * the End stage also receives a pricing lookup from the injected upgrades.
 */
package com.dalvavel.concepts.reversetrial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.store.Upgrades
import javax.inject.Inject

class ReverseTrialDialogFragment : Hilt_ReverseTrialDialogFragment() {
  @Inject lateinit var upgrades: Upgrades

  enum class Stage {
    Start,
    End
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Ordinals index back into entries. Bundle.getInt returns 0 for a missing key, so the error
    // fires only when arguments itself is null.
    val slot =
      InterstitialViewModel.Slot.entries[
          arguments?.getInt(KEY_SLOT)
            ?: error("Must specify Slot when creating ReverseTrialDialogFragment, use newInstance()"),
      ]
    val stage =
      Stage.entries[
          arguments?.getInt(KEY_STAGE)
            ?: error("Must specify Stage when creating ReverseTrialDialogFragment, use newInstance()"),
      ]
    return when (stage) {
      Stage.Start -> ReverseTrialStartView(requireContext(), lightTheme, slot)
      Stage.End ->
        ReverseTrialEndView(
          requireContext(),
          lightTheme,
          slot,
          upgrades::productPricer,
          false,
        )
    }
  }

  companion object {
    private const val KEY_STAGE = "stage"
    private const val KEY_SLOT = "slot"

    fun newInstance(
      stage: Stage,
      slot: InterstitialViewModel.Slot,
      lightTheme: Boolean,
      fragment: ReverseTrialDialogFragment = ReverseTrialDialogFragment(),
    ): ReverseTrialDialogFragment {

      // The stage and slot keys are added to the bundle built for lightTheme, so they sit
      // alongside the base dialog's own entries.
      val arguments = InterstitialDialogFragment.bundleDependencies(lightTheme)
      arguments.putInt(KEY_STAGE, stage.ordinal)
      arguments.putInt(KEY_SLOT, slot.ordinal)

      fragment.arguments = arguments
      // Back presses and outside taps cannot dismiss the dialog.
      fragment.isCancelable = false
      return fragment
    }
  }
}
