/*
 * Binds the picker menu content layout, which contains an active sub-layout and an inactive
 * sub-layout. inflate attaches the layout to a required parent and binds from it. bind finds the
 * root of each sub-layout by ID and hands it to that sub-layout's own bind, so a missing button
 * inside either one is reported by the nested binding.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.controls.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class PickerMenuContentBinding {
    private final View rootView;

    public final PickerMenuContentActiveBinding pickerMenuActive;

    public final PickerMenuContentInactiveBinding pickerMenuInactive;

    private PickerMenuContentBinding(View rootView, PickerMenuContentActiveBinding pickerMenuActive,
            PickerMenuContentInactiveBinding pickerMenuInactive) {
        this.rootView = rootView;
        this.pickerMenuActive = pickerMenuActive;
        this.pickerMenuInactive = pickerMenuInactive;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * A null group is reported with the text parent. Otherwise the layout is added to group, and
     * group becomes the root of the binding.
     */
    public static PickerMenuContentBinding inflate(LayoutInflater layoutInflater, ViewGroup group) {
        if (group == null) {
            ProtoKeyDispatcher.throwNullPointer("parent");
            return null;
        }
        layoutInflater.inflate(R.layout.picker_menu_content, group);
        return bind(group);
    }

    public static PickerMenuContentBinding bind(View rootView) {
        int __id;
        View activeView;
        PickerMenuContentActiveBinding pickerMenuActive;
        View inactiveView;
        PickerMenuContentInactiveBinding pickerMenuInactive;
        // The active part is found and bound before the inactive part is looked up, so its
        // failures are reported first.
        __id = R.id.pickerMenuActive;
        activeView = ViewBindings.findChildViewById(rootView, __id);
        if (activeView == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }
        // PickerMenuContentActiveBinding.bind casts the found view to LinearLayout, so the view
        // with this ID must be the root of that layout.
        pickerMenuActive = PickerMenuContentActiveBinding.bind(activeView);

        __id = R.id.pickerMenuInactive;
        inactiveView = ViewBindings.findChildViewById(rootView, __id);
        if (inactiveView == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }
        // Like the active part, the view found here is cast to LinearLayout by the nested bind.
        pickerMenuInactive = PickerMenuContentInactiveBinding.bind(inactiveView);

        return new PickerMenuContentBinding(rootView, pickerMenuActive, pickerMenuInactive);
    }
}
