/*
 * Adapts PackData construction into a suspend function of four pack sections (my, market, favorite
 * and shared-with-me). This lets the four separately built sections be joined into one PackData
 * value by any caller expecting such a four-argument function.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.ObjectPacksSection
import kotlin.jvm.internal.AdaptedFunctionReference

/* synthetic */ object ObjectsViewModelPackData4 : AdaptedFunctionReference(5, PackData::class.java, "<init>", "<init>(Lcom/dalvavel/concepts/objects/model/list/ObjectPacksSection\$MyPacksSection;Lcom/dalvavel/concepts/objects/model/list/ObjectPacksSection\$MarketPacksSection;Lcom/dalvavel/concepts/objects/model/list/ObjectPacksSection\$FavoritePacksSection;Lcom/dalvavel/concepts/objects/model/list/ObjectPacksSection\$SharedWithMePacksSection;)V", 4),
  suspend (ObjectPacksSection.MyPacksSection, ObjectPacksSection.MarketPacksSection, ObjectPacksSection.FavoritePacksSection, ObjectPacksSection.SharedWithMePacksSection) -> PackData {
  /**
   * Delegates to ObjectsViewModel.packDataLambda1, and because each parameter has its own section
   * type, passing the sections in the wrong order does not compile.
   */
  override suspend operator fun invoke(
    p0: ObjectPacksSection.MyPacksSection,
    p1: ObjectPacksSection.MarketPacksSection,
    p2: ObjectPacksSection.FavoritePacksSection,
    p3: ObjectPacksSection.SharedWithMePacksSection
  ): PackData = ObjectsViewModel.packDataLambda1(p0, p1, p2, p3)
}
