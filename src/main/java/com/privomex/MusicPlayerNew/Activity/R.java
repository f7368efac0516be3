package com.privomex.MusicPlayerNew.Activity;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int background_fill=0x7f020000;
        public static final int blankscreen=0x7f020001;
        public static final int download=0x7f020002;
        public static final int facebook=0x7f020003;
        public static final int forward=0x7f020004;
        public static final int home_btn1=0x7f020005;
        public static final int home_btn2=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int ic_media_fullscreen_shrink=0x7f020008;
        public static final int ico_fb=0x7f020009;
        public static final int ico_home=0x7f02000a;
        public static final int ico_menus=0x7f02000b;
        public static final int ico_message=0x7f02000c;
        public static final int ico_top=0x7f02000d;
        public static final int ico_twitter=0x7f02000e;
        public static final int ico_youtube=0x7f02000f;
        public static final int img_blankbg=0x7f020010;
        public static final int info=0x7f020011;
        public static final int logo_normal=0x7f020012;
        public static final int pause=0x7f020013;
        public static final int playerplay=0x7f020014;
        public static final int playlist=0x7f020015;
        public static final int previous=0x7f020016;
        public static final int progress=0x7f020017;
        public static final int progress_fill=0x7f020018;
        public static final int repeat=0x7f020019;
        public static final int share=0x7f02001a;
        public static final int share_bg=0x7f02001b;
        public static final int slidercircle=0x7f02001c;
        public static final int splashscreen=0x7f02001d;
        public static final int twitter=0x7f02001e;
        public static final int whatsapp=0x7f02001f;
    }
    public static final class id {
        public static final int action_settings=0x7f080023;
        public static final int albumTitle=0x7f080020;
        public static final int downloadBtn=0x7f08001e;
        public static final int durationTxt=0x7f08001f;
        public static final int exit=0x7f080019;
        public static final int ffwd=0x7f080013;
        public static final int fullscreen=0x7f080010;
        public static final int ico_email=0x7f080006;
        public static final int ico_fb=0x7f080003;
        public static final int ico_home=0x7f080008;
        public static final int ico_menu=0x7f080009;
        public static final int ico_top=0x7f080007;
        public static final int ico_twitter=0x7f080004;
        public static final int ico_youtube=0x7f080005;
        public static final int layout_popup2=0x7f080018;
        public static final int mediacontroller_progress=0x7f08000d;
        public static final int musicfacebook=0x7f08001a;
        public static final int musictwitter=0x7f08001b;
        public static final int musicwhatsapp=0x7f08001c;
        public static final int next=0x7f080014;
        public static final int pause=0x7f080012;
        public static final int playerListView=0x7f080022;
        public static final int playerlogo=0x7f080021;
        public static final int playlist=0x7f080016;
        public static final int prev=0x7f080011;
        public static final int progress=0x7f08000b;
        public static final int repeat=0x7f080017;
        public static final int share=0x7f080015;
        public static final int textTrackTitle=0x7f08000c;
        public static final int textView1=0x7f08001d;
        public static final int time=0x7f08000f;
        public static final int time_current=0x7f08000e;
        public static final int track1=0x7f080002;
        public static final int track2=0x7f080001;
        public static final int videoSurfaceContainer=0x7f080000;
        public static final int webview=0x7f08000a;
    }
    public static final class layout {
        public static final int activity_video_player=0x7f030000;
        public static final int homescreen_layout=0x7f030001;
        public static final int layout_header=0x7f030002;
        public static final int layout_header2=0x7f030003;
        public static final int layout_web=0x7f030004;
        public static final int media_controller=0x7f030005;
        public static final int music_sharing_layout=0x7f030006;
        public static final int pdf_viewer=0x7f030007;
        public static final int player_list_row=0x7f030008;
        public static final int playerlist_layout=0x7f030009;
        public static final int splash_screen=0x7f03000a;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_id=0x7f050004;
        public static final int app_name=0x7f050000;
        public static final int description=0x7f050003;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
