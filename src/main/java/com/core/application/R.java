package com.core.application;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int indicatorFillColor = 2130903524;
        public static final int indicatorMargin = 2130903526;
        public static final int indicatorSelectedColor = 2130903527;
        public static final int indicatorSelectedDrawable = 2130903528;
        public static final int indicatorSize = 2130903529;
        public static final int indicatorStrokeColor = 2130903530;
        public static final int indicatorUnSelectedDrawable = 2130903531;
        public static final int leftText = 2130903642;
        public static final int middleText = 2130903721;
        public static final int rightText = 2130903838;
        public static final int setSelected = 2130903857;

        private attr() {
        }
    }

    public static final class color {
        public static final int alto = 2131034139;
        public static final int black = 2131034146;
        public static final int bookmark_back = 2131034147;
        public static final int bookmark_toggle_back = 2131034148;
        public static final int colorAccent = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimaryDark = 2131034164;
        public static final int dew_alpha_90 = 2131034203;
        public static final int gray_line = 2131034212;
        public static final int gray_text = 2131034213;
        public static final int indicatorFill = 2131034216;
        public static final int indicatorSelected = 2131034217;
        public static final int indicatorStroke = 2131034218;
        public static final int indicator_un_selected_color = 2131034219;
        public static final int main_color = 2131034538;
        public static final int main_green_gradient_end_color = 2131034539;
        public static final int main_green_gradient_start_color = 2131034540;
        public static final int mine_shaft = 2131034645;
        public static final int sinbad_alpha_60 = 2131034714;
        public static final int text_color = 2131034724;
        public static final int white = 2131034727;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_extra_large_margin = 2131099730;
        public static final int activity_extra_large_text_size = 2131099731;
        public static final int activity_extra_small_margin = 2131099732;
        public static final int activity_extra_small_size = 2131099733;
        public static final int activity_horizontal_margin = 2131099734;
        public static final int activity_large_margin = 2131099735;
        public static final int activity_large_text_size = 2131099736;
        public static final int activity_medium_margin = 2131099737;
        public static final int activity_medium_text_size = 2131099738;
        public static final int activity_small_margin = 2131099739;
        public static final int activity_small_text_size = 2131099740;
        public static final int activity_vertical_margin = 2131099741;
        public static final int fab_margin = 2131099806;
        public static final int fake_pev_next_height = 2131099807;
        public static final int footer_layout_height = 2131099811;
        public static final int indicator_margin = 2131099819;
        public static final int indicator_size = 2131099820;
        public static final int measure_32 = 2131100023;
        public static final int nav_header_height = 2131100218;
        public static final int nav_header_vertical_spacing = 2131100219;
        public static final int next_prev_layout_width = 2131100220;
        public static final int spacing_1_5 = 2131100237;
        public static final int spacing_2 = 2131100238;
        public static final int toggle_button_bottom = 2131100252;
        public static final int toggle_button_corners = 2131100253;
        public static final int toggle_button_top = 2131100254;
        public static final int toggle_height = 2131100255;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_toggle_selector = 2131165272;
        public static final int background_toggle_shape = 2131165273;
        public static final int book_icon = 2131165274;
        public static final int boovkmark_background_drawable = 2131165275;
        public static final int brand_gradient = 2131165276;
        public static final int btnbookmark_filled = 2131165285;
        public static final int chapter_icon = 2131165286;
        public static final int dialog_background = 2131165292;
        public static final int helix_logo = 2131165293;
        public static final int hint = 2131165294;
        public static final int ic_bookmark = 2131165295;
        public static final int ic_launcher = 2131165298;
        public static final int ic_launcher_background = 2131165299;
        public static final int ic_launcher_foreground = 2131165300;
        public static final int ic_logo = 2131165301;
        public static final int ic_lowercase = 2131165302;
        public static final int ic_menu = 2131165306;
        public static final int ic_menu_camera = 2131165307;
        public static final int ic_menu_gallery = 2131165308;
        public static final int ic_menu_manage = 2131165309;
        public static final int ic_menu_send = 2131165310;
        public static final int ic_menu_share = 2131165311;
        public static final int ic_menu_slideshow = 2131165312;
        public static final int ic_night = 2131165317;
        public static final int ic_night1 = 2131165318;
        public static final int ic_night2 = 2131165319;
        public static final int ic_selected = 2131165320;
        public static final int ic_sun = 2131165321;
        public static final int ic_sun1 = 2131165322;
        public static final int ic_sun2 = 2131165323;
        public static final int ic_uppercase = 2131165324;
        public static final int icon1 = 2131165325;
        public static final int icon2 = 2131165326;
        public static final int icon3 = 2131165327;
        public static final int icon4 = 2131165328;
        public static final int icon5 = 2131165329;
        public static final int img_name = 2131165330;
        public static final int indicator_selected_drawable = 2131165331;
        public static final int indicator_un_selected_drawable = 2131165332;
        public static final int spin_animation = 2131165374;
        public static final int spin_animation_revers = 2131165375;
        public static final int splash = 2131165376;
        public static final int splash_launcher = 2131165377;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actions_group = 2131230786;
        public static final int activity_splash = 2131230788;
        public static final int bookmark_toggle = 2131230809;
        public static final int chapets = 2131230821;
        public static final int chapter_icon = 2131230822;
        public static final int chapter_name = 2131230823;
        public static final int chapter_recycle = 2131230824;
        public static final int current = 2131230849;
        public static final int empty_text = 2131230887;
        public static final int font_decrease = 2131230908;
        public static final int home_pager = 2131230925;
        public static final int home_root = 2131230926;
        public static final int image_mode = 2131230934;
        public static final int item_scroll = 2131230940;
        public static final int leftButton = 2131230947;
        public static final int main_container = 2131230956;
        public static final int main_footer_layout = 2131230957;
        public static final int main_page_bookmark = 2131230958;
        public static final int main_page_font_increase = 2131230959;
        public static final int main_page_number = 2131230960;
        public static final int mode_icon = 2131230985;
        public static final int page_bookmark = 2131231038;
        public static final int page_number = 2131231039;
        public static final int page_title = 2131231040;
        public static final int pager_indicator = 2131231041;
        public static final int rightButton = 2131231062;
        public static final int rootLayout = 2131231066;
        public static final int selected = 2131231091;
        public static final int separator_view = 2131231093;
        public static final int some_id = 2131231107;
        public static final int splash_screen = 2131231110;
        public static final int webView = 2131231192;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int chapter_item_view = 2131427357;
        public static final int fragment_blank = 2131427374;
        public static final int fragment_book_mark = 2131427375;
        public static final int fragment_home = 2131427376;
        public static final int home_content = 2131427377;
        public static final int layout_toggle = 2131427378;
        public static final int lessonse_item = 2131427379;
        public static final int splash_screen = 2131427438;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int book_icon = 2131492864;
        public static final int ic_launcher = 2131492865;
        public static final int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about = 2131623963;
        public static final int action_settings = 2131623964;
        public static final int app_name = 2131623966;
        public static final int bookmark = 2131623968;
        public static final int chapters = 2131623971;
        public static final int drawer_close = 2131623977;
        public static final int drawer_open = 2131623978;
        public static final int hello_blank_fragment = 2131623983;
        public static final int navigation_drawer_close = 2131624061;
        public static final int navigation_drawer_open = 2131624062;
        public static final int no_bookmarks = 2131624063;
        public static final int page_number_of = 2131624064;
        public static final int page_of = 2131624065;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131689480;
        public static final int AppTheme_AppBarOverlay = 2131689481;
        public static final int AppTheme_NoActionBar = 2131689482;
        public static final int AppTheme_PopupOverlay = 2131689483;
        public static final int Theme_BaseAplication = 2131690004;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] OverflowPagerIndicator = new int[]{
                2130903524,
                2130903526,
                2130903527,
                2130903528,
                2130903529,
                2130903530,
                2130903531,
        };
        public static final int[] ToggleButton = new int[]{
                2130903642,
                2130903721,
                2130903838,
                2130903857,
        };
        public static final int OverflowPagerIndicator_indicatorFillColor = 0;
        public static final int OverflowPagerIndicator_indicatorMargin = 1;
        public static final int OverflowPagerIndicator_indicatorSelectedColor = 2;
        public static final int OverflowPagerIndicator_indicatorSelectedDrawable = 3;
        public static final int OverflowPagerIndicator_indicatorSize = 4;
        public static final int OverflowPagerIndicator_indicatorStrokeColor = 5;
        public static final int OverflowPagerIndicator_indicatorUnSelectedDrawable = 6;
        public static final int ToggleButton_leftText = 0;
        public static final int ToggleButton_middleText = 1;
        public static final int ToggleButton_rightText = 2;
        public static final int ToggleButton_setSelected = 3;

        private styleable() {
        }
    }
}
