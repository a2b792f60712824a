package com.dalvavel.concepts.objects

import kotlin.jvm.internal.AdaptedFunctionReference

/* synthetic */ object ObjectsViewModelObjectPackDetailStateFlow3 : AdaptedFunctionReference(3, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4), suspend (Boolean, String?) -> Pair<Boolean, String?> {
  /**
   * Combines the flag and optional string into one Pair via objectPackDetailStateFlowLambda0.
   */
  override suspend operator fun invoke(p0: Boolean, p1: String?): Pair<Boolean, String?> = ObjectsViewModel.objectPackDetailStateFlowLambda0(p0, p1)
}
