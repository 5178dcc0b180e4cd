/*
 * Builds the app's text styles from one base style and gathers them into a single typography set
 * for Compose. Each named style calls rrTextStyle with a weight, font size, letter spacing and
 * line height, and rrTextStyle copies the base style from rrBaseFont with those values. The styles
 * are then collected into whispersTypography. LocalWhispersTypography hands out that set to any
 * composable that reads it without a provider above it.
 */
package com.dordarex.whisperschina.uikit.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Arguments are weight, size, letter spacing and line height. Every style declared in this file
 * passes a line height, so each one gets centered line alignment. For example,
 * Title3_Paragraph_Regular puts 16sp text in a 28sp line, which leaves 12sp of extra space split
 * evenly as 6sp above and 6sp below.
 */
val BigTitle_Light = rrTextStyle(FontWeight.Light, 32.sp, 0.006.sp, 48.sp)
val Title1_Light = rrTextStyle(FontWeight.Light, 24.sp, 0.008.sp, 36.sp)
val Title1_Regular = rrTextStyle(FontWeight.Normal, 24.sp, 0.008.sp, 36.sp)
val Title2_Regular = rrTextStyle(FontWeight.Normal, 18.sp, 0.01.sp, 27.sp)
val Title2_Medium = rrTextStyle(FontWeight.Medium, 18.sp, 0.01.sp, 27.sp)
val Title3_Regular = rrTextStyle(FontWeight.Normal, 16.sp, 0.01.sp, 24.sp)
val Title3_Paragraph_Regular = rrTextStyle(FontWeight.Normal, 16.sp, 0.05.sp, 28.sp)
val Title3_Medium = rrTextStyle(FontWeight.Medium, 16.sp, 0.01.sp, 24.sp)
val Title3_Loose_Medium = rrTextStyle(FontWeight.Medium, 16.sp, 0.1.sp, 24.sp)
val Title3_Light = rrTextStyle(FontWeight.Light, 16.sp, 0.01.sp, 24.sp)
val Body1_Regular = rrTextStyle(FontWeight.Normal, 14.sp, 0.01.sp, 22.sp)
val Body1_Light = rrTextStyle(FontWeight.Light, 14.sp, 0.01.sp, 22.sp)
val Body1_Paragraph_Regular = rrTextStyle(FontWeight.Normal, 14.sp, 0.06.sp, 24.sp)
val Body1_Medium = rrTextStyle(FontWeight.Medium, 14.sp, 0.01.sp, 22.sp)
val Body2_Regular = rrTextStyle(FontWeight.Normal, 12.sp, 0.017.sp, 20.sp)
val Body2_Loose_Regular = rrTextStyle(FontWeight.Normal, 12.sp, 0.07.sp, 20.sp)
val Body2_Medium = rrTextStyle(FontWeight.Medium, 12.sp, 0.01.sp, 24.sp)
val Body2_Light = rrTextStyle(FontWeight.Light, 12.sp, 0.07.sp, 20.sp)
val Body3_Regular = rrTextStyle(FontWeight.Normal, 10.sp, 0.02.sp, 15.sp)
val BTN1_Regular = rrTextStyle(FontWeight.Normal, 16.sp, 0.1.sp, 24.sp)
val BTN2_Regular = rrTextStyle(FontWeight.Normal, 14.sp, 0.11.sp, 22.sp)
val BTN3_Medium = rrTextStyle(FontWeight.Medium, 12.sp, 0.13.sp, 18.sp)
val BTN3_Regular = rrTextStyle(FontWeight.Normal, 12.sp, 0.13.sp, 18.sp)

/**
 * bigTitleMedium is built inline, so it can only be reached through this set.
 */
val whispersTypography = WhispersTypography(
    bigTitleLight = BigTitle_Light,
    bigTitleMedium = rrTextStyle(FontWeight.Medium, 32.sp, 0.006.sp, 48.sp),
    title1Regular = Title1_Regular,
    title1Light = Title1_Light,
    title2Regular = Title2_Regular,
    title2Medium = Title2_Medium,
    title3Regular = Title3_Regular,
    title3Light = Title3_Light,
    title3Medium = Title3_Medium,
    title3LooseMedium = Title3_Loose_Medium,
    title3ParagraphRegular = Title3_Paragraph_Regular,
    body1ParagraphRegular = Body1_Paragraph_Regular,
    body1Regular = Body1_Regular,
    body1Light = Body1_Light,
    body1Medium = Body1_Medium,
    body2Regular = Body2_Regular,
    body2LooseRegular = Body2_Loose_Regular,
    body2Light = Body2_Light,
    body2Medium = Body2_Medium,
    body3Regular = Body3_Regular,
    btn1Regular = BTN1_Regular,
    btn1Medium = BTN1_Medium,
    btn2Regular = BTN2_Regular,
    btn3Medium = BTN3_Medium,
    btn3Regular = BTN3_Regular,
)

/**
 * As a static local, changing the provided value recomposes the whole subtree under the provider
 * rather than only the readers.
 */
val LocalWhispersTypography: ProvidableCompositionLocal<WhispersTypography> = staticCompositionLocalOf {
    whispersTypography
}

/**
 * Turning off font padding removes the platform's extra space above and below the glyphs, so the
 * line height alone sets the vertical spacing.
 */
private fun rrBaseFont(weight: FontWeight): TextStyle {
    return TextStyle(
        color = rr_white,
        fontFamily = rrFont,
        fontWeight = weight,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}

/**
 * When lineHeight is null, the line height is left unspecified and no line height style is set.
 */
fun rrTextStyle(
    weight: FontWeight,
    size: TextUnit,
    letterSpacing: TextUnit = 0.sp,
    lineHeight: TextUnit? = null
): TextStyle {
    // copy returns a new TextStyle, so the styles never share one mutable object.
    val base = rrBaseFont(weight).copy(
        fontSize = size,
        letterSpacing = letterSpacing
    )
    return if (lineHeight != null) {
        // Center the text within the line height without trimming
        base.copy(
            lineHeight = lineHeight,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Center,
                trim = LineHeightStyle.Trim.None
            )
        )
    } else {
        // This keeps the base line height and alignment as they are.
        base
    }
}
