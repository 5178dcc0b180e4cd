package com.dordarex.whisperschina.core.base.ext

/**
 * Style marker that makes Toast.showToast draw white text on a black toast background.
 */
object BlackToast : ToastStyle
