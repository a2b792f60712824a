/*
 * Converts the favorite pack list into a FavoritePacksSection, mapping each PackListItem with the
 * purchase results and colors and keeping the header as given.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.view.extensions.AppColors

fun favoriteObjectPacks(packItems: List<PackListItem>?, header: ObjectsHeader, results: IAPResults, colors: AppColors): ObjectPacksSection.FavoritePacksSection {
  // A null list stays null because the safe call skips map, and an empty list stays empty.
  return ObjectPacksSection.FavoritePacksSection(packItems?.map { ObjectPackListItem.fromPackListItem(it, results, colors) }, header)
}
