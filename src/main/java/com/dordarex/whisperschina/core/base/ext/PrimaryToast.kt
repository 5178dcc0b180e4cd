package com.dordarex.whisperschina.core.base.ext

/**
 * Style key matched in Toast.showToast: black text on the primary colour, spanning the full width
 * at the top.
 */
object PrimaryToast : ToastStyle
