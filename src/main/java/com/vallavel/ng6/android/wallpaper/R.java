package com.vallavel.ng6.android.wallpaper;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int a1=0x7f020000;
        public static final int a10=0x7f020001;
        public static final int a11=0x7f020002;
        public static final int a12=0x7f020003;
        public static final int a13=0x7f020004;
        public static final int a14=0x7f020005;
        public static final int a15=0x7f020006;
        public static final int a16=0x7f020007;
        public static final int a17=0x7f020008;
        public static final int a18=0x7f020009;
        public static final int a19=0x7f02000a;
        public static final int a2=0x7f02000b;
        public static final int a20=0x7f02000c;
        public static final int a3=0x7f02000d;
        public static final int a4=0x7f02000e;
        public static final int a5=0x7f02000f;
        public static final int a6=0x7f020010;
        public static final int a7=0x7f020011;
        public static final int a8=0x7f020012;
        public static final int a9=0x7f020013;
        public static final int appicon=0x7f020014;
        public static final int bulecornerbackground=0x7f020015;
        public static final int camera_crop_height=0x7f020016;
        public static final int camera_crop_width=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int icon=0x7f020019;
        public static final int indicator_autocrop=0x7f02001a;
        public static final int left=0x7f02001b;
        public static final int right=0x7f02001c;
    }
    public static final class id {
        public static final int btnLeft=0x7f05000e;
        public static final int btnMore=0x7f05000d;
        public static final int btnMoreApps=0x7f050005;
        public static final int btnRight=0x7f05000f;
        public static final int btnShare=0x7f050004;
        public static final int btnWallpaper=0x7f05000c;
        public static final int cancelBtn=0x7f050006;
        public static final int discard=0x7f050002;
        public static final int gridView=0x7f05000a;
        public static final int headerLayout=0x7f050009;
        public static final int image=0x7f050000;
        public static final int imageView=0x7f050008;
        public static final int imagezoomComponent=0x7f05000b;
        public static final int photoContainerpopup=0x7f050003;
        public static final int relativeLayout1=0x7f050007;
        public static final int save=0x7f050001;
    }
    public static final class layout {
        public static final int cropimage=0x7f030000;
        public static final int emailphotopopup=0x7f030001;
        public static final int gridviewitem=0x7f030002;
        public static final int maingrid=0x7f030003;
        public static final int pinch=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
