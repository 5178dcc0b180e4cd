package com.dordarex.whisperschina.feature.recall

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.theme.rr_oops_red
import unnamed.DrawableIds

@Composable
fun drawRecallIcon() {
    // Null contentDescription marks the icon as decorative for accessibility. The tint recolours
    // the drawable in rr_oops_red.
    Icon(
        painterResource(id = DrawableIds.recall_item_icon),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(48.dp),
        tint = rr_oops_red
    )
}
