/*
 * Extension functions that read and rewrite entries in LayoutData's menus map, keyed by
 * FloatingMenu.name. Every writer returns a new LayoutData through copy. updateMenu chains three
 * steps: the menu lookup, the caller's function and withMenuPosition. When no position is stored,
 * the function receives null and the lookup reports the miss. Default filling goes through
 * withDefaultMenuPositionsNamed, which only adds absent names.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData

import timber.log.Timber

/** A menu's stored position; reports the missing entry and yields null if it has none. */
fun LayoutData.menu(menu: FloatingMenu): LayoutData.FloatingMenuPosition? =
    menus[menu.name].also {
        // also passes the looked-up value through unchanged. The report is made only on a miss,
        // and it lists the keys that are present.
        if (it == null) Timber.e("No stored position for $menu; menus hold ${menus.keys}")
    }

/** Rewrite a single menu's position via a function of the old one. */
fun LayoutData.updateMenu(
    menu: FloatingMenu,
    update: (LayoutData.FloatingMenuPosition?) -> LayoutData.FloatingMenuPosition,
): LayoutData = withMenuPosition(menu, update(menu(menu)))

/**
 * Gives each of the given menus a default position from its definition, leaving menus that already
 * have one untouched.
 */
fun LayoutData.withDefaultMenuPositions(defaults: Map<FloatingMenu, FloatingMenuDefinition>): LayoutData =
    withDefaultMenuPositionsNamed(defaults.mapKeys { it.key.name })

/**
 * Like [withDefaultMenuPositions], but keyed by menu name directly.
 */
fun LayoutData.withDefaultMenuPositionsNamed(defaults: Map<String, FloatingMenuDefinition>): LayoutData {
    // Only names absent from menus get an entry, built from defaultMargin, defaultCorner and true.
    // For example, with defaults for A and B where A is already stored, only B is added and A
    // keeps its stored position.
    val missing =
        defaults
            .filterKeys { it !in menus.keys }
            .mapValues { (_, definition) ->
                LayoutData.FloatingMenuPosition(
                    definition.defaultMargin,
                    definition.defaultCorner,
                    true,
                )
            }
    // Nothing to add leaves the layout data as it is.
    return if (missing.isEmpty()) this else copy(menus = menus + missing)
}

/** Returns a copy with this single [menu] position added or replaced, the other menus untouched. */
/** The layers panel's stored position and visibility; the defaults always hold an entry for it. */
val LayoutData.layers: LayoutData.FloatingMenuPosition get() = menu(FloatingMenu.Layers)!!

/** The precision panel's stored position and visibility. */
val LayoutData.precision: LayoutData.FloatingMenuPosition get() = menu(FloatingMenu.Precision)!!

fun LayoutData.withMenuPosition(
    menu: FloatingMenu,
    position: LayoutData.FloatingMenuPosition,
): LayoutData = copy(menus = menus + (menu.name to position))
