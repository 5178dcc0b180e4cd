/*
 * Handles a broadcast by scrolling the current screen back to the top. A HomeActivity is first
 * asked to do this for its current tab. Any other Activity context, or a HomeActivity whose call
 * returns false, gets its window's root view scrolled instead, and a non-Activity context is
 * ignored.
 */
package com.dordarex.whisperschina.common

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.example.myjetpackapplication.extensions.scrollToTop
import com.dordarex.whisperschina.home.HomeActivity
import timber.log.Timber

// For HUAWEI single click the status bar.
class HuaWeiStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.i("interceptKeyTi HuaWeiStatusReceiver")
        if (context is HomeActivity && context.dispatchCurrentTabBackToTop()) return
        if (context is Activity) {
            context.window.decorView.apply { if (this is ViewGroup) this.scrollToTop() }
        }
    }
}
