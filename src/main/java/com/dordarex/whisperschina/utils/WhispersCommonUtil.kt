/*
 * Wraps AesUtil with Gson so an encrypted string can be turned into a typed object, and a string
 * can be encrypted, with each failure logged and returned as null. It also reads locale strings
 * from resources, checks a message against the SMS verification error texts, and builds a user
 * agent string. The single Gson instance is made on first use and shared by every decrypt call.
 */
package com.dordarex.whisperschina.utils

import android.content.Context
import android.os.Build
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.core.utilities.AesUtil
import timber.log.Timber
import unnamed.StringResourceIds7
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object WhispersCommonUtil {

    val gson: Gson by lazy {
        createGson()
    }

    private fun createGson(): Gson {
        return Gson()
    }

    /**
     * Null input returns null before any decryption. A failed decrypt and a failed JSON parse each
     * return null after logging. Being inline and reified lets the type of T be captured at each
     * call site.
     */
    inline fun <reified T> decryptByKey(data: String?, key: String): T? {
        Timber.d("decryptByKey $data")
        if (data == null) {
            return null
        }
        val dataStr = try {
            AesUtil.decrypt(data, key)
        } catch (e: Exception) {
            Timber.w("decrypt error $e")
            return null
        }
        try {
            // The anonymous TypeToken subclass keeps the full generic type, so a T such as
            // List<Foo> parses as that list type and not as raw maps.
            return gson.fromJson(dataStr, object : TypeToken<T?>() {}.type)
        } catch (e: Exception) {
            Timber.w("decrypt data error: $e\ndata: $data")
        }
        return null
    }

    /**
     * This does no JSON step, so a value meant to be read back by decryptByKey must already be a
     * JSON string.
     */
    fun encryptByKey(data: String?, key: String): String? {
        Timber.d("encryptByKey $data")
        if (data == null) {
            return null
        }
        try {
            return AesUtil.encrypt(data, key)
        } catch (e: Exception) {
            Timber.w("encrypt error $e")
            return null
        }
    }

    fun getAcceptLanguage(context: Context): String = context.getString(StringResourceIds7.language_accept_locale)

    fun getCmsLanguage(context: Context): String = context.getString(StringResourceIds7.language_cms_locale)

    /**
     * The texts come from the application context, so a match depends on the current locale. It
     * returns true when msg equals any of the expired, failed or wrong code messages.
     */
    fun handleErrorMsg(msg: String): Boolean = msg == BaseApplication.get()
        .getString(StringResourceIds7.login_sms_verify_code_expired) ||
            msg == BaseApplication.get()
        .getString(StringResourceIds7.verify_sms_code_failed) || msg == BaseApplication
        .get()
        .getString(StringResourceIds7.login_sms_verify_code_wrong) || msg == BaseApplication
        .get()
        .getString(StringResourceIds7.login_sms_verify_code_expired) || msg == BaseApplication
        .get()
        .getString(StringResourceIds7.login_sms_verify_code_wrong)


    /**
     * The result has the form "android(<release>);<fixed token>;4.4.0(4977);<region agent>". For
     * example, release "13" starts it with "android(13);".
     */
    fun userAgent(): String {
        val sb = StringBuilder()
        sb.append("android(")
        sb.append(Build.VERSION.RELEASE)
        sb.append(");acme;")
        sb.append("4.4.0")
        sb.append("(4977)")
        sb.append(';')
        sb.append(RegionManager.get().region.agent)
        return sb.toString()
    }
}
