/*
 * Holds the fixed route strings as compile-time constants, grouped into nested open classes that
 * act only as namespaces through their companion objects. A caller takes a value such as
 * WhispersRouteConfig.Feedback.SUBMIT and hands it to navigateByPath, and WhispersRouteManager
 * passes it on unchanged to the injected IWhispersRouter. Because the strings are forwarded
 * exactly as written, the leading slash, segment prefix and letter case in each value must match
 * what the router expects. Being const val, the values can also appear in annotation arguments.
 */
package com.dordarex.whisperschina.navigationroute

/**
 * 路由配置定义类
 */
open class WhispersRouteConfig {

    /*
     * MAIN APP 路由定义
     */
    open class MainApp {
        /**
         * Constants in a companion object are reached through the outer class name, e.g.
         * WhispersRouteConfig.MainApp.LICENSE_DETAIL, with no instance needed.
         */
        companion object {
            const val LICENSE_DETAIL = "profile/license"
            const val OPERATOR_QUALIFICATION = "profile/operatorQualification"
            const val TERM_CONDITION = "profile/TCPP"
            const val TCPP_DETAIL = "profile/TCPPDetail"
            const val TARGET_DETAIL = "profile/TargetDetail"
            const val POLICY_HISTORY = "profile/policy_history"

            /**
             * This value begins with "content/", the same prefix as the Content group below. It
             * stays apart from that group only by name, so a search by prefix finds both.
             */
            const val CONTENT_NAME_DETAIL = "content/content_name_detail"
            const val FORGET_PASSWORD = "login/forget_password"
            const val CHANGE_PASSWORD = "login/change_password"
            const val LOGIN_PASSWORD_POLICY = "login/password_policy"
            const val COMMON_WEBVIEW = "app/common_webView"

            /**
             * These dealer paths have no leading slash, unlike the "/order/list" style in
             * AppExisting, so the two styles cannot be swapped for one another.
             */
            const val GENERAL_DEALERS = "dealer/generalList"
            const val GENERAL_DEALER_DETAIL = "dealer/detail"

            const val ORDER_REVIEW = "order/order_review"
        }
    }

    /*
     * Concierge 模块路由
     */
    open class Concierge {
        companion object {
            /**
             * Paths in this group and several others start with "/". If such a string were used as
             * a Route viewPage, routeViewName would turn "/concierge/home" into ":concierge:home".
             */
            const val HOME = "/concierge/home"
        }
    }

    /*
     * CD Gift 模块路由定义
     */
    open class CDGift {
        companion object {
            const val INTRO = "/cdGift/intro"
            const val STATUS_DETAIL = "/cdGift/statusDetail"
            const val DELIVERY = "/cdGift/delivery"
            const val TRANSITION = "/cdGift/transition"
        }
    }

    /*
     * Lucky Draw 模块路由
     */
    open class LuckyDraw {
        companion object {
            /**
             * HISTORY also appears in Feedback, and LIST in both Content and UserGuide, so each
             * must be written with its class qualifier to pick the right path.
             */
            const val HISTORY = "/luckyDraw/history"
            const val EXECUTE = "/luckyDraw/execute"
            const val ARTICLE_DETAIL = "/luckyDraw/article_detail"
            const val USER_DRAW_DETAIL = "/luckyDraw/draw_detail"
            const val DELIVERY_INFORMATION = "/luckyDraw/delivery_information"
            const val EDIT_USERNAME = "/luckyDraw/delivery_edit_username"
            const val EDIT_PHONE = "/luckyDraw/delivery_edit_phone"
            const val EDIT_STREET = "/luckyDraw/delivery_edit_street"
        }
    }

    /*
     * CHAT 路由定义
     */
    open class CHAT {
        companion object {
            const val MAIN = "/chat/main"
        }
    }

    /*
     * Recall 路由定义
     */
    open class Recall {
        companion object {
            /**
             * These values are bare names with no module segment, so they share one flat namespace
             * with the other unprefixed routes such as those in Event and Notification.
             */
            const val RECALL_DETAIL = "recall_detail"
            const val RECALL_VEHICLE_HEALTH = "recall_vehicle_health"
        }
    }

    /**
     * Unlike the groups around it, this one has no header comment. Its values mix snake_case, as
     * in sales_force_dealers, with camelCase, as in preferredDealerSet, and each string must be
     * passed exactly as written.
     */
    open class PreferredDealer {
        companion object {
            const val SF_DEALERS = "sales_force_dealers"
            const val SF_DEALER_DETAIL = "sales_force_dealer_detail"
            const val LOS_DEALERS = "los_dealers"
            const val LOS_DEALER_DETAIL = "los_dealer_detail"
            const val SET_PREFERRED_DEALER = "preferredDealerSet"
            const val CHANGE_PREFERRED_DEALER = "preferredDealerChange"
            const val DELETE_PREFERRED_DEALER = "preferredDealerDelete"
        }
    }

    /*
    * Joint Account 联名账号模块路由
    */
    open class JointAccount {
        companion object {
            /**
             * These values begin with "joint/" but do not start with a slash.
             */
            const val INVITATION_DETAIL = "joint/invitationDetail"
            const val INVITATION_HISTORY = "joint/invitationHistory"
            const val ADD_SECONDARY_ACCOUNT = "joint/addSecondaryAccount"
            const val MANAGER_SECONDARY_ACCOUNT = "joint/managerSecondaryAccount"
            const val REMOVAL_CO_USER = "joint/removalCoUser"
        }
    }

