package com.open.androidtvwidget;

public final class R {
    public static final class styleable {
        public static final int LabelView_lv_background_color = 5;
        public static final int LabelView_lv_fill_triangle = 9;
        public static final int LabelView_lv_gravity = 8;
        public static final int LabelView_lv_min_size = 6;
        public static final int LabelView_lv_padding = 7;
        public static final int LabelView_lv_text = 0;
        public static final int LabelView_lv_text_all_caps = 4;
        public static final int LabelView_lv_text_bold = 3;
        public static final int LabelView_lv_text_color = 1;
        public static final int LabelView_lv_text_size = 2;
        public static final int MainUpView_shadowImageRes = 1;
        public static final int MainUpView_upImageRes = 0;
        public static final int TextViewWithTTF_ttf_name = 0;
        public static final int TvTabHost_animationType = 11;
        public static final int TvTabHost_cursorHeight = 16;
        public static final int TvTabHost_cursorMarginBottom = 20;
        public static final int TvTabHost_cursorMarginLeft = 17;
        public static final int TvTabHost_cursorMarginRight = 19;
        public static final int TvTabHost_cursorMarginTop = 18;
        public static final int TvTabHost_cursorRes = 0;
        public static final int TvTabHost_cursorWidth = 15;
        public static final int TvTabHost_delay = 14;
        public static final int TvTabHost_dividerHeight = 7;
        public static final int TvTabHost_durationLarge = 12;
        public static final int TvTabHost_durationScroll = 8;
        public static final int TvTabHost_durationSmall = 13;
        public static final int TvTabHost_scalable = 9;
        public static final int TvTabHost_scale = 10;
        public static final int TvTabHost_textColorDefault = 1;
        public static final int TvTabHost_textColorSelected = 2;
        public static final int TvTabHost_textSize = 6;
        public static final int TvTabHost_titleHeight = 4;
        public static final int TvTabHost_titleSpace = 5;
        public static final int TvTabHost_titleWidth = 3;
        public static final int reflectItemView_isReflect = 0;
        public static final int reflectItemView_isShape = 1;
        public static final int reflectItemView_radius = 3;
        public static final int reflectItemView_reflect_height = 2;
        public static final int[] LabelView = {2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256,
                2130772257, 2130772258, 2130772259, 2130772260};
        public static final int[] MainUpView = {2130772270, 2130772271};
        public static final int[] TextViewWithTTF = {2130772352};
        public static final int[] TvTabHost = {2130772370, 2130772371, 2130772372, 2130772373, 2130772374, 2130772375,
                2130772376, 2130772377, 2130772378, 2130772379, 2130772380, 2130772381, 2130772382, 2130772383,
                2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390};
        public static final int[] reflectItemView = {2130772396, 2130772397, 2130772398, 2130772399};
    }

    public static final class attr {
        public static final int cursorRes = 2130772370;
        public static final int delay = 2130772384;
        public static final int scalable = 2130772379;
        public static final int scale = 2130772380;
        public static final int ttf_name = 2130772352;
        public static final int upImageRes = 2130772270;
        public static final int shadowImageRes = 2130772271;
        public static final int lv_text = 2130772251;
        public static final int lv_text_color = 2130772252;
        public static final int lv_text_size = 2130772253;
        public static final int lv_text_bold = 2130772254;
        public static final int lv_text_all_caps = 2130772255;
        public static final int lv_background_color = 2130772256;
        public static final int lv_min_size = 2130772257;
        public static final int lv_padding = 2130772258;
        public static final int lv_gravity = 2130772259;
        public static final int lv_fill_triangle = 2130772260;
        public static final int textColorDefault = 2130772371;
        public static final int textColorSelected = 2130772372;
        public static final int titleWidth = 2130772373;
        public static final int titleHeight = 2130772374;
        public static final int titleSpace = 2130772375;
        public static final int textSize = 2130772376;
        public static final int dividerHeight = 2130772377;
        public static final int durationScroll = 2130772378;
        public static final int durationLarge = 2130772382;
        public static final int durationSmall = 2130772383;
        public static final int cursorWidth = 2130772385;
        public static final int cursorHeight = 2130772386;
        public static final int cursorMarginLeft = 2130772387;
        public static final int cursorMarginTop = 2130772388;
        public static final int cursorMarginRight = 2130772389;
        public static final int cursorMarginBottom = 2130772390;
        public static final int animationType = 2130772381;
        public static final int isReflect = 2130772396;
        public static final int isShape = 2130772397;
        public static final int reflect_height = 2130772398;
        public static final int radius = 2130772399;
    }

    public static final class dimen {
        public static final int fading_edge = 2131296395;
        public static final int activity_horizontal_margin = 2131296300;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837683;
    }

    public static final class id {
        public static final int title_tv = 2131624534;
        public static final int DEFAULT = 2131624045;
        public static final int icon = 2131624058;
        public static final int TOP_LEFT = 2131624034;
        public static final int TOP_RIGHT = 2131624035;
        public static final int BOTTOM_LEFT = 2131624032;
        public static final int BOTTOM_RIGHT = 2131624033;
        public static final int TRANSLATE = 2131624046;
        public static final int softKeyboardView = 2131624566;
        public static final int popup_keyboardview = 2131624567;
    }

    public static final class layout {
        public static final int softkey_layout_view = 2130968729;
        public static final int list_menu_item_icon = 2130968703;
        public static final int list_menu_item_layout = 2130968704;
        public static final int tabhost_title_head = 2130968732;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361804;
        public static final int AppTheme = 2131361959;
    }

    public static final class string {
        public static final int app_name = 2131230766;
        public static final int nav_tab_focus_ttf = 2131230880;
        public static final int nav_tab_normal_ttf = 2131230881;
        public static final int enter_text = 2131230748;
        public static final int enter_go = 2131230744;
        public static final int enter_send = 2131230747;
        public static final int enter_next = 2131230746;
        public static final int enter_mulit_line_text = 2131230745;
        public static final int fzlt_cu_hei = 2131230816;
        public static final int fzlt_zhun_hei = 2131230817;
    }
}
