package com.beldanix.airlauncher;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int LightBlue=0x7f060000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int alback=0x7f020001;
        public static final int btnblue=0x7f020002;
        public static final int buttonbackground=0x7f020003;
        public static final int buttonorange=0x7f020004;
        public static final int buttonstyle=0x7f020005;
        public static final int green=0x7f020006;
        public static final int greenbutton=0x7f020007;
        public static final int grey=0x7f020008;
        public static final int guide=0x7f020009;
        public static final int ic_action_search=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int iphonehand=0x7f02000c;
        public static final int launchr=0x7f02000d;
        public static final int nfc=0x7f02000e;
        public static final int pagebk=0x7f02000f;
        public static final int purple=0x7f020010;
        public static final int screenbackground=0x7f020011;
        public static final int thumbnails=0x7f020012;
        public static final int yellow=0x7f020013;
    }
    public static final class id {
        public static final int Linearlayout1=0x7f080023;
        public static final int Linearlayout2=0x7f080024;
        public static final int TextView01=0x7f080001;
        public static final int TextView02=0x7f080006;
        public static final int TextView11=0x7f080002;
        public static final int TextView22=0x7f080037;
        public static final int buttonAbout=0x7f080036;
        public static final int buttonClear=0x7f080026;
        public static final int buttonDrawingScreen=0x7f080034;
        public static final int buttonGetList=0x7f080027;
        public static final int buttonGuide=0x7f080033;
        public static final int buttonSave=0x7f080025;
        public static final int buttonThumbnails=0x7f080035;
        public static final int imageView1=0x7f080018;
        public static final int imageView11=0x7f080000;
        public static final int imageView2=0x7f080019;
        public static final int imageViewDialog=0x7f080032;
        public static final int listView1=0x7f080021;
        public static final int listViewChars=0x7f080030;
        public static final int menu_about=0x7f08003d;
        public static final int rellayout=0x7f080022;
        public static final int tableLayout1=0x7f080028;
        public static final int tableRow1=0x7f080008;
        public static final int tableRow10=0x7f080015;
        public static final int tableRow11=0x7f08001a;
        public static final int tableRow12=0x7f08001c;
        public static final int tableRow13=0x7f08001e;
        public static final int tableRow2=0x7f080017;
        public static final int tableRow3=0x7f080009;
        public static final int tableRow4=0x7f080029;
        public static final int tableRow5=0x7f08000b;
        public static final int tableRow6=0x7f08000d;
        public static final int tableRow7=0x7f08000f;
        public static final int tableRow7_1=0x7f08002a;
        public static final int tableRow7_2=0x7f08002c;
        public static final int tableRow8=0x7f080011;
        public static final int tableRow9=0x7f080013;
        public static final int tableRowVideo=0x7f08001f;
        public static final int tablelayoutTMP=0x7f08003c;
        public static final int textView1=0x7f080005;
        public static final int textView10=0x7f08001d;
        public static final int textView11=0x7f080003;
        public static final int textView12=0x7f08002e;
        public static final int textView13=0x7f08002f;
        public static final int textView2=0x7f08000a;
        public static final int textView22=0x7f080004;
        public static final int textView3=0x7f08000c;
        public static final int textView4=0x7f08000e;
        public static final int textView5=0x7f080010;
        public static final int textView6=0x7f080012;
        public static final int textView7=0x7f080014;
        public static final int textView8=0x7f080016;
        public static final int textView8_1=0x7f08002b;
        public static final int textView8_2=0x7f08002d;
        public static final int textView9=0x7f08001b;
        public static final int textViewImageDialogName=0x7f080031;
        public static final int textViewNoPatternMessage=0x7f080038;
        public static final int textViewVideo=0x7f080020;
        public static final int thumbnaiImageView1=0x7f08003a;
        public static final int thumbnaiListView1=0x7f080039;
        public static final int thumbnaiTextView1=0x7f08003b;
        public static final int tl1=0x7f080007;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_air_launcher=0x7f030001;
        public static final int applistdisp=0x7f030002;
        public static final int buttonstyle=0x7f030003;
        public static final int canvasbtn_layout=0x7f030004;
        public static final int changelogdetails=0x7f030005;
        public static final int choosechar=0x7f030006;
        public static final int imagedialog=0x7f030007;
        public static final int menuscreen=0x7f030008;
        public static final int splashscreen=0x7f030009;
        public static final int thumbnailistview=0x7f03000a;
        public static final int thumbnaillayout=0x7f03000b;
        public static final int tmpdispxml=0x7f03000c;
    }
    public static final class menu {
        public static final int activity_air_launcher=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int cpyrt=0x7f040004;
        public static final int hello_world=0x7f040001;
        public static final int menu_about=0x7f040002;
        public static final int title_activity_air_launcher=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
