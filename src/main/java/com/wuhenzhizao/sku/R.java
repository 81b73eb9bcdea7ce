package com.wuhenzhizao.sku;

public final class R {
    private R() {}

    /**
     * Attribute IDs referenced from XML layouts and Java code.
     */
    public static final class attr {
        /**
         * Horizontal space between child elements.
         */
        public static final int childSpacing = 0x7f0400e4;
        /**
         * Horizontal space between child elements on the last row.
         */
        public static final int childSpacingForLastRow = 0x7f0400e5;
        public static final int flow = 0x7f0401f7;
        /**
         * the maximum number of rows for the flow layout
         */
        public static final int maxRows = 0x7f04035c;

        public static final int rowSpacing = 0x7f0405c1;
        public static final int rtl = 0x7f0405c2;
        public static final int selectBackground = 0x7f0405ee;
        public static final int selectTextColor = 0x7f0405ef;

        private attr() {}
    }

    public static final class color {
        public static final int comm_bg = 0x7f06024d;
        public static final int comm_black = 0x7f06024e;
        public static final int comm_line = 0x7f06024f;
        public static final int comm_price = 0x7f060250;
        public static final int comm_text_gray = 0x7f060251;
        public static final int comm_text_gray_dark = 0x7f060252;
        public static final int comm_text_gray_light = 0x7f060253;
        public static final int comm_transparent = 0x7f060254;
        public static final int comm_white = 0x7f060255;
        public static final int comm_yellow = 0x7f060256;
        public static final int sku_item_text_selector = 0x7f06051e;

        private color() {}
    }

    public static final class drawable {
        public static final int sku_item_selector = 0x7f08034f;

        private drawable() {}
    }

    public static final class id {
        public static final int align = 0x7f0a005a;
        public static final int auto = 0x7f0a006f;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 0x7f120030;

        private string() {}
    }

    /**
     * Attribute declarations.
     */
    public static final class styleable {
        public static final int FlowLayout_childSpacing = 0;
        public static final int FlowLayout_childSpacingForLastRow = 1;
        public static final int FlowLayout_flow = 2;
        /**
         * The space between items on the main orientation axis.
         */
        public static final int FlowLayout_itemSpacing = 3;
        /**
         * The space between lines on the cross axis.
         */
        public static final int FlowLayout_lineSpacing = 4;
        public static final int FlowLayout_maxRows = 5;
        public static final int FlowLayout_rowSpacing = 6;
        public static final int FlowLayout_rtl = 7;
        public static final int[] FlowLayout = {
                0x7f0400e4, 0x7f0400e5, 0x7f0401f7, 0x7f04027f,
                0x7f040309, 0x7f04035c, 0x7f0405c1, 0x7f0405c2
        };
        public static final int skuView_selectBackground = 0;
        public static final int skuView_selectTextColor = 1;
        public static final int[] skuView = {
                0x7f0405ee, 0x7f0405ef
        };

        private styleable() {}
    }
}
