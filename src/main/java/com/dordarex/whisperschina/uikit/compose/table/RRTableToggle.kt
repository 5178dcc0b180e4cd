/*
 * Renders a settings row with a title beside a toggle switch, then an optional description and an
 * optional text button with a right chevron, and an optional thin divider along the bottom. The
 * toggle state is hoisted: the caller passes checked and receives changes through onCheckedChange.
 * The preview shows the row with all optional texts set and empty callbacks.
 */
package com.dordarex.whisperschina.uikit.compose.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.control.RRToggle
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular

import unnamed.DrawableIds2

/**
 *  [RRTableToggle]
 *  Toggle选项表格
 *  参数：
 *  1.[modifier] Composable的修饰符
 *  2.[hintText] 提示文字
 *  3.[checked]       Switch当前状态
 *  4.[descriptionText]  描述文字
 *  5.[leadingText]   左侧文字
 *  6.[showDivider]   是否显示下划线
 *  7.[onCheckedChange]  Switch状态改变回调
 *  8.[onLeadingMenuClick]  下方文字点击回调
 */
@Composable
fun RRTableToggle(
    modifier: Modifier = Modifier,
    hintText: String,
    checked: Boolean = true,
    descriptionText: String? = null,
    leadingText: String? = null,
    showDivider:Boolean = false,
    onCheckedChange: (Boolean)->Unit,
    onLeadingMenuClick: (()->Unit)? = null) {
    // The 64dp minimum height is applied before the caller's modifier is chained with then. A Box
    // is used so the divider can overlay the column instead of adding its own height.
    Box(
        modifier = Modifier
            .heightIn(min = 64.dp)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // Only vertical padding is added, so any horizontal inset must come from the caller's
        // modifier.
        Column(
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp)
        ) {
            //Switch栏
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all width the toggle leaves, keeping the toggle at
                // the right edge; the 25dp end padding keeps long titles off the toggle.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 32.dp)
                        .padding(end = 25.dp),
                    text = hintText,
                    color = com.dordarex.whisperschina.uikit.compose.theme.rr_grey,
                    style = Title2_Regular

                )
                // No state is kept here; the caller owns checked and must pass the new value back
                // after onCheckedChange.
                RRToggle(checked = checked, onCheckedChange = onCheckedChange )
            }
            //描述
            if (descriptionText!=null){
                // The 83dp end padding keeps the description well short of the row's right edge,
                // narrower than the title.
                Text(
                    modifier = Modifier
                        .padding(end = 83.dp),
                    text = descriptionText,
                    color = com.dordarex.whisperschina.uikit.compose.theme.rr_grey,
                    style = Body2_Regular
                )
            }
            //下方文字
            if (leadingText != null) {
                // The button shows whenever leadingText is non-null; if onLeadingMenuClick is
                // null, the safe call makes a click do nothing.
                RRTextButton(
                    text = leadingText,
                    iconRes = DrawableIds2.rr_ic_chevron_right_small,
                    onClick = {
                        onLeadingMenuClick?.invoke()
                    })
            }
        }
        if (showDivider)  { //如果显示分割线
            // Aligned to BottomCenter inside the Box, the 0.5dp line is drawn over the column's
            // bottom padding.
            Divider(
                modifier=Modifier.align(Alignment.BottomCenter),
                thickness = 0.5.dp,
                color = com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey)
        }
    }
}



@Composable
@Preview
fun Preview_TableToggle(){
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // checked and showDivider are not passed, so the preview uses their defaults: on, with no
        // divider.
        RRTableToggle(hintText = "标题",
            descriptionText = "如遇充电时间缩短或增加都将通知您新的预估时间。如遇充电时间缩短或增加都将通知您新的预估时间。",
            leadingText = "点击这里了解更多信息",
            onCheckedChange = {},
            onLeadingMenuClick = {},
        )
    }
}
