/*
 * Callbacks from SplashScreenView for a completed swipe, a skip tap and a video playback error.
 */
package com.dordarex.whisperschina.login.splashscreen

import com.dordarex.whisperschina.feature.notification.model.NotificationExtraActionBean

interface SplashScreenViewListener {

    //swiper
    fun swiper(extraActionBean: NotificationExtraActionBean?)

    //skip
    fun skip()

    //play error
    fun playError()
}
