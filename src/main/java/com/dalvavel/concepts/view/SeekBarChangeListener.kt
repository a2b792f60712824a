/*
 * Adapter that ignores SeekBar touch start and stop, so concrete subclasses must implement only
 * onProgressChanged.
 */
package com.dalvavel.concepts.view

import android.widget.SeekBar

abstract class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }
}
