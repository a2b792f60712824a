/*
 * Converts the market pack list into a MarketPacksSection, mapping each item with the purchase
 * results and colors and passing the header through.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.view.extensions.AppColors

fun marketObjectPacks(packItems: List<PackListItem>?, header: ObjectsHeader, results: IAPResults, colors: AppColors): ObjectPacksSection.MarketPacksSection {
  // A null packItems gives a null list in the section, not an empty one.
  return ObjectPacksSection.MarketPacksSection(packItems?.map { ObjectPackListItem.fromPackListItem(it, results, colors) }, header)
}
