package com.github.barteksc.pdfviewer;

public final class R {

    private R() {}

    public static final class color {
        public static int colorHighlight = 2131034169;

        private color() {}
    }

    public static final class drawable {
        public static int default_scroll_handle_bottom = 2131165357;
        public static int default_scroll_handle_left = 2131165358;
        public static int default_scroll_handle_right = 2131165359;
        public static int default_scroll_handle_top = 2131165360;

        private drawable() {}
    }
}
