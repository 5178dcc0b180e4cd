/*
 * Draws a text label as a rounded, outlined chip styled by RRTagStyle, and places one chip per
 * string of a list, in list order, inside RRFlexLayout; the previews show one chip and twenty
 * chips of random length.
 */
package com.dordarex.whisperschina.uikit.compose.tag

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreviewWrapSize

@Composable
fun RRTag(
    text: String,
    modifier: Modifier = Modifier,
    style: RRTagStyle = RRTagStyle.default()
) {
    // Clipping comes before border and background so the fill stays inside the rounded corners;
    // padding comes last so it spaces the text inside the outline rather than outside it.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(style.stokeCornerSize))
            .border(
                BorderStroke(1.dp, style.strokeColor),
                RoundedCornerShape(style.stokeCornerSize)
            )
            .background(style.tagBgColor)
            .padding(
                horizontal = style.horizontalPadding,
                vertical = style.verticalPadding
            ),
        contentAlignment = Alignment.Center
    ) {
        // The text is kept to one unwrapped line, so a label wider than the space it is given ends
        // with an ellipsis instead of growing taller.
        Text(
            text = text,
            color = style.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style.textStyle
        )
    }
}

@WhispersPreviewWrapSize
@Composable
fun RRTagPreview() {
    Column(Modifier.padding(16.dp)) {
        RRTag("hello word")
    }
}
/**
 * 标签行
 * @param list 输入文本列表
 * @param modifier 外层Modifier
 * @param tagModifier 单个标签Modifier
 * */
@Composable
fun RRTags(
    list: List<String>,
    modifier: Modifier = Modifier,
    tagModifier: Modifier = Modifier,
) {
    RRFlexLayout(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Center
    ) {
        // Every chip gets the same tagModifier; an empty list draws no chips.
        list.forEach {
            RRTag(it, modifier = tagModifier)
        }
    }
}

@WhispersPreviewWrapSize
@Composable
fun RRTagsPreview() {
    val list = List(20) {
        val randomStr = "QBCDEFGHIJKLMN"
        // The range 1..14 matches the sample string's fourteen characters, so each label is a
        // non-empty prefix; for example, len 3 gives its first three characters.
        val len = (1..14).random()
        randomStr.take(len)
    }
    RRTags(list)
}
