package com.dalvavel.concepts.objects

import kotlin.jvm.internal.AdaptedFunctionReference as f8
import kotlin.Pair as wv4

/* synthetic */ object ObjectsViewModelMyObjectPacks3 : f8(3, wv4::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4), suspend (Boolean, Boolean) -> wv4<Boolean, Boolean> {
  /**
   * Combines both Boolean flags into one wv4 through myObjectPacksLambda0.
   */
  override suspend operator fun invoke(p0: Boolean, p1: Boolean): wv4<Boolean, Boolean> = ObjectsViewModel.myObjectPacksLambda0(p0, p1)
}
