package com.minofen.liveness;

public final class R {
    public static final class anim {
        public static final int liveness_leftout = 2130772005;
        public static final int liveness_rightin = 2130772006;
    }

    public static final class array {
        public static final int detect_result = 2130903040;
        public static final int detect_type = 2130903041;
    }

    public static final class attr {
        public static final int prefer = 2130969199;
        public static final int ratio = 2130969242;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int title_hight = 2131165621;
    }

    public static final class drawable {
        public static final int bg_nothing = 2131230976;
        public static final int ic_launcher = 2131231811;
        public static final int liveness_eye = 2131231834;
        public static final int liveness_eye_open_closed = 2131231835;
        public static final int liveness_head = 2131231836;
        public static final int liveness_head_down = 2131231837;
        public static final int liveness_head_left = 2131231838;
        public static final int liveness_head_pitch = 2131231839;
        public static final int liveness_head_right = 2131231840;
        public static final int liveness_head_up = 2131231841;
        public static final int liveness_head_yaw = 2131231842;
        public static final int liveness_layout_bottom_tips = 2131231843;
        public static final int liveness_layout_camera_mask = 2131231844;
        public static final int liveness_layout_gradient_back = 2131231845;
        public static final int liveness_layout_head_mask = 2131231846;
        public static final int liveness_mouth = 2131231847;
        public static final int liveness_mouth_open_closed = 2131231848;
        public static final int liveness_phoneimage = 2131231849;
        public static final int liveness_shake_head = 2131231850;
        public static final int liveness_surfacemask = 2131231851;
        public static final int red = 2131233318;
        public static final int za_logo = 2131233497;
    }

    public static final class id {
        public static final int detection_circle = 2131296711;
        public static final int detection_step_image = 2131296712;
        public static final int detection_step_linear = 2131296713;
        public static final int detection_step_name = 2131296714;
        public static final int detection_step_timeout = 2131296715;
        public static final int liveness_layout_bottom_tips_head = 2131297507;
        public static final int liveness_layout_facemask = 2131297508;
        public static final int liveness_layout_first_layout = 2131297509;
        public static final int liveness_layout_head_mask = 2131297510;
        public static final int liveness_layout_progressbar = 2131297511;
        public static final int liveness_layout_promptText = 2131297512;
        public static final int liveness_layout_rootRel = 2131297513;
        public static final int liveness_layout_second_layout = 2131297514;
        public static final int liveness_layout_textureview = 2131297515;
        public static final int main_pos_layout = 2131297817;
    }

    public static final class layout {
        public static final int dialog_layout = 2131427482;
        public static final int liveness_detection_step = 2131427759;
        public static final int liveness_layout = 2131427760;
    }

    public static final class raw {
        public static final int meglive_eye_blink = 2131623947;
        public static final int meglive_mouth_open = 2131623948;
        public static final int meglive_pitch_down = 2131623949;
        public static final int meglive_well_done = 2131623950;
        public static final int meglive_yaw = 2131623951;
        public static final int model_for_liveness = 2131623952;
        public static final int rsa_public_key = 2131623954;
    }

    public static final class string {
        public static final int app_name = 2131689524;
        public static final int aufail = 2131689526;
        public static final int authok = 2131689527;
        public static final int blink_detection = 2131689535;
        public static final int facelost = 2131689601;
        public static final int liveness_detection_failed = 2131689614;
        public static final int liveness_detection_failed_action_blend = 2131689615;
        public static final int liveness_detection_failed_not_video = 2131689616;
        public static final int liveness_detection_failed_timeout = 2131689617;
        public static final int liveness_detection_failed_user_cancel = 2131689618;
        public static final int loading_confirm = 2131689619;
        public static final int loading_text = 2131689620;
        public static final int mouth_detection = 2131689697;
        public static final int netowrk_parse_failed = 2131689710;
        public static final int network_error = 2131689716;
        public static final int novalidframe = 2131689731;
        public static final int pos_detection = 2131690176;
        public static final int result_msg_action_not_match = 2131690283;
        public static final int result_msg_action_over_time = 2131690284;
        public static final int result_msg_face_lost_too_many = 2131690285;
        public static final int result_msg_face_no_continus = 2131690286;
        public static final int result_msg_failure = 2131690287;
        public static final int result_msg_init_error = 2131690288;
        public static final int result_msg_param_illegal = 2131690289;
        public static final int result_msg_param_start_camera_error = 2131690290;
        public static final int result_msg_success = 2131690291;
        public static final int steps = 2131690295;
        public static final int timeout = 2131690419;
        public static final int tipblink = 2131690421;
        public static final int tippose = 2131690422;
        public static final int tipsmouth = 2131690423;
        public static final int verify_error = 2131690463;
        public static final int verify_success = 2131690464;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131755028;
        public static final int AppTheme = 2131755029;
        public static final int loading_dialog = 2131755477;
    }

    public static final class styleable {
        public static final int[] AutoRatioImageView = new int[]{R.attr.prefer, R.attr.ratio};
        public static final int AutoRatioImageView_prefer = 0;
        public static final int AutoRatioImageView_ratio = 1;
    }
}
