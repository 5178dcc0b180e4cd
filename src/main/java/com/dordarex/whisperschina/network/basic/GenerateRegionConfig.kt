/*
 * Contract for region-specific behaviour: network endpoints, locale, SDK setup and teardown, user
 * data clearing, splash logo, greetings, market link, date picker months, default font, invitation
 * status, an optional Koin module and the SMS verification request. Each region supplies one
 * implementation of it.
 */
package com.dordarex.whisperschina.network.basic

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.dordarex.whisperschina.common.Region
import com.dordarex.whisperschina.home.garage.jointaccount.InvitationStatusData
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.widget.picker.RRDatePicker
import java.util.Locale
import org.koin.core.module.Module

interface GenerateRegionConfig {

    val region: Region

    val host: String

    val baseUrl: String

    val locate: Locale

    fun initSdk()

    fun logout()

    fun preInitSdk(context: Context)

    fun clearUserData()

    fun getSplashWhispersLogo(context: Context): Bitmap

    fun getGreetings(gender: Int?, lastName: String?, context: Context): String

    fun hasTargetToggle(): Boolean

    /**
     * Nullable, so a region may provide no market link.
     */
    val marketUri: Uri?

    val marketPackageName: String

    val monthsDateList: List<RRDatePicker.DatePickerItem>

    val defaultFontName: String

    val invitationAcceptStatusData: InvitationStatusData?

    val myModule: Module?

    val mandatoryNextActionId: Int

    /**
     * A suspend function, so it must be called from a coroutine; the request goes through the
     * LoginClient the caller passes in, and the nullable return type lets an implementation return
     * no result.
     */
    suspend  fun sendSmsVerifyCodeRequest(
        phoneNo: String,
        client: LoginClient
    ): WhispersResultBean<Any?>?
}
