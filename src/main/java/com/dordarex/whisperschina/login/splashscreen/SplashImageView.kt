/*
 * PhotoView whose dispatchTouchEvent returns false, so its built-in zoom and drag gestures never
 * receive any touch.
 */
package com.dordarex.whisperschina.login.splashscreen

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.luck.picture.lib.photoview.PhotoView

class SplashImageView: PhotoView {

	constructor(context: Context?, attr: AttributeSet): super(context, attr)

	// Ignores all touch events
	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		return false
	}
}
