/*
 * Holds an onboarding screen's layout id and an optional background video id, and implements
 * Parcelable so the screen can travel inside a Parcel. writeToParcel writes layout first and then
 * backgroundVideo, and the Parcel constructor reads the two values back in the same order.
 */
package com.dalvavel.concepts.help.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingScreen(
        val layout: Int,
        val backgroundVideo: Int?) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layout)
        // writeValue can carry null, which readValue restores as a null backgroundVideo.
        parcel.writeValue(backgroundVideo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingScreen> {
        override fun createFromParcel(parcel: Parcel): OnboardingScreen {
            return OnboardingScreen(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingScreen?> {
            return arrayOfNulls(size)
        }
    }
}
