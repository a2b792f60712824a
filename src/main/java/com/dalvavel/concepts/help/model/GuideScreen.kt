/*
 * Describes one guide screen by its layout, an optional background video and a horizontal focal
 * point, and is Parcelable so it can be passed in a Bundle.
 */
package com.dalvavel.concepts.help.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A screen of the guide.
 *
 * @param layout The screen's layout.
 * @param backgroundVideo Optional background video.
 * @param focalX Horizontal focal point of the screen, 0.5 by default.
 */
public data class GuideScreen(
  val layout: Int,
  val backgroundVideo: Int?,
  val focalX: Float = 0.5f
) : Parcelable {
  /**
   * Reads the fields in the order writeToParcel writes them (int, value, float), so changing the
   * order in one place breaks the other.
   */
  public constructor(parcel: Parcel) : this(
    layout = parcel.readInt(),
    backgroundVideo = parcel.readValue(Int::class.java.classLoader) as? Int,
    focalX = parcel.readFloat(),
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(layout)
    // writeValue is used rather than writeInt because it can store null, which reads back as a
    // null backgroundVideo.
    parcel.writeValue(backgroundVideo)
    parcel.writeFloat(focalX)
  }

  public companion object CREATOR : Parcelable.Creator<GuideScreen> {
    override fun createFromParcel(parcel: Parcel): GuideScreen =
      GuideScreen(parcel)

    override fun newArray(size: Int): Array<GuideScreen?> = arrayOfNulls(size)
  }
}
