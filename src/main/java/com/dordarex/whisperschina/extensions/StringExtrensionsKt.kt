/*
 * Small String and number helpers for the app: styling a price with a grey reference note,
 * grouping digits, building an account check string from a phone number, adding or stripping the
 * current region's area code, hashing to lowercase hex, RSA encryption, comparing states and
 * parsing hour and minute. Most helpers stand alone. sha256 passes its digest through toHex. Both
 * region helpers read the area code from RegionManager on each call, so they follow whatever
 * region is current at that moment.
 */
package com.dordarex.whisperschina.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.core.utilities.RSAUtils
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.feature.notification.extensions.actionToNavigationBean
import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean
import com.dordarex.whisperschina.network.basic.Config

import java.io.IOException
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import unnamed.StringResourceIds7
import com.dordarex.whisperschina.R

fun String.appendPriceReference(): Spannable {
    //设定文本内容
    val fullText = this + "\n" + BaseApplication.get().getString(StringResourceIds7.charging_station_detail_price_reference)
    val spanTheFirst = TextAppearanceSpan(BaseApplication.get().applicationContext, R.style.TextStyle_Body2)
    val spanOtherSpan = TextAppearanceSpan(BaseApplication.get().applicationContext, R.style.TextStyle_Body2_Grey)
    val span = SpannableStringBuilder(fullText)
    // The receiver's characters, range [0, length), get the Body2 style, and the grey span starts
    // at length so it covers the newline and the reference text; a 4-character price gets Body2 on
    // 0..4 and grey from 4 to the end.
    span.setSpan(spanTheFirst, 0, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    span.setSpan(spanOtherSpan, this.length, fullText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun Double.numberFormat(): String {
    // The pattern groups digits in threes and keeps no fraction digits, so 1234567.8 is rounded to
    // a whole number, e.g. "1,234,568" where the locale's grouping separator is a comma.
    return DecimalFormat(",###").format(this)
}

fun String.phoneToCheckAccount(): String {
    // Lengths under 9 are rejected up front; for lengths 9 to 12 the first five and the last eight
    // characters overlap.
    if (this.length < 9) {
        throw StringIndexOutOfBoundsException()
    }
    // first five characters + timestamp + last eight characters + uuid without dashes
    val account = this.substring(0, 5)
    val millis = System.currentTimeMillis()
    // For an 11-digit input "13812345678" the tail is "12345678", so the result is "13812" +
    // current millis + "12345678" + 32 hex characters, and it differs on every call.
    val tail = this.substring(this.length - 8, this.length)
    val uuid = UUID.randomUUID().toString().replace("-", "")
    return account + millis + tail + uuid
}

fun String.removeRegionCode(): String {
    // Only one leading copy of the area code is removed, and a string without the prefix is
    // returned unchanged.
    return this.removePrefix(RegionManager.get().region.areaCode)
}

fun String.addRegionCode(): String {
    val regionAreaCode = RegionManager.get().region.areaCode
    // A blank input yields only the area code, and an already prefixed string is returned as is,
    // so calling this twice never doubles the prefix.
    if (this.isBlank()) return regionAreaCode
    if (!this.startsWith(regionAreaCode)) {
        return regionAreaCode + this
    }
    return this
}

fun toHex(byteArray: ByteArray): String {
    val result = StringBuilder()
    byteArray.forEach {
        val value = it.toInt()
        // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes "ff" instead of a
        // sign-extended "ffffffff".
        val hexValue = value and 0xFF
        val hexStr = Integer.toHexString(hexValue)
        if (hexStr.length == 1) {
            // 不足1位补0(如0x03之类的)
            result.append("0").append(hexStr)
        } else {
            result.append(hexStr)
        }
    }
    return result.toString()
}

fun String.sha256(): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
    // SHA-256 yields 32 bytes, so the result is always 64 lowercase hex characters.
    return toHex(bytes)
}

fun String.shaEncrypt(): String {
    return SHAUtil.shaEncrypt(this)
}

fun String.stateCompare(newValue: String?): String {
    // The empty check comes first, so "".stateCompare("") gives "Empty" and not "Remain".
    if (newValue.isNullOrEmpty()) {
        return "Empty"
    }
    if (newValue == this) {
        return "Remain"
    }
    return "Updated"
}

fun String.whisperRSA(): String {
    return RSAUtils.getInstance().encrypt(this.toByteArray(), Config.RSA_PUBLIC_KEY)
}

fun String.whisperRSA(key: String): String {
    // An empty key returns the empty key itself and never encrypts the receiver.
    if (key.isEmpty()) return key
    return try {
        RSAUtils.getInstance().encrypt(this.toByteArray(), key)
    } catch (e: Exception) {
        // An IOException, as the request interceptor that calls this reports a body it cannot encrypt.
        throw IOException(e)
    }
}

fun String.toNavigationBean(): NotificationExtraActionBean? {
    return actionToNavigationBean()
}

fun String.toHourMinute(format: String = "HH:mm"): Pair<Int, Int>? {
    val dateFormat = SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE)
    // SimpleDateFormat.parse throws ParseException on text that does not match the format, so
    // callers must expect that as well as a null result; "09:30" yields Pair(9, 30).
    val parse = dateFormat.parse(this)
    val calendar = Calendar.getInstance()
    if (parse != null) {
        calendar.time = parse
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return Pair(hour, minute)
    }
    return null
}
