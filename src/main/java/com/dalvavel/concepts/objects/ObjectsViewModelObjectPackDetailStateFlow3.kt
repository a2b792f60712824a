package com.dalvavel.concepts.objects

import kotlin.jvm.internal.AdaptedFunctionReference as f8
import kotlin.Pair as wv4

/* synthetic */ object ObjectsViewModelObjectPackDetailStateFlow3 : f8(3, wv4::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4), suspend (Boolean, String?) -> wv4<Boolean, String?> {
  /**
   * Combines the flag and optional string into one wv4 via objectPackDetailStateFlowLambda0.
   */
  override suspend operator fun invoke(p0: Boolean, p1: String?): wv4<Boolean, String?> = ObjectsViewModel.objectPackDetailStateFlowLambda0(p0, p1)
}
