/*
 * Builds the MyPacksSection from the user's pack list, converting items without purchase results,
 * and unpacks two flags that are combined into one Pair.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.ObjectPackListItem
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection
import com.dalvavel.concepts.objects.model.list.PackListItem
import com.dalvavel.concepts.view.extensions.AppColors

fun myObjectPacks(packItems: List<PackListItem>?, header: ObjectsHeader, flags: Pair<Boolean, Boolean>, colors: AppColors): ObjectPacksSection.MyPacksSection {
  val isPublic = flags.first
  val isDisabled = flags.second
  // The second flag is inverted, so flags (true, false) give isPublic true and true as the last
  // argument.
  return ObjectPacksSection.MyPacksSection(packItems?.map { ObjectPackListItem.fromPackListItem(it, null, colors) }, header, isPublic, !isDisabled)
}
