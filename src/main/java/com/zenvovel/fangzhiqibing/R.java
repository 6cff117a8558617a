package com.zenvovel.fangzhiqibing;

public final class R {

    public static final class attr {
        public static final int metaButtonBarButtonStyle = 2130771968;
        public static final int metaButtonBarStyle = 2130771969;
    }

    public static final class color {
        public static final int black_overlay = 2130837504;
        public static final int ic_launcher_background = 2130837505;
    }

    public static final class drawable {
        public static final int adhero_icon = 2130903040;
        public static final int app_banner = 2130903041;
        public static final int app_icon = 2130903042;
        public static final int bkcolor = 2130903043;
        public static final int fun_error_page = 2130903044;
        public static final int fun_error_page_bg = 2130903045;
        public static final int fun_top_bg = 2130903046;
        public static final int fun_top_button_default = 2130903047;
        public static final int fzzhsgdt_icon = 2130903048;
        public static final int notify_panel_notification_icon_bg = 2130903049;
    }

    public static final class id {
        public static final int appIcon = 2130968576;
        public static final int approveCellular = 2130968577;
        public static final int buttonRow = 2130968578;
        public static final int cancelButton = 2130968579;
        public static final int description = 2130968580;
        public static final int downloaderDashboard = 2130968581;
        public static final int downloaderDashboard_1 = 2130968582;
        public static final int fun_error_page_back_game_btn = 2130968583;
        public static final int fun_error_page_btn = 2130968584;
        public static final int fun_error_page_head_relativelayout = 2130968585;
        public static final int fun_error_page_hint_msg_tv = 2130968586;
        public static final int fun_error_page_linearlayout = 2130968587;
        public static final int notificationLayout = 2130968588;
        public static final int pauseButton = 2130968589;
        public static final int progressAsFraction = 2130968590;
        public static final int progressAsPercentage = 2130968591;
        public static final int progressAverageSpeed = 2130968592;
        public static final int progressBar = 2130968593;
        public static final int progressTimeRemaining = 2130968594;
        public static final int progress_bar = 2130968595;
        public static final int resumeOverCellular = 2130968596;
        public static final int splashImage = 2130968597;
        public static final int statusText = 2130968598;
        public static final int status_title = 2130968599;
        public static final int textPausedParagraph1 = 2130968600;
        public static final int textPausedParagraph2 = 2130968601;
        public static final int time_remaining = 2130968602;
        public static final int video_splash_layout = 2130968603;
        public static final int vv_splash = 2130968604;
        public static final int wifiSettingsButton = 2130968605;
    }

    public static final class layout {
        public static final int fun_error_page = 2131034112;
        public static final int main = 2131034113;
        public static final int status_bar_ongoing_event_progress_bar = 2131034114;
        public static final int vedio_splash = 2131034115;
    }

    public static final class mipmap {
        public static final int adhero_icon = 2131099648;
        public static final int adhero_icon_round = 2131099649;
        public static final int app_icon = 2131099650;
        public static final int ic_launcher_background = 2131099651;
        public static final int ic_launcher_foreground = 2131099652;
    }

    public static final class string {
        public static final int FUNCELL_CHANNEL_TEST = 2131165184;
        public static final int FUNCELL_LOGIN_FLAG_TEST = 2131165185;
        public static final int FUNCELL_NOT_LOGIN_FLAG_TEST = 2131165186;
        public static final int app_icon = 2131165187;
        public static final int app_name = 2131165188;
        public static final int dummy_button = 2131165189;
        public static final int dummy_content = 2131165190;
        public static final int funcell_checknetwork = 2131165191;
        public static final int funcell_delaypay = 2131165192;
        public static final int funcell_getorderfail = 2131165193;
        public static final int funcell_networkerror = 2131165194;
        public static final int funcell_pay_maxnum_error = 2131165195;
        public static final int funcell_startpay = 2131165196;
        public static final int funcell_submitfail = 2131165197;
        public static final int funcell_tip = 2131165198;
        public static final int game_view_content_description = 2131165199;
        public static final int kilobytes_per_second = 2131165200;
        public static final int notification_download_complete = 2131165201;
        public static final int notification_download_failed = 2131165202;
        public static final int pushDenied = 2131165203;
        public static final int pushGranted = 2131165204;
        public static final int rationale4NeverAskAgain = 2131165205;
        public static final int rationale4ReqPer = 2131165206;
        public static final int state_completed = 2131165207;
        public static final int state_connecting = 2131165208;
        public static final int state_downloading = 2131165209;
        public static final int state_failed = 2131165210;
        public static final int state_failed_cancelled = 2131165211;
        public static final int state_failed_fetching_url = 2131165212;
        public static final int state_failed_sdcard_full = 2131165213;
        public static final int state_failed_unlicensed = 2131165214;
        public static final int state_fetching_url = 2131165215;
        public static final int state_idle = 2131165216;
        public static final int state_paused_by_request = 2131165217;
        public static final int state_paused_network_setup_failure = 2131165218;
        public static final int state_paused_network_unavailable = 2131165219;
        public static final int state_paused_roaming = 2131165220;
        public static final int state_paused_sdcard_unavailable = 2131165221;
        public static final int state_paused_wifi_disabled = 2131165222;
        public static final int state_paused_wifi_unavailable = 2131165223;
        public static final int state_unknown = 2131165224;
        public static final int text_button_cancel = 2131165225;
        public static final int text_button_cancel_verify = 2131165226;
        public static final int text_button_pause = 2131165227;
        public static final int text_button_resume = 2131165228;
        public static final int text_button_resume_cellular = 2131165229;
        public static final int text_button_wifi_settings = 2131165230;
        public static final int text_paused_cellular = 2131165231;
        public static final int text_paused_cellular_2 = 2131165232;
        public static final int text_validation_complete = 2131165233;
        public static final int text_validation_failed = 2131165234;
        public static final int text_verifying_download = 2131165235;
        public static final int time_remaining = 2131165236;
        public static final int time_remaining_notification = 2131165237;
        public static final int title_activity_unity_launcher = 2131165238;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131230720;
        public static final int FullscreenActionBarStyle = 2131230721;
        public static final int FullscreenTheme = 2131230722;
        public static final int NotificationText = 2131230723;
        public static final int NotificationTextSecondary = 2131230724;
        public static final int NotificationTitle = 2131230725;
        public static final int UnityThemeSelector = 2131230726;
        public static final int UnityThemeSelector_Translucent = 2131230727;
    }

    public static final class xml {
        public static final int network_security_config = 2131361792;
    }

    public static final class styleable {
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static final int[] ButtonBarContainerTheme = {R.attr.metaButtonBarButtonStyle, R.attr.metaButtonBarStyle};
    }
}
