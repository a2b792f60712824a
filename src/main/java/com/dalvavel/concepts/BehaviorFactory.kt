/*
 * Supplies export and store behaviors as anonymous objects whose supported() always returns true,
 * so both features report as available.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.variants.ExportBehavior
import com.dalvavel.concepts.variants.StoreBehavior

object BehaviorFactory {
    fun createExportBehavior(): ExportBehavior = object : ExportBehavior { override fun supported() = true }
    fun createStoreBehavior(): StoreBehavior = object : StoreBehavior { override fun supported() = true }
}
