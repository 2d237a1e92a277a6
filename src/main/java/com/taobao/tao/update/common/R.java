package com.taobao.tao.update.common;

public final class R {
    private R() {}

    public static final class anim {
        public static final int dialog_main_hide_amination = 2130771999;
        public static final int dialog_main_show_amination = 2130772000;
        public static final int dialog_root_hide_amin = 2130772001;
        public static final int dialog_root_show_amin = 2130772002;

        private anim() {}
    }
    public static final class color {
        public static final int B_A = 2131099648;
        public static final int C_white = 2131099649;
        public static final int E_black_light_3 = 2131099650;
        public static final int F_black_light_4 = 2131099651;
        public static final int G = 2131099652;
        public static final int G_black_light_5 = 2131099653;
        public static final int H_orange_light_1 = 2131099654;
        public static final int K_black_light_6 = 2131099655;
        public static final int T = 2131099656;
        public static final int orange = 2131100180;
        public static final int thumbColor = 2131100348;
        public static final int transparent = 2131100354;

        private color() {}
    }
    public static final class drawable {
        public static final int background_transparent = 2131230892;
        public static final int bundle_bg = 2131230936;
        public static final int button_bg_gray = 2131230938;
        public static final int button_bg_normal = 2131230939;
        public static final int button_text_normal = 2131230941;
        public static final int checkbox = 2131230944;
        public static final int checkbox_locked = 2131230945;
        public static final int checkbox_locked_unchecked = 2131230946;
        public static final int checkbox_normal = 2131230947;
        public static final int checkbox_on = 2131230948;
        public static final int dialog_background = 2131230958;
        public static final int progress = 2131232049;

        public static final int progress_bg = 2131232050;
        public static final int progress_drawable = 2131232051;
        public static final int progress_horizontal_bg = 2131232052;

        public static final int shape_button_gray_dw = 2131232185;
        public static final int shape_button_gray_nm = 2131232186;
        public static final int shape_button_normal_ds = 2131232187;
        public static final int shape_button_normal_dw = 2131232188;
        public static final int shape_button_normal_gray_dw = 2131232189;
        public static final int shape_button_normal_gray_nm = 2131232190;
        public static final int shape_button_normal_nm = 2131232191;

        private drawable() {}
    }
    public static final class id {
        public static final int downloadBar = 2131296599;
        public static final int downloadImage = 2131296600;
        public static final int downloadText = 2131296601;
        public static final int line = 2131297103;

        public static final int message_scrollView = 2131297200;
        public static final int pb1 = 2131297475;

        public static final int shape_bacground = 2131297728;
        public static final int tvUpdatePercent = 2131298069;
        public static final int update_button_accept = 2131298341;
        public static final int update_button_cancel = 2131298342;
        public static final int update_contentDialog = 2131298343;
        public static final int update_dialog_content = 2131298344;
        public static final int update_dialog_rootView = 2131298345;
        public static final int update_message = 2131298346;

        public static final int update_title = 2131298347;

        private id() {}
    }

    public static final class layout {
        public static final int update_coerce = 2131493439;
        public static final int update_dialog = 2131493440;
        public static final int update_notification = 2131493441;

        private layout() {}
    }
    public static final class string {
        public static final int atlasdd_deploy_sucess_tip = 2131755101;
        public static final int confirm_forceupdate_cancel = 2131755150;
        public static final int confirm_forceupdate_install = 2131755151;
        public static final int confirm_install_hint = 2131755152;
        public static final int confirm_install_hint1 = 2131755153;
        public static final int dialog_message_update_newversion = 2131755179;
        public static final int dialog_title_update_progress = 2131755180;
        public static final int exit = 2131755215;
        public static final int install = 2131755287;
        public static final int notice_errorupdate = 2131755750;
        public static final int notice_noupdate = 2131755751;
        public static final int notice_undercapacity = 2131755752;
        public static final int notice_update_app = 2131755753;
        public static final int notice_update_checking = 2131755754;
        public static final int notice_update_err_io = 2131755755;
        public static final int notice_update_err_md5 = 2131755756;
        public static final int notice_update_err_network = 2131755757;
        public static final int notice_update_err_nonetwork = 2131755758;
        public static final int notice_update_err_url = 2131755759;
        public static final int notice_update_service_err = 2131755760;

        public static final int updata_lephone_text = 2131756218;
        public static final int updata_shakira_text = 2131756219;

        public static final int update_no_network = 2131756221;
        public static final int update_no_sdcard = 2131756222;
        public static final int update_no_sdcard_space = 2131756223;
        public static final int update_notification_downloading = 2131756224;
        public static final int update_notification_error = 2131756225;

        public static final int update_notification_fail = 2131756226;

        public static final int update_notification_finish = 2131756227;

        public static final int update_notification_start = 2131756228;

        private string() {}
    }
}
