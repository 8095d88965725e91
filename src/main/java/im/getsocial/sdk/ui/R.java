package im.getsocial.sdk.ui;

public final class R {
    private R() {
    }
    
    public static final class color {
        public static final int grey = 2131034222;
        public static final int transparent = 2131034786;
        
        private color() {
        }
    }
    
    public static final class drawable {
        public static final int rounded_corners_drawable = 2131165374;
        
        private drawable() {
        }
    }
    
    public static final class id {
        public static final int action_button_section = 2131230779;
        public static final int buttonBack = 2131230835;
        public static final int buttonClose = 2131230836;
        public static final int button_action = 2131230838;
        public static final int button_back = 2131230839;
        public static final int button_like = 2131230840;
        public static final int button_more = 2131230841;
        public static final int button_post_comment = 2131230842;
        public static final int container_activities = 2131230880;
        public static final int container_activity_content = 2131230881;
        public static final int container_comments = 2131230882;
        public static final int container_extras = 2131230883;
        public static final int container_likes = 2131230884;
        public static final int container_likes_comments = 2131230885;
        public static final int container_notifications = 2131230886;
        public static final int content_image = 2131230889;
        public static final int content_video = 2131230890;
        public static final int divider = 2131230924;
        public static final int edit_text_post_comment = 2131230942;
        public static final int header_activity_post_view = 2131230987;
        public static final int imageViewInviteIcon = 2131231007;
        public static final int image_view_activity_image = 2131231008;
        public static final int image_view_user_avatar = 2131231009;
        public static final int layoutContent = 2131231030;
        public static final int layoutHeader = 2131231031;
        public static final int layoutWindowFrame = 2131231032;
        public static final int list_view_activity_likers = 2131231042;
        public static final int list_view_comments = 2131231043;
        public static final int list_view_invite_providers = 2131231044;
        public static final int list_view_suggestions = 2131231045;
        public static final int load_more_button = 2131231049;
        public static final int load_more_button_container = 2131231050;
        public static final int media_content = 2131231075;
        public static final int media_content_header = 2131231076;
        public static final int multiline = 2131231112;
        public static final int placeholder_image = 2131231160;
        public static final int placeholder_text = 2131231161;
        public static final int placeholder_title = 2131231162;
        public static final int post_comment_container = 2131231167;
        public static final int progress_bar_loading = 2131231170;
        public static final int rounded_corners_drawable = 2131231189;
        public static final int rounded_corners_view = 2131231190;
        public static final int textViewInviteName = 2131231292;
        public static final int text_view_activity_text = 2131231297;
        public static final int text_view_comments = 2131231298;
        public static final int text_view_comments_count = 2131231299;
        public static final int text_view_created_at = 2131231300;
        public static final int text_view_likes = 2131231301;
        public static final int text_view_likes_count = 2131231302;
        public static final int text_view_loading = 2131231303;
        public static final int text_view_posted_time = 2131231304;
        public static final int text_view_tag_name = 2131231305;
        public static final int text_view_text = 2131231306;
        public static final int text_view_title = 2131231307;
        public static final int text_view_user_name = 2131231308;
        public static final int titleViewWindowTitle = 2131231320;
        public static final int video_overlay = 2131231352;
        public static final int video_play_image = 2131231353;
        public static final int video_play_pause_image = 2131231354;
        public static final int notification_background = 2131231129;
        public static final int notification_content = 2131231130;
        public static final int notification_layout_big_picture = 2131231131;
        public static final int notification_layout_image_plus_text_margin = 2131231132;
        public static final int notification_layout_notificationContent = 2131231133;
        public static final int notification_layout_notificationTitle = 2131231134;
        public static final int notification_list_item = 2131231135;
        public static final int notification_message = 2131231138;
        public static final int notification_title = 2131231139;
        public static final int right_content_section = 2131231181;
        public static final int user_name_section = 2131231348;
        
        private id() {
        }
    }
    
    public static final class layout {
        public static final int contentview_activities = 2131427364;
        public static final int contentview_activity_likers = 2131427365;
        public static final int contentview_comments = 2131427366;
        public static final int contentview_invite_provider_list = 2131427367;
        public static final int contentview_notificationcenter = 2131427368;
        public static final int expanded_media_view = 2131427390;
        public static final int header_comments_view = 2131427391;
        public static final int item_activity_liker = 2131427392;
        public static final int item_activity_post = 2131427393;
        public static final int item_invite = 2131427394;
        public static final int item_notification = 2131427395;
        public static final int item_tag_suggestion = 2131427396;
        public static final int item_user_suggestion = 2131427397;
        public static final int mentions_view = 2131427416;
        public static final int overscroll_view = 2131427453;
        public static final int placeholder_view = 2131427454;
        public static final int post_input_button_container = 2131427455;
        public static final int sectionheader_notificationcenter = 2131427456;
        public static final int window_frame = 2131427478;
        public static final int custom_pn_background_image_layout = 2131427370;
        public static final int custom_pn_layout_image_plus_multilinetext_collapsed = 2131427371;
        public static final int custom_pn_layout_image_plus_multilinetext_expanded = 2131427372;
        
        private layout() {
        }
    }
    
    public static final class raw {
        public static final int default_configuration = 2131689472;

        private raw() {
        }
    }
    
    public static final class style {
        public static final int NotificationAppName = 2131820842;
        public static final int NotificationContent = 2131820843;
        public static final int NotificationTitle = 2131820844;
        
        private style() {
        }
    }
}
