/*
 * Maps between an entry's ordinal in the full six-entry list and its position among only the
 * visible entries, where each constructor flag says whether the entry at that index is shown.
 */
package com.dalvavel.concepts.dialog

import timber.log.Timber

class MainDialogIndexing(
  showSettings: Boolean,
  showBackup: Boolean = false,
  showAbout: Boolean = false,
  showStore: Boolean = false,
  showHelp: Boolean = false,
  showTests: Boolean = false) {

  private val flags = listOf(showSettings, showBackup, showAbout, showStore, showHelp, showTests)

  /**
   * Subtracts one for each hidden entry that comes before the ordinal. For example, with only
   * backup hidden, ordinal 2 becomes position 1.
   */
  fun convertOrdinal(ordinal: Int): Int {
    var convertedOrdinal  = ordinal
    for ((adjustOrdinal, flag) in flags.withIndex()) {
      if (adjustOrdinal < ordinal && !flag) {
        convertedOrdinal--
      }
    }
    Timber.d("converted ordinal $ordinal to $convertedOrdinal, flags [$flags]")
    return convertedOrdinal
  }

  /**
   * Works as the inverse of convertOrdinal. For example, with only backup hidden, position 1
   * reaches index 1, steps past it and returns ordinal 2.
   */
  fun convertPosition(position: Int): Int {
    var convertedPosition  = position
    for ((adjustPosition, flag) in flags.withIndex()) {
      // compare against the running result so hidden entries push later positions further along
      if (adjustPosition <= convertedPosition && !flag) {
        convertedPosition++
      }
    }
    Timber.d("converted position $position to $convertedPosition, flags [$flags]")
    return convertedPosition
  }
}
