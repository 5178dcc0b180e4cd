/*
 * Shows a search-history section as a header row and a wrapping group of keyword tags. The header
 * holds a title and a clear icon; tapping the icon calls `onClearClick`. The `history` keywords
 * are drawn in list order, each as a tag that passes its own keyword to `onItemClick`. Both
 * callbacks default to doing nothing, and the composable keeps no state, so the caller supplies
 * the list and must update it after a clear.
 */
package com.dordarex.whisperschina.feature.homepage.view.contentsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.tag.RRFlexLayout
import com.dordarex.whisperschina.uikit.compose.tag.RRTag
import com.dordarex.whisperschina.uikit.compose.tag.RRTagStyle
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import unnamed.DrawableRes
import unnamed.StringResourceIds2

@Composable
fun ContentSearchHistoryView(
    history: List<String>,
    onItemClick: (String) -> Unit = { },
    onClearClick: () -> Unit = { }
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 24dp start padding matches the tag area's horizontal padding below, so the title
        // lines up with the first tag column.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the title all the width left after the icon, which keeps the icon
            // at the end of the row.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(StringResourceIds2.content_search_history_title),
                style = Title3_Regular,
                color = rr_lightGrey,
            )
            // The icon's 44dp size is also its tap area for the clear action.
            Icon(
                modifier = Modifier
                    .size(44.dp)
                    .onClick { onClearClick() },
                painter = painterResource(id = DrawableRes.ic_content_search_clear),
                contentDescription = "ic_clear",
                tint = rr_primary
            )
        }

        // Tags flow left to right with 12dp gaps both ways, and `maxRows = 4` asks the layout for
        // at most four rows of tags.
        RRFlexLayout(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .fillMaxWidth(),
            horizonSpace = 12.dp,
            verticalSpace = 12.dp,
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Bottom,
            maxRows = 4
        ) {
            // An empty list leaves only the header. Duplicate keywords each get their own tag, and
            // every copy reports the same string when tapped.
            history.forEach { keyword ->
                RRTag(
                    text = keyword,
                    style = RRTagStyle.default(
                        style = WhispersTheme.typography.body1Regular,
                        textColor = WhispersTheme.colors.lightGrey,
                        tagBgColor = WhispersTheme.colors.transparency,
                        strokeColor = WhispersTheme.colors.whiteAlpha30,
                        horizontalPadding = 10.dp,
                        verticalPadding = 3.dp
                    ),
                    modifier = Modifier.onClick { onItemClick(keyword) }
                )
            }
        }
    }
}
