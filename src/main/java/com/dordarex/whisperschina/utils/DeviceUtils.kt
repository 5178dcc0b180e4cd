/*
 * Inspects the device through Build fields and file probes: rooted when any listed su binary path
 * exists, emulator when any of nine build-property checks or either qemu device file matches, plus
 * a brand lookup used for a Huawei check.
 */
package com.dordarex.whisperschina.utils

import android.os.Build
import java.io.File
import java.util.Locale

object DeviceUtils {

    /**
     * Return whether the device is rooted.
     *
     * @return `true`: yes<br></br>`false`: no
     */
    fun isRooted(): Boolean {
        val paths = arrayOf(
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        )
        // Stops at the first existing path; only existence is tested, not whether the file is
        // executable.
        for (path in paths) {
            if (File(path).exists()) return true
        }
        return false
    }

    /**
     * Return whether device is emulator.
     *
     * @return `true`: yes<br></br>`false`: no
     */
    //model：型号
    //manufacturer：制造商
    //brand:品牌
    //device:设备
    //product:模块名
    fun isEmulator(): Boolean {
        // Only the FINGERPRINT checks ignore case; the MODEL, MANUFACTURER, BRAND, DEVICE and
        // PRODUCT comparisons are case-sensitive.
        val checkProperty =
            Build.FINGERPRINT.startsWith("generic")
        val lowerCase = Build.FINGERPRINT.lowercase(Locale.ROOT)
        val checkProductForGoogleSdk = lowerCase.contains("vbox")
        val lowerCase2 = Build.FINGERPRINT.lowercase(Locale.ROOT)
        val checkProductForGenymotion = lowerCase2.contains("test-keys")
        val checkProductForVBox86 = Build.MODEL.contains("google_sdk")
        val emulatorModel = Build.MODEL.contains("Emulator")
        val sdkModel =
            Build.MODEL.contains("Android SDK built for x86")
        val genymotion =
            Build.MANUFACTURER.contains("Genymotion")
        val brandAndDevice =
            Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
        val newGoogleSdk =
            "google_sdk" == Build.PRODUCT
        // Every check has already run before the list is built, so none of them short-circuits.
        val paths = listOf(checkProperty, checkProductForGoogleSdk, checkProductForGenymotion, checkProductForVBox86, emulatorModel, sdkModel, genymotion, brandAndDevice, newGoogleSdk)

        // Any single property match is enough; the socket files are checked only when none match.
        if (paths.any { it }) {
            return true
        }

        val sockets = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
        for (socket in sockets) {
            if (File(socket).exists()) {
                return true
            }
        }
        return false
    }

    /**
     * Return the brand of the device.
     *
     * @return the brand of the device
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 是否是华为
     */
    fun isHuaWeiDevice(): Boolean {
        // Exact match after lowercasing, so "HUAWEI" or "Huawei" match but any longer brand string
        // does not.
        return getDeviceBrand().lowercase(Locale.ROOT) == "huawei"
    }
}
