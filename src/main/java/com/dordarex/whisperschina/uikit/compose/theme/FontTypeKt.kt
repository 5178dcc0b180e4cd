package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.dordarex.whisperschina.R.font as Fonts

 /**
  * Only these three weights have font files, so other requested weights are resolved by Compose
  * font matching.
  */
 val rrFont =
    FontFamily(
        Font(Fonts.hyqihei_regular, FontWeight.Normal),
        Font(Fonts.hyqihei_light, FontWeight.Light),
        Font(Fonts.hyqihei_medium, FontWeight.Medium),
    )
