/*
 * Builds the navigation requests that leave the gallery screen. Each action is a data class that
 * pairs a fixed action id with a Bundle of its arguments, and the companion functions are how
 * callers create them. The navigation component reads actionId to choose the destination and
 * arguments to fill it, so each Bundle key must stay the exact string the destination reads.
 */
package com.dalvavel.concepts

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor leaves this class as a namespace; only its nested classes and companion
 * are used.
 */
class GalleryFragmentDirections private constructor() {
  data class ActionOpenDrawing(
    public val projectId: String,
    public val drawingId: String,
    public val projectSource: Int,
    public val drawingName: String,
    public val newDrawing: Boolean,
    public val autoOpened: Boolean,
    public val hintColor: Int,
    public val url: String? = null,
    public val importFromImagePath: String? = null,
    public val importFromOtherPath: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openDrawing

    /**
     * A new Bundle is built on every read, with each key equal to its property name. The three
     * nullable strings are put even when null, so their keys are present with a null value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("projectId", this.projectId)
        result.putString("drawingId", this.drawingId)
        result.putInt("projectSource", this.projectSource)
        result.putString("drawingName", this.drawingName)
        result.putBoolean("newDrawing", this.newDrawing)
        result.putBoolean("autoOpened", this.autoOpened)
        result.putString("url", this.url)
        result.putInt("hintColor", this.hintColor)
        result.putString("importFromImagePath", this.importFromImagePath)
        result.putString("importFromOtherPath", this.importFromOtherPath)
        return result
      }
  }

  data class ActionOpenOnboarding(
    public val helpType: Int,
    public val windowBackground: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_openOnboarding

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("helpType", this.helpType)
        result.putInt("windowBackground", this.windowBackground)
        return result
      }
  }

  public companion object {
    /**
     * The url and both import paths default to null, so a plain open needs only the seven required
     * values.
     */
    public fun actionOpenDrawing(
      projectId: String,
      drawingId: String,
      projectSource: Int,
      drawingName: String,
      newDrawing: Boolean,
      autoOpened: Boolean,
      hintColor: Int,
      url: String? = null,
      importFromImagePath: String? = null,
      importFromOtherPath: String? = null
    ): NavDirections = ActionOpenDrawing(
        projectId,
        drawingId,
        projectSource,
        drawingName,
        newDrawing,
        autoOpened,
        hintColor,
        url,
        importFromImagePath,
        importFromOtherPath
    )

    public fun actionOpenOnboarding(helpType: Int, windowBackground: Int): NavDirections =
        ActionOpenOnboarding(
        helpType, windowBackground
    )
  }
}
