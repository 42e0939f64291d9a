package androidx.coordinatorlayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130968874;
        public static final int keylines = 2130969137;
        public static final int layout_anchor = 2130969159;
        public static final int layout_anchorGravity = 2130969160;
        public static final int layout_behavior = 2130969161;
        public static final int layout_dodgeInsetEdges = 2130969210;
        public static final int layout_insetEdge = 2130969220;
        public static final int layout_keyline = 2130969221;
        public static final int statusBarBackground = 2130969590;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 2131362028;
        public static final int end = 2131362615;
        public static final int left = 2131363085;
        public static final int none = 2131363350;
        public static final int right = 2131363707;
        public static final int start = 2131363914;
        public static final int top = 2131364148;

        private id() {
        }
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 2132017954;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = new int[]{2130969137, 2130969590};
        public static final int[] CoordinatorLayout_Layout = new int[]{16842931, 2130969159, 2130969160, 2130969161, 2130969210, 2130969220, 2130969221};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;

        private styleable() {
        }
    }
}
