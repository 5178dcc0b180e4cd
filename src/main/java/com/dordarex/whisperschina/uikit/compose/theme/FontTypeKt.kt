/*
 * Builds one font family from three bundled font resources, each mapped to its own weight: normal,
 * light and medium.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.dordarex.whisperschina.R

 val rrFont =
    FontFamily(
        Font(R.font.hyqihei_regular, FontWeight.Normal),
        Font(R.font.hyqihei_light, FontWeight.Light),
        Font(R.font.hyqihei_medium, FontWeight.Medium),
    )
