package neonblue.app.fun.girlact;

public final class R {
    public static final class attr {
        public static final int centered=0x7f010004;
        public static final int fillColor=0x7f010005;
        public static final int orientation=0x7f010006;
        public static final int radius=0x7f010007;
        public static final int snap=0x7f010008;
        public static final int strokeColor=0x7f010009;
        public static final int strokeWidth=0x7f01000a;
        public static final int clipPadding=0x7f01000b;
        public static final int footerColor=0x7f01000c;
        public static final int footerLineHeight=0x7f01000d;
        public static final int footerIndicatorStyle=0x7f01000e;
        public static final int footerIndicatorHeight=0x7f01000f;
        public static final int footerIndicatorUnderlinePadding=0x7f010010;
        public static final int footerPadding=0x7f010011;
        public static final int selectedColor=0x7f010012;
        public static final int selectedBold=0x7f010013;
        public static final int textColor=0x7f010014;
        public static final int textSize=0x7f010015;
        public static final int titlePadding=0x7f010016;
        public static final int topPadding=0x7f010017;
        public static final int vpiCirclePageIndicatorStyle=0x7f010000;
        public static final int vpiTitlePageIndicatorStyle=0x7f010001;
        public static final int vpiTabPageIndicatorStyle=0x7f010002;
        public static final int vpiTabTextStyle=0x7f010003;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f060000;
        public static final int default_circle_indicator_snap=0x7f060001;
        public static final int default_title_indicator_selected_bold=0x7f060002;
    }
    public static final class color {
        public static final int default_circle_indicator_fill_color=0x7f050008;
        public static final int default_circle_indicator_stroke_color=0x7f050009;
        public static final int default_title_indicator_footer_color=0x7f05000a;
        public static final int default_title_indicator_selected_color=0x7f05000b;
        public static final int default_title_indicator_text_color=0x7f05000c;
        public static final int dialogSet=0x7f05000d;
        public static final int girlselect_TR=0x7f05000e;
        public static final int vpi__background_holo_dark=0x7f050000;
        public static final int vpi__background_holo_light=0x7f050001;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f050004;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f050005;
        public static final int vpi__bright_foreground_holo_dark=0x7f050002;
        public static final int vpi__bright_foreground_holo_light=0x7f050003;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f050006;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f050007;
        public static final int vpi__dark_theme=0x7f05000f;
        public static final int vpi__light_theme=0x7f050010;
    }
    public static final class dimen {
        public static final int default_circle_indicator_radius=0x7f080000;
        public static final int default_circle_indicator_stroke_width=0x7f080001;
        public static final int default_title_indicator_clip_padding=0x7f080002;
        public static final int default_title_indicator_footer_indicator_height=0x7f080004;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f080005;
        public static final int default_title_indicator_footer_line_height=0x7f080003;
        public static final int default_title_indicator_footer_padding=0x7f080006;
        public static final int default_title_indicator_text_size=0x7f080007;
        public static final int default_title_indicator_title_padding=0x7f080008;
        public static final int default_title_indicator_top_padding=0x7f080009;
    }
    public static final class drawable {
        public static final int b_tab_menu01=0x7f020000;
        public static final int b_tab_menu01_ov=0x7f020001;
        public static final int b_tab_menu02=0x7f020002;
        public static final int b_tab_menu02_ov=0x7f020003;
        public static final int b_tab_menu03=0x7f020004;
        public static final int b_tab_menu03_ov=0x7f020005;
        public static final int b_tab_menu04=0x7f020006;
        public static final int b_tab_menu04_ov=0x7f020007;
        public static final int back_img=0x7f020008;
        public static final int back_next=0x7f020009;
        public static final int back_prev=0x7f02000a;
        public static final int bg_02=0x7f02000b;
        public static final int bg_03=0x7f02000c;
        public static final int btn_card=0x7f02000d;
        public static final int btn_card_ov=0x7f02000e;
        public static final int btn_cyworld=0x7f02000f;
        public static final int btn_cyworld_ov=0x7f020010;
        public static final int btn_facebook=0x7f020011;
        public static final int btn_facebook_ov=0x7f020012;
        public static final int btn_fancafe=0x7f020013;
        public static final int btn_fancafe_ov=0x7f020014;
        public static final int btn_favor=0x7f020015;
        public static final int btn_favor_del=0x7f020016;
        public static final int btn_favor_del_ov=0x7f020017;
        public static final int btn_favor_ov=0x7f020018;
        public static final int btn_home_back=0x7f020019;
        public static final int btn_home_back_ov=0x7f02001a;
        public static final int btn_menu_view=0x7f02001b;
        public static final int btn_menu_view_ov=0x7f02001c;
        public static final int btn_metoday=0x7f02001d;
        public static final int btn_metoday_ov=0x7f02001e;
        public static final int btn_next=0x7f02001f;
        public static final int btn_next_ov=0x7f020020;
        public static final int btn_prev=0x7f020021;
        public static final int btn_prev_ov=0x7f020022;
        public static final int btn_screen=0x7f020023;
        public static final int btn_screen_ov=0x7f020024;
        public static final int btn_search=0x7f020025;
        public static final int btn_search_ov=0x7f020026;
        public static final int btn_twitter=0x7f020027;
        public static final int btn_twitter_ov=0x7f020028;
        public static final int btn_write=0x7f020029;
        public static final int btn_write_ov=0x7f02002a;
        public static final int btn_yozm=0x7f02002b;
        public static final int btn_yozm_ov=0x7f02002c;
        public static final int cbox=0x7f02002d;
        public static final int ccbox=0x7f02002e;
        public static final int chat_back=0x7f02002f;
        public static final int detail_tab01=0x7f020030;
        public static final int detail_tab02=0x7f020031;
        public static final int detail_tab03=0x7f020032;
        public static final int ic_launcher=0x7f020033;
        public static final int ico01=0x7f020034;
        public static final int ico_arrow=0x7f020035;
        public static final int ico_list=0x7f020036;
        public static final int ico_talk=0x7f020037;
        public static final int ico_top50=0x7f020038;
        public static final int imageloading=0x7f020039;
        public static final int imgbtn_back=0x7f02003a;
        public static final int imgbtn_card=0x7f02003b;
        public static final int imgbtn_cyworld=0x7f02003c;
        public static final int imgbtn_facebook=0x7f02003d;
        public static final int imgbtn_fan=0x7f02003e;
        public static final int imgbtn_fav=0x7f02003f;
        public static final int imgbtn_fav_del=0x7f020040;
        public static final int imgbtn_metoday=0x7f020041;
        public static final int imgbtn_next=0x7f020042;
        public static final int imgbtn_prev=0x7f020043;
        public static final int imgbtn_save=0x7f020044;
        public static final int imgbtn_screen=0x7f020045;
        public static final int imgbtn_search=0x7f020046;
        public static final int imgbtn_twitter=0x7f020047;
        public static final int imgbtn_yozm=0x7f020048;
        public static final int info_back=0x7f020049;
        public static final int inputbox2=0x7f02004a;
        public static final int line01=0x7f02004b;
        public static final int line_back=0x7f02004c;
        public static final int line_back2=0x7f02004d;
        public static final int list_girl_selected_1=0x7f02004e;
        public static final int main_back=0x7f02004f;
        public static final int main_tab01=0x7f020050;
        public static final int main_tab02=0x7f020051;
        public static final int main_tab03=0x7f020052;
        public static final int main_tab04=0x7f020053;
        public static final int menu_back=0x7f020054;
        public static final int menu_verline=0x7f020055;
        public static final int png_next=0x7f020056;
        public static final int png_prev=0x7f020057;
        public static final int ranking_01=0x7f020058;
        public static final int ranking_02=0x7f020059;
        public static final int ranking_top=0x7f02005a;
        public static final int searchbar=0x7f02005b;
        public static final int tab_menu01=0x7f02005c;
        public static final int tab_menu01_ov=0x7f02005d;
        public static final int tab_menu02=0x7f02005e;
        public static final int tab_menu02_ov=0x7f02005f;
        public static final int tab_menu03=0x7f020060;
        public static final int tab_menu03_ov=0x7f020061;
        public static final int top_back=0x7f020062;
        public static final int top_tap2_back=0x7f020063;
        public static final int top_tap_back=0x7f020064;
        public static final int vpi__tab_indicator=0x7f020065;
        public static final int vpi__tab_selected_focused_holo=0x7f020066;
        public static final int vpi__tab_selected_holo=0x7f020067;
        public static final int vpi__tab_selected_pressed_holo=0x7f020068;
        public static final int vpi__tab_unselected_focused_holo=0x7f020069;
        public static final int vpi__tab_unselected_holo=0x7f02006a;
        public static final int vpi__tab_unselected_pressed_holo=0x7f02006b;
        public static final int womans_ico=0x7f02006c;
        public static final int girlselect_bg=0x7f02006d;
        public static final int girlselect_bg_ov=0x7f02006e;
    }
    public static final class id {
        public static final int EditText01=0x7f040039;
        public static final int Lay_Content=0x7f040013;
        public static final int Lay_title=0x7f040011;
        public static final int LinearLayout01=0x7f040023;
        public static final int LinearLayout02=0x7f04003e;
        public static final int adLayout=0x7f04000b;
        public static final int bottom_progress=0x7f04000a;
        public static final int btnBack=0x7f04003d;
        public static final int btnNext=0x7f04003c;
        public static final int btnPre=0x7f04003a;
        public static final int btnSave=0x7f04000f;
        public static final int btnSearch=0x7f040038;
        public static final int btnWallpaper=0x7f040026;
        public static final int btndel=0x7f04003b;
        public static final int btnsave=0x7f04002c;
        public static final int btnshare=0x7f04002d;
        public static final int btnwallpaper=0x7f04002b;
        public static final int comment=0x7f04000e;
        public static final int container=0x7f040009;
        public static final int content=0x7f040028;
        public static final int cyworld=0x7f040036;
        public static final int facebook=0x7f040033;
        public static final int fancafe=0x7f040032;
        public static final int fav=0x7f04002f;
        public static final int handle=0x7f040029;
        public static final int horizontal=0x7f040000;
        public static final int icon=0x7f040015;
        public static final int icon_line=0x7f04001b;
        public static final int image_back=0x7f040014;
        public static final int indicator=0x7f040005;
        public static final int list=0x7f040010;
        public static final int listage=0x7f04002e;
        public static final int menu_image=0x7f04002a;
        public static final int metoday=0x7f040035;
        public static final int moum=0x7f04001e;
        public static final int moum_text=0x7f04001f;
        public static final int myGrid=0x7f04000c;
        public static final int myView1=0x7f040024;
        public static final int next=0x7f040022;
        public static final int none=0x7f040002;
        public static final int pname=0x7f040030;
        public static final int prev=0x7f040021;
        public static final int progress=0x7f040007;
        public static final int rank=0x7f04001c;
        public static final int rank_top=0x7f04001d;
        public static final int scroll_container=0x7f040008;
        public static final int site=0x7f040031;
        public static final int slide=0x7f040027;
        public static final int sublayout=0x7f040025;
        public static final int text=0x7f040016;
        public static final int text1=0x7f04001a;
        public static final int text2=0x7f040017;
        public static final int text3=0x7f040018;
        public static final int textTitle=0x7f040012;
        public static final int top_progress=0x7f040020;
        public static final int triangle=0x7f040003;
        public static final int twitter=0x7f040034;
        public static final int underline=0x7f040004;
        public static final int vertical=0x7f040001;
        public static final int viewpager=0x7f040006;
        public static final int widget39=0x7f04000d;
        public static final int widget46=0x7f040019;
        public static final int yozm=0x7f040037;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f070000;
        public static final int default_title_indicator_footer_indicator_style=0x7f070001;
    }
    public static final class layout {
        public static final int actlist=0x7f030000;
        public static final int bgallery=0x7f030001;
        public static final int gallery=0x7f030002;
        public static final int groupboard=0x7f030003;
        public static final int imgbtn_save=0x7f030004;
        public static final int list_item_act=0x7f030005;
        public static final int list_item_age=0x7f030006;
        public static final int list_item_board=0x7f030007;
        public static final int list_item_fav=0x7f030008;
        public static final int list_item_movie=0x7f030009;
        public static final int list_item_rank=0x7f03000a;
        public static final int listfav=0x7f03000b;
        public static final int listimg=0x7f03000c;
        public static final int main=0x7f03000d;
        public static final int main_tab=0x7f03000e;
        public static final int mylist=0x7f03000f;
        public static final int myview=0x7f030010;
        public static final int myview2=0x7f030011;
        public static final int newlist=0x7f030012;
        public static final int profile=0x7f030013;
        public static final int search=0x7f030014;
        public static final int storage=0x7f030015;
        public static final int tab=0x7f030016;
        public static final int tab_row_item=0x7f030017;
        public static final int tab_row_item2=0x7f030018;
        public static final int vpi__tab=0x7f030019;
    }
    public static final class string {
        public static final int app_name=0x7f0a0001;
        public static final int app_top_title=0x7f0a0002;
        public static final int hello=0x7f0a0000;
    }
    public static final class style {
        public static final int CustomTitlePageIndicator=0x7f090007;
        public static final int TextAppearance_TabPageIndicator=0x7f090006;
        public static final int Theme_PageIndicatorDefaults=0x7f090000;
        public static final int Widget=0x7f090001;
        public static final int Widget_CirclePageIndicator=0x7f090002;
        public static final int Widget_TabPageIndicator=0x7f090004;
        public static final int Widget_TabPageIndicator_Text=0x7f090005;
        public static final int Widget_TitlePageIndicator=0x7f090003;
    }
    public static final class styleable {
        public static final int[] CirclePageIndicator = {
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        public static final int CirclePageIndicator_centered = 0;
        public static final int CirclePageIndicator_fillColor = 1;
        public static final int CirclePageIndicator_orientation = 2;
        public static final int CirclePageIndicator_radius = 3;
        public static final int CirclePageIndicator_snap = 4;
        public static final int CirclePageIndicator_strokeColor = 5;
        public static final int CirclePageIndicator_strokeWidth = 6;
        public static final int[] TitlePageIndicator = {
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017
        };
        public static final int TitlePageIndicator_clipPadding = 0;
        public static final int TitlePageIndicator_footerColor = 1;
        public static final int TitlePageIndicator_footerLineHeight = 2;
        public static final int TitlePageIndicator_footerIndicatorStyle = 3;
        public static final int TitlePageIndicator_footerIndicatorHeight = 4;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
        public static final int TitlePageIndicator_footerPadding = 6;
        public static final int TitlePageIndicator_selectedColor = 7;
        public static final int TitlePageIndicator_selectedBold = 8;
        public static final int TitlePageIndicator_textColor = 9;
        public static final int TitlePageIndicator_textSize = 10;
        public static final int TitlePageIndicator_titlePadding = 11;
        public static final int TitlePageIndicator_topPadding = 12;
        public static final int[] ViewPagerIndicator = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
    }
}
