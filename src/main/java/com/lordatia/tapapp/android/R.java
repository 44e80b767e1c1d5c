package com.lordatia.tapapp.android;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f010000;
    }
    public static final class id {
        public static final int content_frame = 0x7f020000;
        public static final int drawer_layout = 0x7f020001;
        public static final int drawer_list = 0x7f020002;
    }
    public static final class layout {
        public static final int testdrawer = 0x7f030000;
    }
    public static final class string {
        public static final int app_name = 0x7f040000;
    }
    public static final class style {
        public static final int GdxTheme = 0x7f050000;
    }
}
