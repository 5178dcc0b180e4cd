/*
 * Detects whether the device runs a Harmony system, using three separate checks that isHarmonyOs
 * combines. isHarmony4Os reads an OS brand through reflection on a vendor class,
 * isHarmonyOSNextByDisplay looks at Build.DISPLAY, and isInstalledByZhuoYi checks which package
 * installed this app. getHarmonyVersion reads a system property only after isHarmony4Os passes.
 * The reflective and package checks catch their own failures and fall back to false or null.
 */
package com.dordarex.whisperschina.datatracking

import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.lang.reflect.Method
import timber.log.Timber

object DeviceHarmonyUtil {

    /**
     * 华为机型是否是鸿蒙4系统(适用于具备鸿蒙4的华为机型)
     * @return 是否是鸿蒙4系统
     */
    // 获取华为设备的OS-Brand 如果是鸿蒙4系统返回【Harmony】
    fun isHarmony4Os(): Boolean {
        // The BuildEx class exists only on some devices; elsewhere Class.forName throws, and the
        // catch turns that into false. getOsBrand is called as a static method, so the class
        // object passed to invoke serves only as the receiver argument.
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrandMethod = buildExClass.getMethod("getOsBrand")
            val osBrand = osBrandMethod.invoke(buildExClass)
            Timber.i("Harmony osBrand: $osBrand")
            "Harmony".equals(osBrand?.toString(), ignoreCase = true)
        } catch (throwable: Throwable) {
            false
        }
    }

    // 获取华为鸿蒙4系统的版本号
    fun getHarmonyVersion(): String? {
        if (!isHarmony4Os()) {
            return null
        }
        return try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection. A null result fails the String cast and is caught, so it returns null
            // just as an empty value does.
            val clazz = Class.forName("android.os.SystemProperties")
            val method: Method = clazz.getDeclaredMethod("get", String::class.java)
            val version = method.invoke(clazz, "hw_sc.build.platform.version") as String
            Timber.i("Harmony version: $version")
            if (TextUtils.isEmpty(version)) null else version
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }

    /**
     * 华为机型是否是鸿蒙NEXT系统
     * @return 是否是鸿蒙NEXT系统
     */
    fun isHarmonyOSNextByDisplay(): Boolean {
        val phoneDisplay: String = Build.DISPLAY
        Timber.i("Harmony phoneDisplay: ${phoneDisplay}")
        return phoneDisplay.startsWith("System")
    }

    /**
     * 是否由 com.zhuoyi.appstore.lite 进行安装的
     * @param context 上下文
     * @return 是否由它进行安装的
     */
    fun isInstalledByZhuoYi(context: Context): Boolean {
        try {
            val packageManager = context.packageManager
            val packageName = context.packageName

            var installerPackageName: String?;
            // From API 30 the installer comes from getInstallSourceInfo, and older versions use
            // the deprecated getInstallerPackageName. A null installer compares unequal and gives
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installerPackageName = packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                installerPackageName = packageManager.getInstallerPackageName(packageName)
            }
            return "com.zhuoyi.appstore.lite" == installerPackageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 多手段综合判断是否是鸿蒙OS
     * @param context 上下文
     * @return 是否是鸿蒙OS
     */
    fun isHarmonyOs(context: Context): Boolean {
        val phoneBrand: String = Build.BRAND
        // Only the two listed brands are checked; any other brand returns false without running
        // the reflective or package checks. The checks short-circuit, so the display and installer
        // checks run only when isHarmony4Os fails.
        if ("HUAWEI".equals(phoneBrand, ignoreCase = true) || "HONOR".equals(phoneBrand, ignoreCase = true)) {
            if (isHarmony4Os()) {
                return true
            }
            if (isHarmonyOSNextByDisplay() || isInstalledByZhuoYi(context)) {
                return true
            }
        }
        return false
    }
}
