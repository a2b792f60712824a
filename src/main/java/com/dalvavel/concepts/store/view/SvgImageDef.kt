/*
 * Describes a layer by its drawable resource and its rotation in whole degrees.
 */
package com.dalvavel.concepts.store.view

import androidx.annotation.DrawableRes

data class SvgImageDef(@DrawableRes val resId: Int, val angle: Int)
