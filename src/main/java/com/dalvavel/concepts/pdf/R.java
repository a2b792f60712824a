package com.dalvavel.concepts.pdf;

public final class R {

    public static final class dimen {
        public static int pdf_import_cell_width = 2131166595;
        public static int pdf_import_column_gap = 2131166596;
        public static int pdf_import_inset = 2131166787;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_eye_crossed = 2131231292;
        public static int pdf_picker_item_background;

        private drawable() {
        }

        static {
            pdf_picker_item_background = 2131231708;
        }
    }

    public static final class plurals {
        public static int pdf_import_filter_hides_selection = 2131886085;

        private plurals() {
        }
    }

    public static final class string {
        public static int pdf_import_all = 2132019300;
        public static int pdf_import_clear = 2132018452;
        public static int pdf_import_description = 2132018453;
        public static int pdf_import_filter_clear = 2132018454;
        public static int pdf_import_filter_description = 2132018455;
        public static int pdf_import_filter_invalid = 2132018456;
        public static int pdf_import_filter_label = 2132018457;
        public static int pdf_import_filter_out_of_range = 2132018458;
        public static int pdf_import_filter_placeholder = 2132019301;
        public static int pdf_import_layout_grid = 2132019302;
        public static int pdf_import_layout_horizontal = 2132018461;
        public static int pdf_import_layout_label = 2132018462;
        public static int pdf_import_layout_vertical = 2132018463;
        public static int pdf_import_page_description = 2132018464;
        public static int pdf_import_page_loading = 2132018465;
        public static int pdf_import_partial_done = 2132019303;
        public static int pdf_import_partial_message = 2132019304;
        public static int pdf_import_selected = 2132018468;
        public static int pdf_import_title = 2132018469;

        private string() {
        }
    }

    public static final class id {
        public static int pageNumber;
        public static int pdfPagePreview;
        public static int progress;

        private id() {
        }

        static {
            pageNumber = 2131362812;
            pdfPagePreview = 2131362834;
            progress = 2131362887;
        }
    }

    public static final class layout {
        public static int pdf_page_item;

        private layout() {
        }

        static {
            pdf_page_item = 2131558656;
        }
    }

    private R() {
    }
}
