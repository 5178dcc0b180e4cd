/*
 * Renders a centered vertical column of action buttons for a draw detail screen, one per list
 * entry, in list order. The public composable passes each type and its position to the private
 * helper, which picks the button style from the position. A click maps the type to either an
 * onAction call with a fixed string or onConsultation. An empty list renders only the padded
 * column.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.feature.luckydraw.main.util.DrawDetailBottomButtonType
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.theme.BTN1_Regular

// The first button is shown as a secondary button, every following one as a text button.
@Composable
private fun BottomButton(
    type: DrawDetailBottomButtonType,
    index: Int,
    onClick: () -> Unit
) {
    if (index == 0) {
        RRSecondaryButton(
            text = stringResource(type.titleResource),
            onClick = onClick
        )
    } else {
        RRTextButton(
            text = stringResource(type.titleResource),
            textStyle = BTN1_Regular,
            onClick = onClick
        )
    }
}

@Composable
fun UserDrawDetailBottomButtonView(
    list: List<DrawDetailBottomButtonType>,
    onAction: (String) -> Unit,
    onConsultation: () -> Unit
) {
    // Padding is applied in two steps: 24dp top, 34dp bottom, then 40dp on each side. Buttons sit
    // 24dp apart.
    Column(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 34.dp)
            .padding(horizontal = 40.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The position alone decides the style, so reordering the list changes which button is the
        // secondary one.
        list.forEachIndexed { index, type ->
            BottomButton(type, index) {
                // Both address types share onAction and differ only in the string they pass:
                // "update" or "enter".
                when (type) {
                    DrawDetailBottomButtonType.EditAddress -> onAction("update")
                    DrawDetailBottomButtonType.CreateAddress -> onAction("enter")
                    DrawDetailBottomButtonType.ContactForConsultation -> onConsultation()
                }
            }
        }
    }
}
