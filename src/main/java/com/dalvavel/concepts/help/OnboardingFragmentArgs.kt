/*
 * Holds the two integer arguments of the onboarding screen, helpType and windowBackground, and
 * converts them to and from an Android Bundle and a SavedStateHandle. The to methods write each value
 * under a fixed string key. The companion factories read the values back under the same keys, so
 * the keys must match on both sides. There are no defaults: a missing key, or a null in the
 * SavedStateHandle, makes a factory call CoroutineErrors.argumentError and return null instead of building
 * an object.
 */
package com.dalvavel.concepts.help

import android.os.Bundle
import unnamed.CoroutineErrors
import androidx.lifecycle.SavedStateHandle

public data class OnboardingFragmentArgs(
    public val helpType: Int,
    public val windowBackground: Int
) {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("helpType", this.helpType)
    __result.putInt("windowBackground", this.windowBackground)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // SavedStateHandle.set takes the key first and the value second.
    __result.set("helpType", this.helpType)
    __result.set("windowBackground", this.windowBackground)
    return __result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): OnboardingFragmentArgs? {
      bundle.setClassLoader(OnboardingFragmentArgs::class.java.classLoader)
      val __helpType : Int
      // getInt alone would return 0 for an absent key, so presence is checked first to tell a
      // missing argument from a real 0.
      if (bundle.containsKey("helpType")) {
        __helpType = bundle.getInt("helpType")
      } else {
        CoroutineErrors.argumentError("Required argument \"helpType\" is missing and does not have an android:defaultValue")
        return null
      }
      val __windowBackground : Int
      if (bundle.containsKey("windowBackground")) {
        __windowBackground = bundle.getInt("windowBackground")
      } else {
        CoroutineErrors.argumentError("Required argument \"windowBackground\" is missing and does not have an android:defaultValue")
        return null
      }
      return OnboardingFragmentArgs(__helpType, __windowBackground)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromSavedStateHandle(__stateMap: SavedStateHandle): OnboardingFragmentArgs? {
      // Nullable because a SavedStateHandle can hold a null under a present key, unlike the Bundle path.
      val __helpType : Int?
      if (__stateMap.contains("helpType")) {
        // A stored null passes this cast and is rejected just below, while a value of another type
        // makes the cast throw ClassCastException.
        __helpType = __stateMap.get<Int>("helpType")
        if (__helpType == null) {
          CoroutineErrors.argumentError("Argument \"helpType\" of type integer does not support null values")
          return null
        }
      } else {
       CoroutineErrors.argumentError("Required argument \"helpType\" is missing and does not have an android:defaultValue")
        return null
      }
      val __windowBackground : Int?
      if (__stateMap.contains("windowBackground")) {
        __windowBackground = __stateMap.get<Int>("windowBackground")
        if (__windowBackground == null) {
          CoroutineErrors.argumentError("Argument \"windowBackground\" of type integer does not support null values")
          return null
        }
      } else {
       CoroutineErrors.argumentError("Required argument \"windowBackground\" is missing and does not have an android:defaultValue")
        return null
      }
      return OnboardingFragmentArgs(__helpType, __windowBackground)
    }
  }
}
