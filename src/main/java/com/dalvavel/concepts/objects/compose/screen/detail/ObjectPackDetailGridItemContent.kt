/*
 * Draws one cell of the pack detail lazy grid: for each call it takes the item at the given index,
 * picks its kind, and renders the matching composable with the shared colors, uiEvent and search
 * values. The whole call is skipped when the Composer reports no relevant change. Otherwise every
 * item kind gets its own replaceable group inside one outer group, so an index that changes kind
 * gets fresh slots instead of reusing the old kind's. Object items go through ReorderableItem with
 * an ObjectPackDetailsObjectItemContent as content. The search row uses three remembered callback
 * objects that forward to uiEvent.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem
import com.dalvavel.concepts.view.extensions.AppColors
import androidx.compose.ui.graphics.Color
import unnamed.ComposableLambdaFactory
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState
import unnamed.StringResources
import unnamed.TextDisplay
import androidx.compose.ui.text.TextStyle
import unnamed.TextUnits

/**
 * Index must be within items, which is read with items[index] on every call. Every constructor
 * value is passed through to the child composables as it is.
 */
class ObjectPackDetailGridItemContent(
    private val items: List<Any?>,
    private val colors: AppColors,
    private val overlayState: ObjectPackOverlayState,
    private val uiEvent: (UIEvent) -> Unit,
    private val reorderableLazyGridState: ReorderableLazyGridState,
    private val searchQuery: String,
    private val searchFocusRequester: FocusRequester,
    private val detail: ObjectPackDetailState,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
        composerParam: Composer,
        changed: Int
    ) {
        val composer = composerParam as Composer
        // Mark scope and index as changed unless the caller already reported their state
        var dirty = if ((changed and 6) == 0) {
            // Example: with changed = 0 and an itemScope the Composer reports as different, dirty
            // becomes 0 or 4 = 4. If the Composer reports it as the same, dirty becomes 2.
            changed or if (composer.changed(itemScope)) 4 else 2
        } else {
            changed
        }
        // Same pattern for index, using the next two bits: for example, dirty 4 with an unchanged
        // index becomes 4 or 16 = 20.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when dirty and 0x93 equals 146 (2 + 16 + 128): scope and index
        // reported unchanged, bit 128 set, and bit 1 clear. With dirty 20, 20 and 0x93 is 16, so
        // the body runs, and skipToGroupEnd is not reached.
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // Throws ClassCastException if the entry is not an ObjectPackDetailsItem.
        val item = items[index] as ObjectPackDetailsItem
        // Outer group around whichever branch runs; it is closed after the when.
        composer.startReplaceableGroup(712563852)
        when (item) {
            is ObjectPackDetailsItem.AddObject -> {
                composer.startReplaceableGroup(438656422)
                ObjectPackDetailsAddObject(
                    state = item.state,
                    colors = colors,
                    uiEvent = uiEvent,
                    composer = composer,
                    AppColors.`$stable` shl 3
                )
                composer.endReplaceableGroup()
            }
            // Break and FavoritesHeading are matched by equality with a single value rather than
            // by type check.
            ObjectPackDetailsItem.Break -> {
                composer.startReplaceableGroup(438707856)
                ObjectPackBreak(colors, composer, AppColors.`$stable`)
                composer.endReplaceableGroup()
            }
            ObjectPackDetailsItem.FavoritesHeading -> {
                composer.startReplaceableGroup(438711078)
                // Heading text comes from the objects_favorites string resource and is drawn at 12
                // sp and weight 700, in a Color built from colors.foreground.
                val text = StringResources.string(R.string.objects_favorites, composer)
                val fontSize = TextUnits.sp(12)
                val weight = FontWeight(700)
                val color = Color(colors.foreground)
                // Only the text and the style carry real values; the other positional arguments
                // are zeros, nulls or false.
                TextDisplay.Text(
                    text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextDisplay.style(color, fontSize, weight, null, 0L, 0, 0L, 16777208),
                    composer, 0, 0, 65534
                )
                composer.endReplaceableGroup()
            }
            is ObjectPackDetailsItem.Credits -> {
                composer.startReplaceableGroup(438647474)
                // Both item.credits and item.creditsUrl reach the child, along with uiEvent so
                // that it can raise events.
                ObjectPackCredits(
                    credits = item.credits,
                    creditsUrl = item.creditsUrl,
                    colors = colors,
                    uiEvent = uiEvent,
                    composer = composer,
                    AppColors.`$stable` shl 6
                )
                composer.endReplaceableGroup()
            }
            is ObjectPackDetailsItem.Object -> {
                composer.startReplaceableGroup(438664489)
                // Object cells are wrapped in ReorderableItem together with the grid's reorderable
                // state and item.viewId. The content is built from this item and the current
                // detail. The changed mask forwards the itemScope bits of dirty (dirty and 0xe).
                ReorderableItem(
                    itemScope,
                    reorderableLazyGridState,
                    item.viewId,
                    null,
                    false,
                    null,
                    ComposableLambdaFactory.create(
                        -449454828,
                        ObjectPackDetailsObjectItemContent(item, detail, colors, overlayState, uiEvent),
                        composer
                    ),
                    composer,
                    (dirty and 0xe) or 0x180000
                )
                composer.endReplaceableGroup()
            }
            is ObjectPackDetailsItem.SearchAndViewToggle -> {
                composer.startReplaceableGroup(438690664)
                val namesVisibleInGrid = item.namesVisibleInGrid
                // Composer.Empty marks a slot that has never been remembered. Each of the three
                // callbacks below is rebuilt only on first composition or when uiEvent changes;
                // otherwise the search row receives the same instances again.
                val empty = Composer.Empty
                // The three remember blocks must run in the same order on every composition, since
                // remembered values are read back by position.
                val uiEventChanged0 = composer.changed(uiEvent)
                var tmpWrapper0 = composer.rememberedValue()
                if (uiEventChanged0 || tmpWrapper0 === empty) {
                    tmpWrapper0 = PackDetailSearchUpdatedCallback(uiEvent)
                    composer.updateRememberedValue(tmpWrapper0)
                }
                val uiEventChanged1 = composer.changed(uiEvent)
                var tmpWrapper1 = composer.rememberedValue()
                if (uiEventChanged1 || tmpWrapper1 === empty) {
                    tmpWrapper1 = PackDetailSearchClearedCallback(uiEvent)
                    composer.updateRememberedValue(tmpWrapper1)
                }
                val uiEventChanged2 = composer.changed(uiEvent)
                var tmpWrapper2 = composer.rememberedValue()
                if (uiEventChanged2 || tmpWrapper2 === empty) {
                    tmpWrapper2 = ShowNamesInGridToggledCallback(uiEvent)
                    composer.updateRememberedValue(tmpWrapper2)
                }
                // The casts rely on each slot holding the callback object stored above.
                ObjectPackDetailsSearch(
                    query = searchQuery,
                    colors = colors,
                    namesVisibleInGrid = namesVisibleInGrid,
                    onSearchUpdated = tmpWrapper0 as (String) -> Unit,
                    onSearchCleared = tmpWrapper1 as () -> Unit,
                    onSearchClose = null,
                    onNamesVisibilityToggleClicked = tmpWrapper2 as () -> Unit,
                    searchFocusRequester = searchFocusRequester,
                    composer = composer,
                    (AppColors.`$stable` shl 3) or 0xc30000
                )
                composer.endReplaceableGroup()
            }
            is ObjectPackDetailsItem.Title -> {
                composer.startReplaceableGroup(438627944)
                // isCompact is true when overlayState.maxColumns is below 3: 2 columns gives true,
                // 3 gives false.
                ObjectPackDetailTitle(
                    packName = item.packName,
                    packDescription = item.packDescription,
                    buyButtonState = item.buyButtonState,
                    isFavourite = item.isFavourite,
                    isShared = item.isShared,
                    contextMenuItems = item.contextMenuItems,
                    contextMenuOpen = item.contextMenuOpen,
                    colors = colors,
                    isCompact = overlayState.maxColumns < 3,
                    uiEvent = uiEvent,
                    modifier = null,
                    composer = composer,
                    AppColors.`$stable` shl 21,
                    0,
                    1024
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // Any other subtype closes its group and throws NoWhenBranchMatchedException. A
                // new ObjectPackDetailsItem subtype without a branch here therefore fails at
                // runtime instead of drawing nothing.
                composer.startReplaceableGroup(438627927)
                composer.endReplaceableGroup()
                throw NoWhenBranchMatchedException()
                return
            }
        }
        // Closes the outer group opened before the when; it is not reached when the else branch
        // throws.
        composer.endReplaceableGroup()
    }
}
