/*
 * Fills an Android Menu with artboard choices: an optional custom section, a popular section, then
 * one submenu per entry in ArtboardIds presetsMenus. Preset items use getValue as their item id
 * and take their names from the artboard settings element. Custom items use ids counted from the
 * custom offset.
 */
package com.dalvavel.concepts.artboards;

import android.content.Context;
import android.view.Menu;
import android.view.SubMenu;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.core.ArtboardPreset;
import com.dalvavel.concepts.core.ui.CanvasElements;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class ExtensionsKt {
    /**
     * Adds one titled submenu, then one item per preset, using the list position as the order
     * value.
     */
    public static final void createArtboardPresetSubMenu(Menu menu, int groupId, int titleId,
            List<? extends ArtboardPreset> presets, CanvasElements elements) {
        SubMenu subMenu = menu.addSubMenu(groupId, ArtboardIds.ignoredMenuId, 0, titleId);
        int j = 0;
        for (Object item : presets) {
            int next = j + 1;
            // j can only be negative after the counter wraps past Integer.MAX_VALUE.
            if (j < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ArtboardPreset preset = (ArtboardPreset) item;
            subMenu.add(groupId, preset.getValue(), j, elements.settingsElement().artboardElement().name(preset));
            j = next;
        }
    }

    /**
     * Creates the artboard preset menu with custom presets as the first set
     * The menu is composed by the ArtboardIds.presetsMenus and an extra section with the user's custom presets
     */
    public static final void createArtboardsPresets(Menu menu, Context context, CanvasElements elements) {
        // Create custom presets section if there are custom presets defined
        int groupIndex = 1;
        String[] customPresets = elements.settingsElement().artboardElement().state().getCustomPresets();
        if (customPresets.length != 0) {
            SubMenu customMenu = menu.addSubMenu(groupIndex, ArtboardIds.ignoredMenuId, 0, R.string.artboard_custom);
            for (int index = 0; index < customPresets.length; index++) {
                // Item id is q + index, so the third custom preset gets q + 2. The items use group
                // groupIndex + 1, one above their submenu's group.
                customMenu.add(groupIndex + 1,
                        ArtboardIds.INSTANCE.getCustomPresetsOffset().getFirst() + index, 0, customPresets[index]);
            }
            ++groupIndex;
        }

        // Popular presets
        SubMenu popular = menu.addSubMenu(groupIndex, ArtboardIds.ignoredMenuId, 0, R.string.artboard_popular);
        ++groupIndex;
        ArtboardPreset infinite = ArtboardPreset.Infinite;
        popular.add(groupIndex, infinite.getValue(), 0, elements.settingsElement().artboardElement().name(infinite));
        int popularScreen = R.string.artboard_popular_screen;
        // This item's id is the string resource id itself, not a preset value.
        popular.add(groupIndex, popularScreen, 0, context.getString(popularScreen));

        // Append all defined presets in the ArtboardIds presets array
        for (Pair presetsMenu : ArtboardIds.INSTANCE.getPresetsMenus$app()) {
            // Each preset submenu takes the current group, and the group then advances by one.
            createArtboardPresetSubMenu(menu, groupIndex, ((Number) presetsMenu.getFirst()).intValue(), (List) presetsMenu.getSecond(), elements);
            groupIndex++;
        }
    }
}
