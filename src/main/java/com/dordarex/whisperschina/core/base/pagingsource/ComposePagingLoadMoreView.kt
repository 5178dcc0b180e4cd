/*
 * Renders the footer row of a paged list from a LoadMoreStatus: a centered line of text that is
 * empty while idle, a loading message, a tappable retry prompt after an error, or an end-of-list
 * message between two short grey dividers. The caller owns the status and the retry action, and
 * sizes and string resources can be overridden through the parameters.
 */
package com.dordarex.whisperschina.core.base.pagingsource

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary

import unnamed.StringResourceIds7

@Composable
fun ComposePagingLoadMoreView(
    height: Dp = 32.dp,
    bottomPadding: Dp = 34.dp,
    topPadding: Dp = 0.dp,
    status: LoadMoreStatus = LoadMoreStatus.IDLE,
    onClick: () -> Unit = {},
    noMoreContentRes: Int = StringResourceIds7.base_no_more_content,
    clickLoadMoreRes: Int = StringResourceIds7.base_click_load_more,
    loadingRes: Int = StringResourceIds7.base_data_loading,
) {
    // The when covers all four states. IDLE yields null, which is drawn as an empty Text, so the
    // row keeps its height and padding instead of collapsing.
    val text: String? = when (status) {
        LoadMoreStatus.IDLE -> null
        LoadMoreStatus.ERROR -> {
            stringResource(clickLoadMoreRes)
        }

        LoadMoreStatus.FINISH -> {
            stringResource(noMoreContentRes)
        }

        LoadMoreStatus.LOADING -> {
            stringResource(loadingRes)
        }

    }
    // Padding is applied before height, so it sits outside the fixed height; with the defaults the
    // row takes 0 + 32 + 34 = 66dp of vertical space.
    Row(
        modifier = Modifier
            .padding(start = 0.dp, end = 0.dp, top = topPadding, bottom = bottomPadding)
            .fillMaxWidth()
            .height(height)
            // Only a failed load can be retried by tapping
            .clickable(enabled = status == LoadMoreStatus.ERROR, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Dividers are drawn only in the FINISH state, one on each side of the text, each 8dp wide
        // and 8dp away from it.
        if (status == LoadMoreStatus.FINISH) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = 0.dp, end = 8.dp, top = 0.dp, bottom = 0.dp)
                    .width(8.dp)
                    .height(1.dp),
                color = rr_grey
            )
        }

        // The retry prompt uses the primary colour to set the tappable state apart; every other
        // state is grey.
        Text(
            text = text ?: "",
            color = if (status == LoadMoreStatus.ERROR) rr_primary else rr_grey,
            style = Body2_Regular,
        )

        if (status == LoadMoreStatus.FINISH) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                    .width(8.dp)
                    .height(1.dp),
                color = rr_grey
            )
        }
    }
}
