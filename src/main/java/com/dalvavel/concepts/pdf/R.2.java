package com.dalvavel.concepts.pdf;

public final class R {

    public static final class drawable {
        public static int pdf_picker_item_background;

        private drawable() {
        }

        static {
            pdf_picker_item_background = 2131231708;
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
