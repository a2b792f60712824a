package com.dalvavel.concepts.keyboard;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int keyboardshortcut_height = 0x7f07016b;
        public static int keyboardshortcut_icon_height = 0x7f07016c;
        public static int keyboardshortcut_icon_width = 0x7f07016d;
        public static int keyboardshortcut_min_width = 0x7f07016e;
        public static int keyboardshortcut_section_height = 0x7f07016f;
        public static int keyboardshortcuts_padding = 0x7f070170;
        public static int keyboardshortcuts_padding_icon_start = 0x7f070171;
        public static int keyboardshortcuts_padding_small = 0x7f070172;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_check_24 = 0x7f080226;
        public static int ic_hidden_interface = 0x7f080245;
        public static int ic_keyboardshortcut_clearselection = 0x7f08024e;
        public static int ic_keyboardshortcut_colorpicker = 0x7f08024f;
        public static int ic_keyboardshortcut_cut = 0x7f080250;
        public static int ic_keyboardshortcut_layers_new = 0x7f080251;
        public static int ic_keyboardshortcut_layers_next = 0x7f080252;
        public static int ic_keyboardshortcut_layers_previous = 0x7f080253;
        public static int ic_keyboardshortcut_opacityminus = 0x7f080254;
        public static int ic_keyboardshortcut_opacityplus = 0x7f080255;
        public static int ic_keyboardshortcut_precision_measurement = 0x7f080256;
        public static int ic_keyboardshortcut_resetcanvas = 0x7f080257;
        public static int ic_keyboardshortcut_sizeminus = 0x7f080258;
        public static int ic_keyboardshortcut_sizeplus = 0x7f080259;
        public static int ic_keyboardshortcut_smoothingminus = 0x7f08025a;
        public static int ic_keyboardshortcut_smoothingplus = 0x7f08025b;
        public static int ic_keyboardshortcut_zoomin = 0x7f08025c;
        public static int ic_keyboardshortcut_zoomout = 0x7f08025d;
        public static int ic_menu_objects = 0x7f080276;

        private drawable() {
        }
    }

    public static final class id {
        public static int bannerEffect = 0x7f0a00bd;
        public static int cancelButton = 0x7f0a00e5;
        public static int confirmButton = 0x7f0a0125;
        public static int fixedShortcutValue = 0x7f0a0246;
        public static int message = 0x7f0a0357;
        public static int resetButton = 0x7f0a0469;
        public static int revertButton = 0x7f0a046f;
        public static int sectionName = 0x7f0a04a4;
        public static int shortcutIcon = 0x7f0a04cc;
        public static int shortcutName = 0x7f0a04cd;
        public static int shortcutValue = 0x7f0a04ce;

        private id() {
        }
    }

    public static final class layout {
        public static int keyboard_shortcut_active_item = 0x7f0d0097;
        public static int keyboard_shortcut_error = 0x7f0d0098;
        public static int keyboard_shortcut_exists = 0x7f0d0099;
        public static int keyboard_shortcut_item = 0x7f0d009a;
        public static int keyboard_shortcut_resetall = 0x7f0d009b;
        public static int keyboard_shortcut_resetall_confirm = 0x7f0d009c;
        public static int keyboard_shortcut_revert_in_use = 0x7f0d009d;
        public static int keyboard_shortcut_section = 0x7f0d009e;

        private layout() {
        }
    }

    public static final class string {
        public static int back_to_settings = 0x7f1400c0;
        public static int enable_keyboardshortcuts = 0x7f1401c6;
        public static int key_backspace = 0x7f14038f;
        public static int key_del = 0x7f140390;
        public static int key_escape = 0x7f140391;
        public static int key_f1 = 0x7f140392;
        public static int key_space = 0x7f140393;
        public static int key_tab = 0x7f140394;
        public static int keyboard_shortcut_clearselection = 0x7f140395;
        public static int keyboard_shortcut_copy_to_clipboard = 0x7f140396;
        public static int keyboard_shortcut_cut_to_clipboard = 0x7f140397;
        public static int keyboard_shortcut_default_in_use_exists_confirm_overwrite = 0x7f140398;
        public static int keyboard_shortcut_deleteselection = 0x7f140399;
        public static int keyboard_shortcut_duplicate_selection = 0x7f14039a;
        public static int keyboard_shortcut_eraser = 0x7f14039b;
        public static int keyboard_shortcut_exists_confirm_overwrite = 0x7f14039c;
        public static int keyboard_shortcut_groupselection = 0x7f14039d;
        public static int keyboard_shortcut_lockselection = 0x7f14039e;
        public static int keyboard_shortcut_newfile = 0x7f14039f;
        public static int keyboard_shortcut_newlayer = 0x7f1403a0;
        public static int keyboard_shortcut_nextlayer = 0x7f1403a1;
        public static int keyboard_shortcut_opacity_decrement = 0x7f1403a2;
        public static int keyboard_shortcut_opacity_increment = 0x7f1403a3;
        public static int keyboard_shortcut_open_brushes = 0x7f1403a4;
        public static int keyboard_shortcut_opengallery = 0x7f1403a5;
        public static int keyboard_shortcut_openhelp = 0x7f1403a6;
        public static int keyboard_shortcut_openworkspace = 0x7f1403a7;
        public static int keyboard_shortcut_pan = 0x7f1403a8;
        public static int keyboard_shortcut_paste_from_clipboard = 0x7f1403a9;
        public static int keyboard_shortcut_prevlayer = 0x7f1403aa;
        public static int keyboard_shortcut_redo = 0x7f1403ab;
        public static int keyboard_shortcut_reset_transform = 0x7f1403ac;
        public static int keyboard_shortcut_resetrotation = 0x7f1403ad;
        public static int keyboard_shortcut_resetzoom = 0x7f1403ae;
        public static int keyboard_shortcut_rotate = 0x7f1403af;
        public static int keyboard_shortcut_section_edit = 0x7f1403b0;
        public static int keyboard_shortcut_section_file = 0x7f1403b1;
        public static int keyboard_shortcut_section_layers = 0x7f1403b2;
        public static int keyboard_shortcut_section_precision = 0x7f1403b3;
        public static int keyboard_shortcut_section_selection = 0x7f1403b4;
        public static int keyboard_shortcut_section_system = 0x7f1403b5;
        public static int keyboard_shortcut_section_tools = 0x7f1403b6;
        public static int keyboard_shortcut_section_view = 0x7f1403b7;
        public static int keyboard_shortcut_select = 0x7f1403b8;
        public static int keyboard_shortcut_selectall = 0x7f1403b9;
        public static int keyboard_shortcut_selectlast = 0x7f1403ba;
        public static int keyboard_shortcut_shortcut_reserved = 0x7f1403bb;
        public static int keyboard_shortcut_showexport = 0x7f1403bc;
        public static int keyboard_shortcut_showimport = 0x7f1403bd;
        public static int keyboard_shortcut_showquickclear = 0x7f1403be;
        public static int keyboard_shortcut_smoothing_decrement = 0x7f1403bf;
        public static int keyboard_shortcut_smoothing_increment = 0x7f1403c0;
        public static int keyboard_shortcut_togglecolorpicker = 0x7f1403c1;
        public static int keyboard_shortcut_togglecolorwheel = 0x7f1403c2;
        public static int keyboard_shortcut_togglegrid = 0x7f1403c3;
        public static int keyboard_shortcut_togglehiddenui = 0x7f14084a;
        public static int keyboard_shortcut_togglelayeringmode = 0x7f1403c5;
        public static int keyboard_shortcut_togglelayers = 0x7f14084b;
        public static int keyboard_shortcut_togglemeasurement = 0x7f1403c7;
        public static int keyboard_shortcut_toggleobjects = 0x7f1403c8;
        public static int keyboard_shortcut_togglepickermode = 0x7f14084c;
        public static int keyboard_shortcut_toggleprecision = 0x7f1403ca;
        public static int keyboard_shortcut_toggleshapeguide_angle = 0x7f1403cb;
        public static int keyboard_shortcut_toggleshapeguide_arc = 0x7f1403cc;
        public static int keyboard_shortcut_toggleshapeguide_circle = 0x7f1403cd;
        public static int keyboard_shortcut_toggleshapeguide_line = 0x7f1403ce;
        public static int keyboard_shortcut_toggleshapeguide_square = 0x7f1403cf;
        public static int keyboard_shortcut_togglesnap = 0x7f1403d0;
        public static int keyboard_shortcut_tool_size_decrement = 0x7f1403d1;
        public static int keyboard_shortcut_tool_size_increment = 0x7f1403d2;
        public static int keyboard_shortcut_toolslot1 = 0x7f1403d3;
        public static int keyboard_shortcut_toolslot2 = 0x7f1403d4;
        public static int keyboard_shortcut_toolslot3 = 0x7f1403d5;
        public static int keyboard_shortcut_toolslot4 = 0x7f1403d6;
        public static int keyboard_shortcut_toolslot5 = 0x7f1403d7;
        public static int keyboard_shortcut_toolslot6 = 0x7f1403d8;
        public static int keyboard_shortcut_toolslot7 = 0x7f1403d9;
        public static int keyboard_shortcut_toolslot8 = 0x7f1403da;
        public static int keyboard_shortcut_unassignable_command = 0x7f1403db;
        public static int keyboard_shortcut_unassignable_shortcut = 0x7f1403dc;
        public static int keyboard_shortcut_undo = 0x7f1403dd;
        public static int keyboard_shortcut_ungroupselection = 0x7f1403de;
        public static int keyboard_shortcut_unlockselection = 0x7f1403df;
        public static int keyboard_shortcut_zoom = 0x7f1403e0;
        public static int keyboard_shortcut_zoomin = 0x7f1403e1;
        public static int keyboard_shortcut_zoomout = 0x7f1403e2;
        public static int keyboard_shortcut_zoomtofit = 0x7f1403e3;
        public static int keyboard_shortcut_zoomtoselection = 0x7f1403e4;
        public static int keyboard_shortcuts_reset_all = 0x7f1403e5;
        public static int keyboard_shortcuts_reset_all_confirm = 0x7f1403e6;
        public static int keyboard_shortcuts_undefined = 0x7f1403e7;
        public static int keyboardshortcut_cancel = 0x7f14084d;
        public static int keyboardshortcut_confirm = 0x7f14084e;
        public static int keyboardshortcut_revert = 0x7f14084f;
        public static int keymodifier_alt = 0x7f1403eb;
        public static int keymodifier_ctrl = 0x7f1403ec;
        public static int keymodifier_os = 0x7f1403ed;
        public static int keymodifier_shift = 0x7f1403ee;
        public static int settings_edit_keyboardshortcuts = 0x7f140664;
        public static int settings_keyboardshortcuts_description = 0x7f140673;
        public static int settings_keyboardshortcuts_title = 0x7f140674;

        private string() {
        }
    }

    public static final class style {
        public static int keyboard_shortcuts_group = 0x7f15066a;

        private style() {
        }
    }
}
