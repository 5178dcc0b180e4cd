package com.dordarex.whisperschina.extensions

import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.RemainingTimeBean
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * When the business error is "login_sms_request_frequent", returns the remaining wait time in
 * milliseconds (capped at 60 seconds) read from the response data; otherwise returns null.
 */
fun Resource<Any>.isRequestFrequentWithData(): Int? {
    if (this.isWhispersBusinessError()) {
        data?.run {
            if (appMessageKey == "login_sms_request_frequent") {
                try {
                    // A parse failure is logged and the function returns null.
                    val remainingTimeBean = Gson().fromJson<RemainingTimeBean>(data.toString(), object : TypeToken<RemainingTimeBean>() {}.type)
                    // A negative remaining time means no wait to report.
                    if (remainingTimeBean.remainingTime < 0) {
                        return null
                    } else {
                        // For example, 90 gives 60000 and 15 gives 15000.
                        return remainingTimeBean.remainingTime.coerceAtMost(60) * 1000
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
    return null
}
