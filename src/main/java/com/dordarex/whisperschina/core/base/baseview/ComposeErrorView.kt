/*
 * Renders a full-screen error state in Compose: an icon, a title, an optional explanation and a
 * reload button. The exception picks one of two looks. A NoNetworkException gets the wifi icon,
 * the network-error title and a content line. Any other exception gets the generic error icon and
 * the unknown-error title, with no content line. The view holds no state of its own. Tapping the
 * button only calls reloadCall, so the caller must replace the view once a reload succeeds.
 */
package com.dordarex.whisperschina.core.base.baseview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.network.exception.NoNetworkException
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular

import unnamed.DrawableIds
import unnamed.StringResources

@Preview
@Composable
fun ErrorView_Preview() {
    // The fixed 300 by 600 dp box gives the preview a phone-sized frame. The plain Exception shows
    // the generic, non-network branch.
    Box(modifier = Modifier.size(300.dp, 600.dp)) {
        ComposeErrorView(
            modifier = Modifier.fillMaxSize(),
            exception = Exception(),
            reloadCall = {}
        )
    }
}

@Composable
fun ComposeErrorView(
    modifier: Modifier = Modifier,
    exception: Exception,
    reloadCall: () -> Unit
) {
    // Only this type check chooses the branch. A subclass of NoNetworkException also counts, and
    // every other exception falls to the generic branch.
    val isNoNetWork = exception is NoNetworkException
    val icon = if (isNoNetWork) DrawableIds.ic_wifi else DrawableIds.ic_network_error
    val title = stringResource(
        if (isNoNetWork) StringResources.network_error_title else StringResources.unknown_error
    )
    val content = if (isNoNetWork) {
        stringResource(StringResources.network_error_content)
    } else {
        // Null means the generic branch has no explanatory text, so the Text below is skipped
        // rather than drawn empty.
        null
    }

    // Disabled clickable so touches do not pass through to content behind the error view
    Column(
        modifier = modifier.clickable(enabled = false, onClick = {}),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(66.dp),
            tint = rr_white
        )

        Text(
            text = title,
            style = Title2_Regular,
            color = rr_lightGrey,
            modifier = Modifier.padding(top = 15.dp)
        )

        content?.let {
            Text(
                text = content,
                style = Body1_Regular,
                color = rr_grey,
                modifier = Modifier.padding(top = 10.dp)
            )
        }

        // The button passes the caller's callback straight through and adds no action of its own.
        RRTextButton(
            text = stringResource(StringResources.re_load),
            onClick = reloadCall,
            modifier = Modifier.padding(top = 40.dp)
        )
    }
}
