package com.example.newvolumebooster;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 2131034145;
        public static final int bottom_nav_gradient_tint = 2131034146;
        public static final int darkGray = 2131034180;
        public static final int gray = 2131034228;
        public static final int ic_launcher_background = 2131034231;
        public static final int lightBlack = 2131034232;
        public static final int lightWhite = 2131034233;
        public static final int rippleColorOnPrimary = 2131034726;
        public static final int shimmerColor = 2131034734;
        public static final int textColorSecondary = 2131034746;
        public static final int theme1BottomNavIconTint = 2131034747;
        public static final int theme1CardBgColor = 2131034748;
        public static final int theme1FgColor = 2131034749;
        public static final int theme1ScreenBgColor = 2131034750;
        public static final int theme1_bottom_nav_color_selector = 2131034751;
        public static final int theme2BottomNavIconTint = 2131034752;
        public static final int theme2CardBgColor = 2131034753;
        public static final int theme2FgColor = 2131034754;
        public static final int theme2ScreenBgColor = 2131034755;
        public static final int theme2_bottom_nav_color_selector = 2131034756;
        public static final int theme3BottomNavIconTint = 2131034757;
        public static final int theme3CardBgColor = 2131034758;
        public static final int theme3FgColor = 2131034759;
        public static final int theme3ScreenBgColor = 2131034760;
        public static final int theme3_bottom_nav_color_selector = 2131034761;
        public static final int theme4BottomNavIconTint = 2131034762;
        public static final int theme4CardBgColor = 2131034763;
        public static final int theme4FgColor = 2131034764;
        public static final int theme4ScreenBgColor = 2131034765;
        public static final int theme4_bottom_nav_color_selector = 2131034766;
        public static final int theme5BottomNavIconTint = 2131034767;
        public static final int theme5CardBgColor = 2131034768;
        public static final int theme5FgColor = 2131034769;
        public static final int theme5ScreenBgColor = 2131034770;
        public static final int theme5_bottom_nav_color_selector = 2131034771;
        public static final int theme5_bottom_nav_text_color_selector = 2131034772;
        public static final int white = 2131034775;
        public static final int yellowColor = 2131034776;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131100390;
        public static final int activity_vertical_margin = 2131100391;
        public static final int progressBarSize = 2131100881;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ad_button_bg_drawable = 2131165394;
        public static final int app_icon = 2131165397;
        public static final int bottom_nav_gradient_drawable = 2131165405;
        public static final int bottom_sheet_dialog_bg = 2131165406;
        public static final int dialog_bg = 2131165442;
        public static final int dialog_negative_button_drawable = 2131165443;
        public static final int dialog_positive_button_drawable = 2131165444;
        public static final int edt_txt_bg = 2131165446;
        public static final int ic_app_icon = 2131165455;
        public static final int ic_app_themes = 2131165456;
        public static final int ic_back = 2131165457;
        public static final int ic_box_shadow = 2131165458;
        public static final int ic_box_shadow2 = 2131165459;
        public static final int ic_box_shadow3 = 2131165460;
        public static final int ic_box_shadow4 = 2131165461;
        public static final int ic_box_shadow5 = 2131165462;
        public static final int ic_box_without_shadow = 2131165463;
        public static final int ic_box_without_shadow2 = 2131165464;
        public static final int ic_box_without_shadow3 = 2131165465;
        public static final int ic_box_without_shadow4 = 2131165466;
        public static final int ic_box_without_shadow5 = 2131165467;
        public static final int ic_button_bg_colors = 2131165468;
        public static final int ic_dashboard_black_24dp = 2131165472;
        public static final int ic_delete_option = 2131165473;
        public static final int ic_home_black_24dp = 2131165475;
        public static final int ic_knob_large = 2131165477;
        public static final int ic_knob_large2 = 2131165478;
        public static final int ic_knob_large3 = 2131165479;
        public static final int ic_knob_large4 = 2131165480;
        public static final int ic_knob_large5 = 2131165481;
        public static final int ic_launcher_foreground = 2131165485;
        public static final int ic_main_next = 2131165489;
        public static final int ic_main_next2 = 2131165490;
        public static final int ic_main_next3 = 2131165491;
        public static final int ic_main_next4 = 2131165492;
        public static final int ic_main_next5 = 2131165493;
        public static final int ic_main_pause = 2131165494;
        public static final int ic_main_pause2 = 2131165495;
        public static final int ic_main_pause3 = 2131165496;
        public static final int ic_main_pause4 = 2131165497;
        public static final int ic_main_pause5 = 2131165498;
        public static final int ic_main_play = 2131165499;
        public static final int ic_main_play2 = 2131165500;
        public static final int ic_main_play3 = 2131165501;
        public static final int ic_main_play4 = 2131165502;
        public static final int ic_main_play5 = 2131165503;
        public static final int ic_main_previous = 2131165504;
        public static final int ic_main_previous2 = 2131165505;
        public static final int ic_main_previous3 = 2131165506;
        public static final int ic_main_previous4 = 2131165507;
        public static final int ic_main_previous5 = 2131165508;
        public static final int ic_monthly_offer = 2131165509;
        public static final int ic_monthly_offer_star = 2131165510;
        public static final int ic_more = 2131165511;
        public static final int ic_more_options = 2131165512;
        public static final int ic_more_options_selected = 2131165513;
        public static final int ic_more_options_selector = 2131165514;
        public static final int ic_next = 2131165519;
        public static final int ic_next2 = 2131165520;
        public static final int ic_next3 = 2131165521;
        public static final int ic_next4 = 2131165522;
        public static final int ic_next5 = 2131165523;
        public static final int ic_notifications_black_24dp = 2131165524;
        public static final int ic_pause = 2131165525;
        public static final int ic_pause2 = 2131165526;
        public static final int ic_pause3 = 2131165527;
        public static final int ic_pause4 = 2131165528;
        public static final int ic_pause5 = 2131165529;
        public static final int ic_pause_small = 2131165530;
        public static final int ic_play = 2131165531;
        public static final int ic_play2 = 2131165532;
        public static final int ic_play3 = 2131165533;
        public static final int ic_play4 = 2131165534;
        public static final int ic_play5 = 2131165535;
        public static final int ic_play_small = 2131165536;
        public static final int ic_playing_placeholder = 2131165537;
        public static final int ic_playing_placeholder2 = 2131165538;
        public static final int ic_playing_placeholder3 = 2131165539;
        public static final int ic_playing_placeholder4 = 2131165540;
        public static final int ic_playing_placeholder5 = 2131165541;
        public static final int ic_playlist = 2131165542;
        public static final int ic_playlist_placeholder = 2131165543;
        public static final int ic_playlist_placeholder2 = 2131165544;
        public static final int ic_playlist_placeholder3 = 2131165545;
        public static final int ic_playlist_placeholder5 = 2131165546;
        public static final int ic_playlist_selected = 2131165547;
        public static final int ic_playlist_selector = 2131165548;
        public static final int ic_previous = 2131165549;
        public static final int ic_previous2 = 2131165550;
        public static final int ic_previous3 = 2131165551;
        public static final int ic_previous4 = 2131165552;
        public static final int ic_previous5 = 2131165553;
        public static final int ic_privacy_policy = 2131165554;
        public static final int ic_radio = 2131165555;
        public static final int ic_radio_selected = 2131165556;
        public static final int ic_rate_us = 2131165557;
        public static final int ic_rate_us_image = 2131165558;
        public static final int ic_refresh = 2131165559;
        public static final int ic_repeat_1 = 2131165560;
        public static final int ic_repeat_disabled = 2131165561;
        public static final int ic_repeat_enabled = 2131165562;
        public static final int ic_search = 2131165565;
        public static final int ic_share = 2131165566;
        public static final int ic_share_option = 2131165567;
        public static final int ic_shuffle = 2131165568;
        public static final int ic_shuffle_disabled = 2131165569;
        public static final int ic_sort = 2131165570;
        public static final int ic_start_button = 2131165571;
        public static final int ic_start_button2 = 2131165572;
        public static final int ic_start_button3 = 2131165573;
        public static final int ic_start_button4 = 2131165574;
        public static final int ic_start_button5 = 2131165575;
        public static final int ic_subscription_ad_free = 2131165576;
        public static final int ic_subscription_bg_image = 2131165577;
        public static final int ic_subscription_image = 2131165578;
        public static final int ic_switch_on2 = 2131165581;
        public static final int ic_tick = 2131165585;
        public static final int ic_vip = 2131165586;
        public static final int ic_virutalizer = 2131165587;
        public static final int ic_virutalizer_selected = 2131165588;
        public static final int ic_virutalizer_selector = 2131165589;
        public static final int ic_volume = 2131165590;
        public static final int ic_volume_screen = 2131165591;
        public static final int ic_volume_selected = 2131165592;
        public static final int ic_volume_selector = 2131165593;
        public static final int music_bg = 2131165623;
        public static final int music_bg3 = 2131165624;
        public static final int music_bg4 = 2131165625;
        public static final int music_bg5 = 2131165626;
        public static final int playlist_bg = 2131165645;
        public static final int ripple_bg = 2131165646;
        public static final int ripple_bg_rectangle = 2131165647;
        public static final int selected_theme_bg = 2131165648;
        public static final int selected_theme_text_bg = 2131165649;
        public static final int setting_button_bg = 2131165650;
        public static final int setting_button_bg2 = 2131165651;
        public static final int spinner_bg = 2131165652;
        public static final int splash_icon = 2131165653;
        public static final int subscription_dialog_bg = 2131165654;
        public static final int subscription_offer_bg = 2131165655;
        public static final int text_view_button_drawable = 2131165658;
        public static final int theme1_thumbnail = 2131165659;
        public static final int theme2_thumbnail = 2131165660;
        public static final int theme3_thumbnail = 2131165661;
        public static final int theme4_thumbnail = 2131165662;
        public static final int theme5_thumbnail = 2131165663;
        public static final int transparent_drawable = 2131165666;
    }

    public static final class font {
        private font() {}

        public static final int lexend_deca_light = 2131230720;
        public static final int lexend_deca_medium = 2131230721;
    }

    public static final class id {
        private id() {}

        public static final int action_refresh = 2131296325;
        public static final int action_search = 2131296326;
        public static final int action_sort = 2131296327;
        public static final int adContainerLarge = 2131296331;
        public static final int adContainerLargeParent = 2131296332;
        public static final int adContainerSmall = 2131296333;
        public static final int adLabel = 2131296334;
        public static final int ad_app_icon = 2131296335;
        public static final int ad_body = 2131296336;
        public static final int ad_call_to_action = 2131296337;
        public static final int ad_headline = 2131296338;
        public static final int ad_media = 2131296339;
        public static final int ad_price = 2131296340;
        public static final int ad_stars = 2131296341;
        public static final int ad_store = 2131296342;
        public static final int bannerContainer = 2131296364;
        public static final int bannerView = 2131296365;
        public static final int btnExit = 2131296386;
        public static final int btnSubmit = 2131296388;
        public static final int button = 2131296390;
        public static final int clAdDetails = 2131296414;
        public static final int clAppThemes = 2131296415;
        public static final int clButtons = 2131296416;
        public static final int clDateModified = 2131296417;
        public static final int clDelete = 2131296418;
        public static final int clDuration = 2131296419;
        public static final int clImage = 2131296420;
        public static final int clItem = 2131296421;
        public static final int clMonthlyOffer = 2131296422;
        public static final int clName = 2131296423;
        public static final int clPrivacyPolicy = 2131296424;
        public static final int clRateUs = 2131296425;
        public static final int clShare = 2131296426;
        public static final int clShareApp = 2131296427;
        public static final int clSize = 2131296428;
        public static final int constraintLayout3 = 2131296439;
        public static final int constraintLayout7 = 2131296440;
        public static final int container = 2131296441;
        public static final int content_title = 2131296444;
        public static final int equalizerFrame = 2131296501;
        public static final int helperView1 = 2131296540;
        public static final int ivAdFree = 2131296562;
        public static final int ivAppIcon = 2131296563;
        public static final int ivAppThemes = 2131296564;
        public static final int ivBack = 2131296565;
        public static final int ivBackgroundImage = 2131296566;
        public static final int ivBg = 2131296567;
        public static final int ivCancel = 2131296568;
        public static final int ivDelete = 2131296569;
        public static final int ivGetStarted = 2131296571;
        public static final int ivImage = 2131296572;
        public static final int ivMore = 2131296573;
        public static final int ivNextTrack = 2131296574;
        public static final int ivPlayPauseTrack = 2131296575;
        public static final int ivPreviousTrack = 2131296576;
        public static final int ivPrivacyPolicy = 2131296577;
        public static final int ivRateUs = 2131296578;
        public static final int ivRepeat = 2131296579;
        public static final int ivShare = 2131296581;
        public static final int ivShareApp = 2131296582;
        public static final int ivShuffle = 2131296583;
        public static final int ivThemeImage = 2131296584;
        public static final int ivTick1 = 2131296585;
        public static final int ivTick2 = 2131296586;
        public static final int ivVip = 2131296587;
        public static final int ivVolume = 2131296588;
        public static final int llAd = 2131296603;
        public static final int llMusic = 2131296604;
        public static final int lottie_left = 2131296614;
        public static final int lottie_right = 2131296615;
        public static final int mobile_navigation = 2131296646;
        public static final int musicLayout = 2131296678;
        public static final int nativeAdView = 2131296679;
        public static final int nav_host_fragment_activity_home = 2131296681;
        public static final int nav_view = 2131296683;
        public static final int navigation_more = 2131296691;
        public static final int navigation_playlist = 2131296692;
        public static final int navigation_vip = 2131296693;
        public static final int navigation_virtualizer = 2131296694;
        public static final int navigation_volume = 2131296695;
        public static final int progressBar = 2131296738;
        public static final int progressbar = 2131296741;
        public static final int rateUsRatingBar = 2131296744;
        public static final int rbDateModified = 2131296746;
        public static final int rbDuration = 2131296747;
        public static final int rbName = 2131296748;
        public static final int rbSize = 2131296749;
        public static final int rvList = 2131296765;
        public static final int rvThemes = 2131296767;
        public static final int sbSeek = 2131296771;
        public static final int sbVolume = 2131296772;
        public static final int selectedView = 2131296797;
        public static final int toolbar = 2131296888;
        public static final int tv100 = 2131296901;
        public static final int tv125 = 2131296902;
        public static final int tv150 = 2131296903;
        public static final int tv175 = 2131296904;
        public static final int tv30 = 2131296905;
        public static final int tv60 = 2131296907;
        public static final int tvAppDesc = 2131296908;
        public static final int tvAppName = 2131296909;
        public static final int tvAppOptionsLabel = 2131296910;
        public static final int tvAppThemes = 2131296911;
        public static final int tvAttribution = 2131296912;
        public static final int tvCancel = 2131296913;
        public static final int tvCurrentSeek = 2131296914;
        public static final int tvDateModified = 2131296915;
        public static final int tvDelete = 2131296916;
        public static final int tvDesc = 2131296917;
        public static final int tvDuration = 2131296918;
        public static final int tvExtraBoostLabel = 2131296919;
        public static final int tvMax = 2131296920;
        public static final int tvMusicArtist = 2131296921;
        public static final int tvMusicTitle = 2131296922;
        public static final int tvMute = 2131296923;
        public static final int tvName = 2131296924;
        public static final int tvOfferPrice1 = 2131296925;
        public static final int tvOfferTitle1 = 2131296926;
        public static final int tvPlaceholder = 2131296927;
        public static final int tvPlayingLabel = 2131296928;
        public static final int tvPrivacyPolicy = 2131296930;
        public static final int tvRateUs = 2131296931;
        public static final int tvSettingLabel = 2131296933;
        public static final int tvShare = 2131296934;
        public static final int tvShareApp = 2131296935;
        public static final int tvSize = 2131296936;
        public static final int tvSubText1 = 2131296937;
        public static final int tvSubText2 = 2131296938;
        public static final int tvThemeLabel = 2131296939;
        public static final int tvTitle = 2131296940;
        public static final int tvTotalDuration = 2131296941;
        public static final int volumeSeekBar = 2131296959;
        public static final int volumeSeekBarKnob = 2131296960;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_home = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_themes = 2131492894;
        public static final int exit_dialog_layout = 2131492915;
        public static final int fragment_more = 2131492917;
        public static final int fragment_playlist = 2131492918;
        public static final int fragment_virtualizer = 2131492919;
        public static final int fragment_volume = 2131492920;
        public static final int listitem_ad = 2131492921;
        public static final int listitem_playlist = 2131492922;
        public static final int listitem_themes = 2131492924;
        public static final int native_ad_large = 2131492973;
        public static final int native_ad_large2 = 2131492974;
        public static final int native_ad_small = 2131492975;
        public static final int notification_layout = 2131492978;
        public static final int play_fragment_layout = 2131492985;
        public static final int playlist_options_menu = 2131492986;
        public static final int rate_us_dialog_layout = 2131492988;
        public static final int shimmer_ad_large = 2131492993;
        public static final int shimmer_ad_large2 = 2131492994;
        public static final int shimmer_ad_small = 2131492995;
        public static final int sort_layout = 2131492996;
        public static final int subscription_layout = 2131492998;
    }

    public static final class menu {
        private menu() {}

        public static final int bottom_nav_menu = 2131558400;
        public static final int music_menu = 2131558401;
    }

    public static final class navigation {
        private navigation() {}

        public static final int mobile_navigation = 2131689472;
    }

    public static final class raw {
        private raw() {}

        public static final int sound_animation = 2131820545;
        public static final int sound_animation2 = 2131820546;
        public static final int sound_animation3 = 2131820547;
        public static final int sound_animation4 = 2131820548;
        public static final int sound_animation5 = 2131820549;
    }

    public static final class string {
        private string() {}

        public static final int _100 = 2131886080;
        public static final int _125 = 2131886081;
        public static final int _150 = 2131886082;
        public static final int _175 = 2131886083;
        public static final int _30 = 2131886084;
        public static final int _60 = 2131886085;
        public static final int ad_attribution = 2131886114;
        public static final int admob_app_id = 2131886115;
        public static final int admob_banner_id = 2131886116;
        public static final int admob_interistitial = 2131886117;
        public static final int app_desc = 2131886119;
        public static final int app_name = 2131886120;
        public static final int app_open_id = 2131886121;
        public static final int app_options = 2131886122;
        public static final int app_themes = 2131886123;
        public static final int back = 2131886126;
        public static final int cancel = 2131886131;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886137;
        public static final int date_modified = 2131886158;
        public static final int default_notification_channel_name = 2131886159;
        public static final int default_web_client_id = 2131886160;
        public static final int delete = 2131886162;
        public static final int duration = 2131886163;
        public static final int empty_playlist = 2131886165;
        public static final int exit = 2131886169;
        public static final int extra_boost = 2131886171;
        public static final int feedback = 2131886178;
        public static final int feedback_email = 2131886179;
        public static final int firebase_database_url = 2131886180;
        public static final int gcm_defaultSenderId = 2131886181;
        public static final int give_your_sound_max = 2131886182;
        public static final int google_api_key = 2131886183;
        public static final int google_app_id = 2131886184;
        public static final int google_crash_reporting_api_key = 2131886185;
        public static final int google_storage_bucket = 2131886186;
        public static final int max = 2131886236;
        public static final int min = 2131886237;
        public static final int monthly_offer_title = 2131886239;
        public static final int music = 2131886276;
        public static final int music_library = 2131886277;
        public static final int mute = 2131886278;
        public static final int name = 2131886279;
        public static final int nativ_id_exit = 2131886280;
        public static final int nativ_id_more = 2131886281;
        public static final int nativ_id_music_player = 2131886282;
        public static final int nativ_id_playlist = 2131886283;
        public static final int nativ_id_splash = 2131886284;
        public static final int nativ_id_themes = 2131886285;
        public static final int nativ_id_virtualize = 2131886286;
        public static final int nativ_id_volume = 2131886287;
        public static final int next_track = 2131886291;
        public static final int no_thanks = 2131886292;
        public static final int play_your_favourite = 2131886309;
        public static final int playing_now = 2131886310;
        public static final int preference_db = 2131886312;
        public static final int privacyPolicyUrl = 2131886315;
        public static final int privacy_policy = 2131886316;
        public static final int project_id = 2131886317;
        public static final int rate_us = 2131886318;
        public static final int rate_your_experience = 2131886319;
        public static final int refresh = 2131886320;
        public static final int search = 2131886331;
        public static final int search_hint = 2131886332;
        public static final int setting = 2131886334;
        public static final int share = 2131886336;
        public static final int share_app = 2131886337;
        public static final int size = 2131886338;
        public static final int sort = 2131886339;
        public static final int sort_by = 2131886340;
        public static final int submit = 2131886342;
        public static final int subscription_text_1 = 2131886345;
        public static final int subscription_text_2 = 2131886346;
        public static final int tap_to_exit = 2131886347;
        public static final int tell_us_how_was_your_experience = 2131886348;
        public static final int theme_applied = 2131886349;
        public static final int title_activity_home = 2131886350;
        public static final int title_more = 2131886351;
        public static final int title_playlist = 2131886352;
        public static final int title_virtualizer = 2131886353;
        public static final int title_volume = 2131886354;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogTheme = 2131951618;
        public static final int MyBottomSheetDialog = 2131951910;
        public static final int MyButtonStyle = 2131951911;
        public static final int MyTextViewStyle = 2131951912;
        public static final int NegativeButtonStyle = 2131951913;
        public static final int PositiveButtonStyle = 2131951929;
        public static final int Theme1_NewVolumeBooster = 2131952231;
        public static final int Theme2_NewVolumeBooster = 2131952232;
        public static final int Theme3_NewVolumeBooster = 2131952233;
        public static final int Theme4_NewVolumeBooster = 2131952234;
        public static final int ThemeDefault_NewVolumeBooster = 2131952235;
        public static final int bottomSheetStyleWrapper = 2131952684;
        public static final int circularSeekBarStyle = 2131952685;
        public static final int seekbarStyle = 2131952703;
        public static final int textViewButtonStyle = 2131952704;
        public static final int textViewStyle = 2131952705;
    }

    public static final class xml {
        private xml() {}

        public static final int paths = 2132082689;
    }
}