    /*
     * Feedback 模块路由
     */
    open class Feedback {
        companion object {
            const val HISTORY = "/feedback/history"
            const val SUBMIT = "/feedback/submit"
            const val DETAIL = "/feedback/detail"
        }
    }

    /*
    * Garage 模块路由
    */
    open class Garage {
        companion object {
            /**
             * The strings keep their case and underscores exactly, for example
             * "/garage/rr45_departure_plan".
             */
            const val RR45_DEPARTURE_PLAN = "/garage/rr45_departure_plan"
            const val DEPARTURE_PLAN_INFO = "/garage/departure_plan_info"
        }
    }

    /*
     * 品牌相關內容
     */
    open class Content {
        companion object {
            const val LIST = "content/contentlist"
            const val SEARCH = "content/search"
            const val HOMEPAGE = "content/homepage"
        }
    }

    /*
     * MyEvent 模块路由
     */
    open class Event {
        companion object {
            /**
             * ROUTER_SAVE_INVITATION_LETTER does not follow the EVENT_ prefix of its siblings, but
             * its value still starts with "event_".
             */
            const val EVENT_DETAIL = "event_detail"
            const val EVENT_REGISTRATION = "event_registration"
            const val EVENT_REGISTRATION_DETAIL = "event_registration_detail"
            const val EVENT_ALBUM = "event_album"
            const val EVENT_ALBUM_DETAIL = "event_album_detail"
            const val ROUTER_SAVE_INVITATION_LETTER = "event_invitation_letter"
            const val EVENT_MAIN = "event_main"
        }
    }
    /*
    * Setting 模块路由
     */
    open class Setting {
        companion object {
            /**
             * These Setting paths share the "profile/" prefix with the entries in MainApp, so the
             * path alone does not show which group a route belongs to.
             */
            const val MY_EVENTS = "profile/myEvents"
            const val PERSONAL_INFO_COLLECTION_FREQUENCY = "profile/picf"
            const val PICF_DETAIL = "profile/picfDetail"
            const val ABOUT_APP = "profile/about"
        }
    }

    /*
    * Bespoke 模块路由
    */
    open class Bespoke {
        companion object {
            const val BROCHURE_LIST = "/bespoke/brochureList"
            const val GALLERY_LIST = "/bespoke/galleryList"
            const val GALLERY_DETAIL = "/bespoke/galleryDetail"
        }
    }
    /*
     * Notification 模块路由
     */
    open class Notification {
        companion object {
            const val MESSAGE_CENTER = "notification_message_center"
            const val CATEGORY_LIST = "notification_category_list"
        }
    }

    /*
    * App 既有路由
    */
    open class AppExisting {
        companion object {
            //Concierge
            const val CONCIERGE_DETAIL  = "/content/detail"
            /**
             * This is the same path string used in the navigateByPath usage example, so that call
             * reaches this route.
             */
            const val CONCIERGE_ORDER_LIST = "/order/list"
        }
    }
    /*
     * Test tool 路由
     */
    open class TestTool{
        companion object{
            /**
             * The constant named LOG maps to "/test_tool/logs", so the name and the last path
             * segment differ.
             */
            const val INDEX = "/test_tool/index"
            const val CACHE = "/test_tool/cache"
            const val LOG   = "/test_tool/logs"
            const val PREVIEW = "/test_tool/preview"
        }
    }

    /**
     * Free Benefits 路由常量
     */
    open class FreeBenefit {
        companion object {
            /**
             * The BOOKING_SUBMIT names map to "order_confirm" segments, not to "booking", so look
             * up a route by its constant, not by guessing from the name.
             */
            const val BENEFIT_LIST                  = "/concierge_free_benefits/benefit_list"
            const val BENEFIT_CITY_FILTER           = "/concierge_free_benefits/city_filter"
            const val BENEFIT_SELECT_STORE          = "/concierge_free_benefits/select_store"
            const val BENEFIT_BOOKING_SUBMIT        = "/concierge_free_benefits/order_confirm"
            const val BENEFIT_ORDER_DETAIL          = "/concierge_free_benefits/order_detail"
            const val BENEFIT_BOOKING_SUBMIT_RESULT = "/concierge_free_benefits/order_confirm_result"
            const val COUPON_DETAIL                 = "/concierge_free_benefits/coupon_detail"
        }
    }

    /**
     * This class holds the OWNER_SURVEY_ paths, which all share the "/owner_selected_survey/"
     * prefix.
     */
    open class OwnerSelectedSurvey {
        companion object {
            const val OWNER_SURVEY_RECOMMENDATION   = "/owner_selected_survey/recommend"
            const val OWNER_SURVEY_TCPP             = "/owner_selected_survey/tcpp"
            const val OWNER_SURVEY_SELF_NOMINATION  = "/owner_selected_survey/selfrecommend"
            const val OWNER_SURVEY_HISTORY          = "/owner_selected_survey/history"
            const val OWNER_SURVEY_DETAIL           = "/owner_selected_survey/detail"
        }
    }

    /**
     * This route has no leading slash, which matches the Content group style, not the
     * "/bespoke/..." style.
     */
    open class UserGuide{
        companion object {
            const val LIST = "userguide/list"
        }
    }
}
