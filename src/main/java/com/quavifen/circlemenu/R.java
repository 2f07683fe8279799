package com.quavifen.circlemenu;

public final class R {

    private R() {}

    public static final class id {
        private id() {}

        public static final int East = 2131361796;
        public static final int North = 2131361799;
        public static final int South = 2131361802;
        public static final int West = 2131361806;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131886120;
    }

    public static final class attr {
        private attr() {}

        public static final int firstChildPosition = 2130968878;
        public static final int isRotating = 2130968928;
        public static final int name = 2130969073;
        public static final int radius = 2130969104;
        public static final int speed = 2130969139;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] CircleImageView = {
                2130968731, 2130968732, 2130968733, 2130968734, 2130969073
        };
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CircleImageView_name = 4;

        public static final int[] CircleLayout = {
                2130968878, 2130968928, 2130969104, 2130969139
        };
        public static final int CircleLayout_firstChildPosition = 0;
        public static final int CircleLayout_isRotating = 1;
        public static final int CircleLayout_radius = 2;
        public static final int CircleLayout_speed = 3;
    }
}
