package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a whole screen on a dark background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000, widthDp = 375, heightDp = 812)
annotation class WhispersPreview

/**
 * Preview that wraps its content on a dark background.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
annotation class WhispersPreviewWrapSize
