package com.dalvavel.concepts.objects

import kotlin.jvm.internal.AdaptedFunctionReference

/* synthetic */ object ObjectsViewModelMyObjectPacks3 : AdaptedFunctionReference(3, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4), suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {
  /**
   * Combines both Boolean flags into one Pair through myObjectPacksLambda0.
   */
  override suspend operator fun invoke(p0: Boolean, p1: Boolean): Pair<Boolean, Boolean> = ObjectsViewModel.myObjectPacksLambda0(p0, p1)
}
