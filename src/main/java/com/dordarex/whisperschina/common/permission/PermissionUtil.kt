/*
 * Checks Android runtime permissions and builds the text and dialogs used to explain them or to
 * send the user to the app's page in system settings. Each permission string maps to a
 * PermissionExplainType. That type selects the strings to show and keys a per-type "explain before
 * request" flag kept in the "permission" shared-preference file. A caller asks
 * shouldShowExplainDialog, clears the flag with setShowExplainDialog and shows the explanation
 * dialog. After a denial it checks shouldShowSystemSettingsPopup before showing the settings
 * popup. Status checks use ContextCompat, except notifications, which use
 * NotificationManagerCompat.
 */
package com.dordarex.whisperschina.common.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import timber.log.Timber
import androidx.core.app.ActivityCompat
import unnamed.LayoutIds
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import unnamed.StringResourceIds
import unnamed.ViewIds

/**
 * 检查权限/引导开启系统权限 工具类
 */
object PermissionUtil {
    /**
     * Every preference this object reads or writes lives in this one file; the denied keys and the
     * explain-flag keys are kept apart only by their prefixes.
     */
    private const val SP_FILE = "permission"

    /**
     * True only when every entry is granted, and an empty array gives true because any() finds
     * nothing; e.g. [CAMERA granted, ACCESS_FINE_LOCATION denied] makes any() true, so the result
     * is false.
     */
    fun hasPermissions(context: Context, permission: Array<String>): Boolean {
        return !permission.any { checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    }

    private fun checkSelfPermission(context: Context, permission: String): Int {
        return ContextCompat.checkSelfPermission(context, permission)
    }

    /**
     * Fine and coarse location share one type, as do read and write external storage, so a flag
     * stored per type covers both permissions of a pair; all unlisted permissions fall to
     * EXPLANATION_UNKNOWN and so share one flag.
     */
    private fun getExplainTypeByPermission(permission: String) = when (permission) {
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionExplainType.EXPLANATION_LOCATION
        android.Manifest.permission.POST_NOTIFICATIONS -> PermissionExplainType.EXPLANATION_NOTIFICATIONS
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE -> PermissionExplainType.EXPLANATION_EXTERNAL_STORAGE
        android.Manifest.permission.READ_MEDIA_IMAGES -> PermissionExplainType.EXPLANATION_EXTERNAL_IMAGES
        android.Manifest.permission.CAMERA -> PermissionExplainType.EXPLANATION_CAMERA
        else -> PermissionExplainType.EXPLANATION_UNKNOWN
    }


    /**
     * Both location permissions give the same string, as do both storage permissions, which is why
     * the list built below can contain repeats.
     */
    private fun getExplanationByPermission(context: Context, permission: String): String {
        return context.getString(
            when (permission) {
                Manifest.permission.ACCESS_COARSE_LOCATION -> StringResourceIds.permission_explanation_location
                Manifest.permission.ACCESS_FINE_LOCATION -> StringResourceIds.permission_explanation_location
                Manifest.permission.POST_NOTIFICATIONS -> StringResourceIds.permission_explanation_notification
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> StringResourceIds.permission_explanation_external_storage_for_image
                Manifest.permission.READ_EXTERNAL_STORAGE -> StringResourceIds.permission_explanation_external_storage_for_image
                Manifest.permission.CAMERA -> StringResourceIds.permission_explanation_camera
                android.Manifest.permission.READ_MEDIA_IMAGES -> StringResourceIds.permission_explanation_images
                else -> 0
            }
        )
    }

    /**
     * distinct() drops repeated texts, so asking for fine and coarse location together yields one
     * line instead of two.
     */
    private fun getExplanationByPermissions(context: Context, permissions: Array<String>) =
        permissions.map {
            getExplanationByPermission(context, it)
        }
            .distinct()
            .toTypedArray()


    /**
     * 获取指定权限的引导开通系统权限时 提示信息。
     */
    private fun getSettingsMessageOfPermission(context: Context, permission: String) =
        when (permission) {
            // Each permission is turned into its type and the text comes from
            // getSettingPermissionExplainByType; unlisted permissions give null instead of a
            // string.
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION -> getSettingPermissionExplainByType(
                context,
                PermissionExplainType.EXPLANATION_LOCATION
            )
            android.Manifest.permission.POST_NOTIFICATIONS -> getSettingPermissionExplainByType(
                context,
                PermissionExplainType.EXPLANATION_NOTIFICATIONS
            )
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> getSettingPermissionExplainByType(
                context,
                PermissionExplainType.EXPLANATION_EXTERNAL_STORAGE
            )
            android.Manifest.permission.READ_EXTERNAL_STORAGE -> getSettingPermissionExplainByType(
                context,
                PermissionExplainType.EXPLANATION_EXTERNAL_STORAGE
            )
            android.Manifest.permission.CAMERA -> getSettingPermissionExplainByType(
                context,
                PermissionExplainType.EXPLANATION_CAMERA
            )
            android.Manifest.permission.READ_MEDIA_IMAGES -> getSettingPermissionExplainByType(
                context,
                PermissionExplainType.EXPLANATION_EXTERNAL_IMAGES
            )
            else -> null
        }

    /**
     * 获取权限提示说明，并根据权限是否已开启附上关闭/开启的设置提示
     */
    fun getSettingPermissionExplainByType(
        context: Context,
        explainType: PermissionExplainType
    ) = when (explainType) {
        // Each branch joins the explanation, a newline and one hint chosen by current status; e.g.
        // with ACCESS_FINE_LOCATION granted the result is the location explanation plus "\n" plus
        // the disable-location hint, otherwise the enable hint.
        PermissionExplainType.EXPLANATION_LOCATION -> {
            "%s%s".format(
                context.getString(StringResourceIds.permission_explanation_location),
                if (hasPermissions(context, explainType)) "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_disable_location,
                    )
                }" else "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_enable_location,
                    )
                }",
            )
        }
        // This type checks no permission and adds no hint, returning only the description text.
        PermissionExplainType.EXPLANATION_LOCATION_SERVER -> {
            "%s".format(
                context.getString(
                    StringResourceIds.vehicle_location_source_setting_desc,
                )
            )
        }
        PermissionExplainType.EXPLANATION_NOTIFICATIONS -> {
            "%s%s".format(
                context.getString(StringResourceIds.permission_explanation_notification),
                if (hasPermissions(context, explainType)) "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_disable_notification,
                    )
                }" else "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_enable_notification,
                    )
                }",
            )
        }
        // Status here comes from WRITE_EXTERNAL_STORAGE alone, even when READ_EXTERNAL_STORAGE was
        // the permission asked for.
        PermissionExplainType.EXPLANATION_EXTERNAL_STORAGE -> {
            "%s%s".format(
                context.getString(StringResourceIds.permission_explanation_external_storage_for_image),
                if (hasPermissions(context, explainType)) "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_disable_storage,
                    )
                }" else "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_enable_storage,
                    )
                }",
            )
        }
        PermissionExplainType.EXPLANATION_EXTERNAL_IMAGES -> {
            "%s%s".format(
                context.getString(StringResourceIds.permission_explanation_images),
                if (hasPermissions(context, explainType)) "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_disable_photo,
                    )
                }" else "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_enable_photo,
                    )
                }",
            )
        }
        PermissionExplainType.EXPLANATION_CAMERA -> {
            "%s%s".format(
                context.getString(StringResourceIds.permission_explanation_camera),
                if (hasPermissions(context, explainType)) "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_disable_camera,
                    )
                }" else "\n${
                    context.getString(
                        StringResourceIds.permission_explanation_setting_enable_camera,
                    )
                }",
            )
        }
        else -> {
            ""
        }
    }

    /**
     * Only EXPLANATION_LOCATION_SERVER gets its own title; every other type, unknown included,
     * falls back to the generic privacy-setting title from the private overload.
     */
    fun getSettingsTitleOfPermission(context: Context, explainType: PermissionExplainType): String =
        when (explainType) {
            PermissionExplainType.EXPLANATION_LOCATION_SERVER -> {
                context.getString(StringResourceIds.vehicle_location_source_setting_title)
            }
            else -> {
                getSettingsTitleOfPermission(context)
            }
        }

    /**
     * 提示开通系统权限的Title
     */
    private fun getSettingsTitleOfPermission(context: Context): String =
        context.getString(StringResourceIds.privacy_setting)


    /**
     * Reads the "<permission>.hasDenied" key; a null read, as for a key never written, is treated
     * as false.
     */
    @Deprecated("")
    private fun hasDenied(context: Context, permission: String): Boolean {
        return SharedPreferenceUtil.getBooleanParam(
            context,
            "$permission.hasDenied",
            SP_FILE
        ) ?: false
    }


    /**
     * Writes the same "<permission>.hasDenied" key that hasDenied reads.
     */
    @Deprecated("")
    private fun setDenied(context: Context, permission: String, hasDenied: Boolean) {
        SharedPreferenceUtil.setParam(
            context,
            "$permission.hasDenied",
            hasDenied,
            SP_FILE
        )
    }

    /**
     * The key uses the type's type value rather than the permission, so one write for
     * ACCESS_FINE_LOCATION also covers ACCESS_COARSE_LOCATION.
     */
    private fun setExplanationBeforeRequestPermission(
        context: Context,
        permissionType: PermissionExplainType = PermissionExplainType.EXPLANATION_LOCATION,
        explanationBeforeRequestPermission: Boolean
    ) {
        SharedPreferenceUtil.setParam(
            context,
            "shouldExplainBeforeRequest.${permissionType.type}",
            explanationBeforeRequestPermission,
            SP_FILE
        )
    }

    /**
     * A null read counts as true, so the explanation is due the first time any permission of a
     * type is requested, until the flag is written false.
     */
    private fun showExplanationBeforeRequestPermission(
        context: Context,
        permissionType: PermissionExplainType = PermissionExplainType.EXPLANATION_LOCATION
    ): Boolean {
        return SharedPreferenceUtil.getBooleanParam(
            context,
            "shouldExplainBeforeRequest.${permissionType.type}",
            SP_FILE
        ) ?: true
    }


    /**
     * Reports whether the app's notifications are enabled as a whole, so turning them off in
     * settings reads as not granted even if POST_NOTIFICATIONS was granted.
     */
    private fun hasNotifications(context: Context) = NotificationManagerCompat.from(context)
        .areNotificationsEnabled()


    /**
     * Each type is checked through one representative permission, e.g. location through
     * ACCESS_FINE_LOCATION only; types without a case, such as EXPLANATION_LOCATION_SERVER or
     * EXPLANATION_UNKNOWN, report false.
     */
    private fun hasPermissions(context: Context, explainType: PermissionExplainType): Boolean = when (explainType) {
        PermissionExplainType.EXPLANATION_LOCATION -> {
            hasPermissions(
                context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }
        PermissionExplainType.EXPLANATION_NOTIFICATIONS -> {
            hasNotifications(context)
        }
        PermissionExplainType.EXPLANATION_EXTERNAL_STORAGE -> {
            hasPermissions(
                context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
        PermissionExplainType.EXPLANATION_EXTERNAL_IMAGES -> {
            hasPermissions(
                context, arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
            )
        }
        PermissionExplainType.EXPLANATION_CAMERA -> {
            hasPermissions(context, arrayOf(Manifest.permission.CAMERA))
        }
        else -> {
            false
        }
    }

    /**
     * True only for an Activity context when the system says no rationale is needed, which holds
     * both before the first request and after the user chose not to be asked again; a non-Activity
     * context always gives false.
     */
    fun shouldShowSystemSettingsPopup(context: Context, permission: String) =
        (context is Activity)
                && !ActivityCompat.shouldShowRequestPermissionRationale(context, permission)




    /**
     * 记录该权限是否已被拒绝
     */
    @Deprecated("Select 'Only this time', this method is invalid")
    fun setShouldShowSystemSettingsPopup(
        context: Context,
        permission: String,
        shouldShowSystemSettings: Boolean
    ) {
        // Stores the value under the "<permission>.hasDenied" key through setDenied.
        setDenied(
            context,
            permission,
            shouldShowSystemSettings
        )
    }

    /**
     * The permission is resolved to its type first, so the answer is shared by every permission
     * that maps to the same type.
     */
    fun shouldShowExplainDialog(context: Context, permission: String): Boolean {
        return showExplanationBeforeRequestPermission(
            context,
            getExplainTypeByPermission(permission)
        )
    }


    /**
     * Writing false for one permission also silences the dialog for its partner, e.g. fine and
     * coarse location, since both map to EXPLANATION_LOCATION.
     */
    fun setShowExplainDialog(
        context: Context,
        permission: String,
        shouldShowExplainDialog: Boolean
    ) {
        setExplanationBeforeRequestPermission(
            context,
            getExplainTypeByPermission(permission),
            shouldShowExplainDialog
        )
    }

    fun showExplainDialog(
        context: Context,
        fm: FragmentManager,
        permission: String
    ): PermissionTipsDialog {
        // At most one explanation dialog is kept: a fragment already under the "permissionExplain"
        // tag is dismissed before a new one is shown under the same tag.
        val previousDialog = fm.findFragmentByTag("permissionExplain")
        if (previousDialog is DialogFragment) {
            previousDialog
                .dismiss()
            Timber.d("previous dialog(${previousDialog.tag}) is dismissed")
        }
        return PermissionTipsDialog()
            .apply {
                // The dialog gets its texts as a String array under "promptDescArray"; with one
                // permission the array has a single entry.
                arguments = bundleOf(
                    "promptDescArray" to getExplanationByPermissions(
                        context, arrayOf(permission)
                    ),
                )
                // show() adds the fragment through the given manager; the returned instance lets
                // the caller dismiss it once the request ends.
                show(fm, "permissionExplain")
            }
    }

    fun showSystemSettingsPopup(
        context: Context,
        permission: String,
    ) {
        Timber.d("showSystemSettingsPopup  $permission")
        // The layout is set after show(), so the custom view replaces the content AlertDialog sets
        // up when first shown, and the lookups below search that layout.
        AlertDialog.Builder(context).apply {
            setCancelable(true)
        }.create().apply dialog@{
            show()
            setContentView(LayoutIds.dialog_system_settings)

            // Each lookup is null-safe, so a layout lacking one of these ids just skips that
            // binding.
            findViewById<TextView?>(ViewIds.tvMsg)?.apply {
                text = getSettingsMessageOfPermission(
                    context,
                    permission
                )
            }
            // Uses the generic privacy-setting title every time, not the type-specific overload.
            findViewById<TextView?>(ViewIds.tvTitle)?.apply {
                text = getSettingsTitleOfPermission(
                    context
                )
            }

            // this@dialog names the created AlertDialog, not the view that is the receiver of this
            // inner apply.
            findViewById<View?>(ViewIds.tvSettings)?.apply {
                setOnClickListener { v ->
                    gotoSettingsAndDismiss(
                        context,
                        this@dialog,
                        v
                    )
                }
            }
            findViewById<View?>(ViewIds.tvCancel)?.apply {
                setOnClickListener { v ->
                    dismissDialog(this@dialog, v)
                }
            }
        }
    }


    /**
     * Opens this app's details page in system settings, where the user can change its permissions
     * by hand.
     */
    fun gotoSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }


    /**
     * Settings are launched first and the dialog is dismissed after.
     */
    fun gotoSettingsAndDismiss(context: Context, dialog: AlertDialog, view: View) {
        gotoSettings(context)
        dialog.dismiss()
    }

    fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * On Android 13 (TIRAMISU) and above image access uses READ_MEDIA_IMAGES; older versions ask
     * for WRITE_EXTERNAL_STORAGE, which maps to the external-storage type.
     */
    fun getImageStoragePermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
}
