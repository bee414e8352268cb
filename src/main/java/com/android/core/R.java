package com.android.core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130771996;
        public static final int fade_out = 2130771997;
        public static final int slide_in_down = 2130772006;
        public static final int slide_in_left = 2130772007;
        public static final int slide_in_right = 2130772008;
        public static final int slide_in_up = 2130772009;
        public static final int slide_out_down = 2130772010;
        public static final int slide_out_left = 2130772011;
        public static final int slide_out_right = 2130772012;
        public static final int slide_out_up = 2130772013;

        private anim() {
        }
    }

    public static final class id {
        public static final int frame = 2131230911;
        public static final int indicatorView = 2131230935;

        private id() {
        }
    }

    public static final class integer {
        public static final int anim_duration = 2131296258;
        public static final int long_anim_duration = 2131296267;

        private integer() {
        }
    }

    public static final class layout {
        public static final int loading_indicator_view = 2131427380;

        private layout() {
        }
    }

    public static final class style {
        public static final int HelixBottomSheetDialogTheme = 2131689749;
        public static final int HelixBottomSheetStyle = 2131689750;

        private style() {
        }
    }
}
