package com.app.bsss_erp;

public final class R {
    private R() {}
    public static final class mipmap {
        public static int ic_channel=2131558400;
        public static int ic_channel_foreground=2131558401;
        public static int ic_launcher=2131558402;
        public static int ic_launcher_background=2131558403;
        public static int ic_launcher_foreground=2131558404;
        public static int ic_launcher_round=2131558405;
        private mipmap() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin=2131099729;
        public static int activity_vertical_margin=2131099730;
        public static int headerTextSize=2131099797;
        public static int loginCardRadius=2131099808;
        public static int loginViewsMargin=2131099809;
        public static int newsMoreTextSize=2131100405;
        public static int signup_text_margin_top=2131100421;
        private dimen() {}
    }

    public static final class id {
        public static int Continue_button=2131230724;
        public static int answer_radio_group=2131230801;
        public static int cancel_button=2131230825;
        public static int cirLoginButton=2131230838;
        public static int content_dashboard=2131230852;
        public static int coordinatorLayout=2131230856;
        public static int dwebview=2131230894;
        public static int editTextPassword=2131230900;
        public static int editUserID=2131230901;
        public static int forgotpassword=2131230926;
        public static int icon=2131230944;
        public static int imageView=2131230951;
        public static int include=2131230953;
        public static int intructionText=2131230957;
        public static int linear_layout=2131230973;
        public static int message=2131231002;
        public static int no_radio_button=2131231048;
        public static int ok_button=2131231056;
        public static int progressBar=2131231077;
        public static int swiperefresh=2131231165;
        public static int textInputEmail=2131231183;
        public static int textInputPassword=2131231184;
        public static int title=2131231199;
        public static int yes_radio_button=2131231238;
        private id() {}
    }

    public static final class drawable {
        public static int applogo=2131165304;
        public static int empiocn=2131165339;
        public static int empiocnuncheck=2131165340;
        public static int gradients=2131165343;
        public static int ic_launcher_background=2131165348;
        public static int ic_launcher_foreground=2131165349;
        public static int iconmanagementbtn=2131165358;
        public static int iconstudentbtn=2131165359;
        public static int loader=2131165360;
        public static int login_bk=2131165361;
        public static int login_button_bk=2131165362;
        public static int logo=2131165363;
        public static int management=2131165375;
        public static int managementuncheck=2131165376;
        public static int progressicon=2131165437;
        public static int splash_screen_background=2131165438;
        public static int student=2131165439;
        public static int student1=2131165440;
        public static int student1uncheck=2131165441;
        public static int studentuncheck=2131165442;
        private drawable() {}
    }

    public static final class xml {
        public static int backup_rules=2131951616;
        public static int data_extraction_rules=2131951617;
        private xml() {}
    }

    public static final class layout {
        public static int activity_ask_choice=2131427356;
        public static int activity_issue=2131427357;
        public static int activity_login=2131427358;
        public static int activity_main=2131427359;
        public static int activity_splash=2131427360;
        public static int activity_url=2131427361;
        public static int activity_web=2131427362;
        public static int content_dashboard=2131427363;
        public static int custom_dialog=2131427364;
        public static int layout_login=2131427380;
        public static int notification=2131427432;
        private layout() {}
    }

    public static final class color {
        public static int black=2131034145;
        public static int blue_c1=2131034146;
        public static int ic_channel_background=2131034218;
        public static int ic_launcher_background=2131034219;
        public static int loginBkColor=2131034220;
        public static int primaryTextColor=2131034846;
        public static int purple_200=2131034855;
        public static int purple_500=2131034856;
        public static int purple_700=2131034857;
        public static int teal_200=2131034870;
        public static int teal_700=2131034871;
        public static int transparent=2131034874;
        public static int white=2131034875;
        public static int whiteCardColor=2131034876;
        public static int whiteTextColor=2131034877;
        private color() {}
    }

    public static final class style {
        public static int AppTheme_AppBarOverlay=2131820553;
        public static int AppTheme_PopupOverlay=2131820554;
        public static int MyThem=2131820850;
        public static int SplashScreenTheme=2131820941;
        public static int Theme_BSSSMIS=2131821084;
        public static int headerText=2131821651;
        public static int linearParent=2131821652;
        public static int loginButton=2131821653;
        public static int loginCard=2131821654;
        public static int loginHeader=2131821655;
        public static int loginParent=2131821656;
        public static int modifiedEditText=2131821657;
        public static int parent=2131821658;
        public static int viewParent=2131821659;
        private style() {}
    }

    public static final class string {
        public static int Forgotpswd=2131755008;
        public static int Next=2131755009;
        public static int action_sign_in=2131755037;
        public static int action_sign_in_short=2131755038;
        public static int app_name=2131755040;
        public static int default_web_client_id=2131755070;
        public static int gcm_defaultSenderId=2131755077;
        public static int google_api_key=2131755078;
        public static int google_app_id=2131755079;
        public static int google_crash_reporting_api_key=2131755080;
        public static int google_storage_bucket=2131755081;
        public static int invalid_password=2131755084;
        public static int invalid_username=2131755085;
        public static int login_email_hint=2131755087;
        public static int login_failed=2131755088;
        public static int login_mobile_number_hint=2131755089;
        public static int login_name_hint=2131755090;
        public static int login_password_hint=2131755091;
        public static int login_signup_hint=2131755092;
        public static int project_id=2131755197;
        public static int prompt_email=2131755198;
        public static int prompt_password=2131755199;
        public static int register=2131755200;
        public static int signup_login_hint=2131755207;
        public static int title_activity_login=2131755209;
        public static int welcome=2131755210;
        private string() {}
    }

}
