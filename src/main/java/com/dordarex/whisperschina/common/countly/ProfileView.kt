/*
 * Maps profile-area screens to analytics view descriptors that all report the feature group
 * "profile". Callers pick a Type and call getCountyView, which returns a CommonView with the
 * matching view name. CustomerAvatarView is built directly and adds an avatar flag to the
 * segments.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

sealed class ProfileView : CountlyView() {

    override val featureGroup: String
        get() = "profile"

    /**
     * tabName defaults to "profile"; of the mapped types, only ResetPassword_Login passes "login".
     */
    class CommonView(override val viewName: String, override val tabName: String = "profile") : ProfileView()

    class CustomerAvatarView(
        override val viewName: String = "profile:customer avatar",
        override val tabName: String = "profile",
        val isDefaultAvatar: Boolean
    ) : ProfileView() {
        /**
         * Recomputed on every read: copies the inherited segments into a new map and adds
         * isDefaultAvatar as "true" or "false".
         */
        override val segments: MutableMap<String, String> get() {
            return super.segments.toMutableMap().apply {
                this["isDefaultAvatar"] = isDefaultAvatar.toString()
            }
        }
    }

    companion object {
        /**
         * The when covers every Type, so a new enum entry without a branch fails to compile.
         * ResetPassword and ResetPassword_Login share one view name and differ only in tab.
         * AppUpgrade uses the "appUpgrade" prefix while the feature group stays "profile".
         */
        fun getCountyView(type: Type): ProfileView {
            return when (type) {
                Type.Profile -> CommonView("profile:my profile")
                Type.MyLikeCarousel -> CommonView("profile:my like carousel")
                Type.ProfileEditing -> CommonView("profile:profile editing")
                Type.MyLike -> CommonView("profile:my like")
                Type.MyBookmark -> CommonView("profile:my bookmark")
                Type.Settings -> CommonView("profile:settings")
                Type.MyData -> CommonView("profile:my data")
                Type.MyPrivacy -> CommonView("profile:my privacy")
                Type.TC_PP -> CommonView("profile:TCPP")
                Type.ResetPassword -> CommonView("profile:reset password")
                Type.ResetPassword_Login -> CommonView("profile:reset password", "login")
                Type.AccountManagement -> CommonView("profile:account management")
                Type.License -> CommonView("profile:license")
                Type.DeleteAccount -> CommonView("profile:account deletion popup")
                Type.AppUpgrade -> CommonView("appUpgrade:app upgrade popup")
                Type.NotificationManagement -> CommonView("profile:notification management")
            }
        }
    }

    enum class Type {
        Profile,
        MyLikeCarousel,
        ProfileEditing,
        MyLike,
        MyBookmark,
        Settings,
        MyData,
        MyPrivacy,
        TC_PP,
        ResetPassword,
        ResetPassword_Login,
        AccountManagement,
        License,
        DeleteAccount,
        AppUpgrade,
        NotificationManagement
    }
}
