/*
 * Exposes the ObjectsViewModel function that bundles a flag, an optional string and a second flag
 * into a Triple as a suspend function value.
 */
package com.dalvavel.concepts.objects

import kotlin.jvm.internal.AdaptedFunctionReference

/* synthetic */ object ObjectsViewModelObjectPackDetailStateFlow6 : AdaptedFunctionReference(4, Triple::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 4), suspend (Boolean, String?, Boolean) -> Triple<Boolean, String?, Boolean> {
  /**
   * Since it is suspend and takes three values, it fits wherever a suspend transform of three
   * inputs is expected.
   */
  override suspend operator fun invoke(p0: Boolean, p1: String?, p2: Boolean): Triple<Boolean, String?, Boolean> = ObjectsViewModel.objectPackDetailStateFlowLambda1(p0, p1, p2)
}
