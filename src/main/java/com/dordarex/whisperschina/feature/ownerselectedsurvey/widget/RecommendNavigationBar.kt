/*
 * Builds a navigation bar with a centred title, a back action and a tappable history icon. The
 * caller supplies the title's opacity, so the title can fade independently of the rest of the bar.
 * Back and history taps go straight to the supplied callbacks.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

import unnamed.DrawableResourceIds

/**
 * Passing an alpha of 0f hides the title text, while the back action and the history icon stay
 * visible and clickable.
 */
@Composable
internal fun RecommendationBlurNavigationBar(
    title: String,
    alpha: Float,
    onBackPress: () -> Unit,
    onClickHistory: () -> Unit,
) {
    // The symmetric 60dp horizontal padding keeps the centred title inside a narrower band on both
    // sides. The alpha is applied by copying the light grey colour, so it scales only the text
    // colour.
    RRNavigationBar(
        title = {
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 60.dp),
                text = title,
                color = rr_lightGrey.copy(alpha = alpha),
                textAlign = TextAlign.Center,
                style = Title3_Regular,
            )
        },
        onBack = onBackPress,
        actions = {
            Icon(
                painter = painterResource(DrawableResourceIds.icon_concierge_feedback_history),
                contentDescription = null,
                modifier = Modifier.padding(end = 10.dp).clickable(onClick = onClickHistory),
                tint = WhispersTheme.colors.white,
            )
        },
    )
}
