package com.taobao.update.main;

public final class R {
    private R() {}

    public static final class anim {
        public static final int dialog_main_hide_amination = 0x7f01001f;
        public static final int dialog_main_show_amination = 0x7f010020;
        public static final int dialog_root_hide_amin = 0x7f010021;
        public static final int dialog_root_show_amin = 0x7f010022;

        private anim() {}
    }

    public static final class color {
        public static final int B_A = 0x7f060000;
        public static final int C_white = 0x7f060001;
        public static final int E_black_light_3 = 0x7f060002;
        public static final int F_black_light_4 = 0x7f060003;
        public static final int G = 0x7f060004;
        public static final int G_black_light_5 = 0x7f060005;
        public static final int H_orange_light_1 = 0x7f060006;
        public static final int K_black_light_6 = 0x7f060007;
        public static final int T = 0x7f060008;
        public static final int orange = 0x7f060214;
        public static final int thumbColor = 0x7f0602bc;
        public static final int transparent = 0x7f0602c2;

        private color() {}
    }

    public static final class drawable {
        public static final int background_transparent = 0x7f0800ac;
        public static final int bundle_bg = 0x7f0800d8;
        public static final int button_bg_gray = 0x7f0800da;
        public static final int button_bg_normal = 0x7f0800db;
        public static final int button_text_normal = 0x7f0800dd;
        public static final int checkbox = 0x7f0800e0;
        public static final int checkbox_locked = 0x7f0800e1;
        public static final int checkbox_locked_unchecked = 0x7f0800e2;
        public static final int checkbox_normal = 0x7f0800e3;
        public static final int checkbox_on = 0x7f0800e4;
        public static final int dialog_background = 0x7f0800ee;
        public static final int progress = 0x7f080531;
        public static final int progress_bg = 0x7f080532;
        public static final int progress_drawable = 0x7f080533;
        public static final int progress_horizontal_bg = 0x7f080534;
        public static final int shape_button_gray_dw = 0x7f0805b9;
        public static final int shape_button_gray_nm = 0x7f0805ba;
        public static final int shape_button_normal_ds = 0x7f0805bb;
        public static final int shape_button_normal_dw = 0x7f0805bc;
        public static final int shape_button_normal_gray_dw = 0x7f0805bd;
        public static final int shape_button_normal_gray_nm = 0x7f0805be;
        public static final int shape_button_normal_nm = 0x7f0805bf;

        private drawable() {}
    }

    public static final class id {
        public static final int downloadBar = 0x7f090157;
        public static final int downloadImage = 0x7f090158;
        public static final int downloadText = 0x7f090159;
        public static final int line = 0x7f09034f;
        public static final int message_scrollView = 0x7f0903b0;
        public static final int pb1 = 0x7f0904c3;
        public static final int shape_bacground = 0x7f0905c0;
        public static final int tvUpdatePercent = 0x7f090715;
        public static final int update_button_accept = 0x7f090825;
        public static final int update_button_cancel = 0x7f090826;
        public static final int update_contentDialog = 0x7f090827;
        public static final int update_dialog_content = 0x7f090828;
        public static final int update_dialog_rootView = 0x7f090829;
        public static final int update_message = 0x7f09082a;
        public static final int update_title = 0x7f09082b;

        private id() {}
    }

    public static final class layout {
        public static final int update_coerce = 0x7f0c023f;
        public static final int update_dialog = 0x7f0c0240;
        public static final int update_notification = 0x7f0c0241;

        private layout() {}
    }

    public static final class string {
        public static final int atlasdd_deploy_sucess_tip = 0x7f10005d;
        public static final int confirm_forceupdate_cancel;
        public static final int confirm_forceupdate_install;
        public static final int confirm_install_hint = 0x7f100090;
        public static final int confirm_install_hint1;
        public static final int dialog_message_update_newversion = 0x7f1000ab;
        public static final int dialog_title_update_progress = 0x7f1000ac;
        public static final int exit = 0x7f1000cf;
        public static final int install = 0x7f100117;
        public static final int notice_errorupdate;
        public static final int notice_noupdate;
        public static final int notice_undercapacity = 0x7f1002e8;
        public static final int notice_update_app = 0x7f1002e9;
        public static final int notice_update_checking = 0x7f1002ea;
        public static final int notice_update_err_io = 0x7f1002eb;
        public static final int notice_update_err_md5 = 0x7f1002ec;
        public static final int notice_update_err_network = 0x7f1002ed;
        public static final int notice_update_err_nonetwork;
        public static final int notice_update_err_url = 0x7f1002ef;
        public static final int notice_update_service_err = 0x7f1002f0;
        public static final int updata_lephone_text = 0x7f1004ba;
        public static final int updata_shakira_text = 0x7f1004bb;
        public static final int update_no_network = 0x7f1004bd;
        public static final int update_no_sdcard = 0x7f1004be;
        public static final int update_no_sdcard_space;
        public static final int update_notification_downloading = 0x7f1004c0;
        public static final int update_notification_error = 0x7f1004c1;
        public static final int update_notification_fail = 0x7f1004c2;
        public static final int update_notification_finish;
        public static final int update_notification_start = 0x7f1004c4;

        static {
            confirm_forceupdate_cancel = 0x7f10008e;
            confirm_forceupdate_install = 0x7f10008f;
            confirm_install_hint1 = 0x7f100091;
            notice_errorupdate = 0x7f1002e6;
            notice_noupdate = 0x7f1002e7;
            notice_update_err_nonetwork = 0x7f1002ee;
            update_no_sdcard_space = 0x7f1004bf;
            update_notification_finish = 0x7f1004c3;
        }

        private string() {}
    }
}
