package com.dordarex.whisperschina.feature.recall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.title3_Regular
import com.dordarex.whisperschina.uikit.compose.theme.body1_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

import unnamed.DrawableIds
import unnamed.StringResources5

@Composable
internal fun RecallDetailScreen(
    model: RecallDetailViewModel,
    onBackClick: () -> Unit = {},
    onContactDealerClick: () -> Unit = {},
) {
    // Collection stops while the lifecycle is below STARTED and resumes with the latest state.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Hoisted here so the navigation-bar title and DetailContent read the same scroll position.
    val scrollState = rememberScrollState()

    val density = LocalDensity.current
    // scrollState.value is in pixels, so both distances are converted from dp using the current
    // density.
    val scrollDis = with(density) { 32.dp.toPx() }
    val alphaDis = with(density) { 32.dp.toPx() }

    RRScaffold(
        navigationBar = {
            RRNavigationBar(
                centerLayout = {
                    // The title fades in once the content has scrolled past scrollDis.
                    if (scrollState.value > scrollDis) {
                        // Alpha starts at 0.1 right past the threshold and reaches 1.0 after a
                        // further 0.9 * alphaDis. At density 3, scrollDis = alphaDis = 96px, so
                        // scroll 144px gives 0.6 and full opacity comes at about 182px.
                        Text(
                            text = uiState.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(
                                    ((scrollState.value - scrollDis) / alphaDis)
                                        .plus(0.1f)
                                )
                                .padding(horizontal = 60.dp),
                            style = title3_Regular,
                            color = rr_lightGrey,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                },
                leadingLayout = onBackClick,
            )
        },
    ) {
        // Copied to a local so the null check below smart-casts it for ComposeErrorView.
        val ex = uiState.exception
        // An error wins over the empty state. When neither applies and normal is false, the body
        // renders nothing.
        when {
            ex != null -> ComposeErrorView(
                modifier = Modifier
                    .padding(top = 212.dp)
                    .fillMaxWidth(),
                exception = ex,
                onRetryClick = {
                    model.queryRecallDetail(true)
                }
            )

            uiState.empty -> {
                ComposeEmptyView(
                    modifier = Modifier
                        .padding(top = 212.dp)
                        .fillMaxWidth(),
                    drawableId = DrawableIds.ic_network_error
                )
            }

            else -> if (uiState.normal) {
                DetailContent(uiState, scrollState, onContactDealerClick)
            }
        }
    }
}

@Composable
private fun DetailContent(
    uiState: RecallDetailUiState,
    scrollState: ScrollState,
    onContactDealerClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the scrolling column the height left over in the outer Column. This
        // keeps the button below pinned to the bottom, outside the scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = uiState.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(top = 30.dp)
                    .padding(bottom = 48.dp),
                style = title2_Regular,
                color = rr_white,
            )
            // campaignId is passed as a format argument to the string resource.
            Text(
                text = stringResource(id = StringResources5.recall_item_title, uiState.campaignId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                style = body1_Regular,
                color = rr_white
            )
            Text(
                text = uiState.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .padding(top = 24.dp),
                style = body1_Regular,
                color = rr_grey
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        Spacer(modifier = Modifier.height(24.dp))

        RRPrimaryButton(
            text = stringResource(id = StringResources5.recall_contact_dealer_btn),
            modifier = Modifier.padding(horizontal = 40.dp),
            onClick = onContactDealerClick
        )

        Spacer(modifier = Modifier.height(34.dp))
    }
}

@Preview
@Composable
private fun Content_Pre() {
    val uiState = RecallDetailUiState(
        campaignId = "1111111",
        title = "这里是title",
        description = "sdjkl;fjasdkl;fj;sladkjfdsljf;lsdjf;lsdj"
    )
    // The trailing empty lambda fills onContactDealerClick, so the button does nothing in the
    // preview.
    DetailContent(
        uiState = uiState,
        scrollState = rememberScrollState()
    ) {
    }
}
