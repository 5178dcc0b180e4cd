/*
 * Draws the footer row under a paged list for one of three load-more states. The state picks both
 * the string resource and the text colour. The row takes clicks only when the state is Error. In
 * the NoData state, short grey dividers sit on both sides of the text.
 */
package com.dordarex.whisperschina.uikit.compose.pulltorefresh

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary

import unnamed.StringResourceIds7

@Composable
fun RRLoadMoreNoData(
    modifier: Modifier,
    state: LoadMoreState = LoadMoreState.NoData,
    onClick: () -> Unit = {},
    noDataRes: Int = StringResourceIds7.base_no_more_content,
    errorRes: Int = StringResourceIds7.base_click_load_more,
    loadingRes: Int = StringResourceIds7.base_data_loading,
) {
    // The when has no else branch, so these three branches must cover every LoadMoreState value,
    // and a new state needs a branch here.
    val str: Int = when (state) {
        LoadMoreState.Loading -> loadingRes
        LoadMoreState.NoData -> noDataRes
        LoadMoreState.Error -> errorRes
    }

    // Padding comes before height, so the 48dp bottom gap lies outside the 32dp row, and the
    // caller's modifier and the click area apply inside it.
    Row(
        modifier = Modifier
            .padding(bottom = 48.dp)
            .height(32.dp)
            .fillMaxWidth()
            .then(modifier)
            .clickable(
                enabled = state == LoadMoreState.Error,
                onClick = { onClick() },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state == LoadMoreState.NoData) {
            HorizontalDivider(
                modifier = Modifier.padding(end = 8.dp).width(8.dp).height(1.dp),
                color = rr_grey,
            )
        }

        // Error text is rr_primary; Loading and NoData text share rr_grey.
        Text(
            text = stringResource(str),
            color = if (state == LoadMoreState.Error) rr_primary
                else rr_grey,
            style = Body2_Regular,
        )

        if (state == LoadMoreState.NoData) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 8.dp).width(8.dp).height(1.dp),
                color = rr_grey,
            )
        }
    }
}


@Preview
@Composable
private fun RRLoadMoreNoData_Preview() {
    // Shows the default NoData state with its default string.
    RRLoadMoreNoData(Modifier)
}
