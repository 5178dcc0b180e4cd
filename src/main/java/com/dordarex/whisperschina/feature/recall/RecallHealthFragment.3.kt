package com.dordarex.whisperschina.feature.recall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.table.RRTableArrow
import com.dordarex.whisperschina.uikit.compose.theme.bigTitle_Light
import com.dordarex.whisperschina.uikit.compose.theme.body1_Paragraph_Regular
import com.dordarex.whisperschina.uikit.compose.theme.body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_oops_red
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

/**
 * Shows one content branch, picked in the order exception, empty, normal. When none of these is
 * set (for example, only loading), the content area stays blank.
 */
@Composable
@Suppress("unused", "LambdaParameterEventTrailing")
fun RecallHealthScreen(
    model: RecallListViewModel,
    backIconBlock: () -> Unit,
    // call dealer
    dealerBtnBlock: () -> Unit,
    // query detail
    rowBlock: (String) -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()

    RRScaffold(
        navigationBar = {
            RRNavigationBar(
                title = stringResource(id = R.string.recall_vehicle_health_title),
                backIconBlock = backIconBlock,
                actions = {
                    if (state.value.normal) {
                        // Depends only on normal, not on which content branch is shown below, so
                        // it can appear next to the error view.
                        RRTextButton(
                            text = stringResource(id = R.string.recall_vehicle_health_dealer_btn),
                            modifier = Modifier.padding(horizontal = 20.dp)
                        ) {
                            dealerBtnBlock()
                        }
                    }
                }
            )
        },
        content = {
            when {
                // Checked first, so an error wins even when empty or normal is also set. The !!
                // below relies on this null check.
                state.value.exception != null -> {
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        error = state.value.exception!!,
                        retryBlock = {
                            model.queryRecallList(isLoading = true)
                        }
                    )
                }

                // Comes before normal, so a state flagged both empty and normal shows the empty
                // view.
                state.value.empty -> {
                    ComposeEmptyView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        icon = R.drawable.ic_network_error
                    )
                }

                // Reached only when exception is null and empty is false.
                state.value.normal -> {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // warning text
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 48.dp),
                            text = stringResource(id = R.string.recall_vehicle_health_serious),
                            style = bigTitle_Light,
                            color = rr_oops_red,
                            textAlign = TextAlign.Center
                        )

                        // recall list
                        RecallListContent(
                            recallList = state.value.data,
                            rowBlock = { epc ->
                                rowBlock(epc)
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Emits its items straight into the caller's layout, with no container of its own. Each list entry
 * becomes one tappable row that passes its own epc to rowBlock. An empty list leaves only the
 * description and the spacers.
 */
@Suppress("unused", "LambdaParameterEventTrailing")
@Composable
fun RecallListContent(
    recallList: List<String>,
    rowBlock: (String) -> Unit
) {
    // description
    Text(
        text = stringResource(R.string.recall_desc),
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        color = rr_lightGrey,
        style = body1_Regular,
    )

    Spacer(modifier = Modifier.height(24.dp))

    // recall table
    recallList.forEach { epc ->
        RRTableArrow(
            modifier = Modifier
                .padding(start = 25.dp)
                .padding(end = 16.dp)
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clickable { rowBlock(epc) },
            title = stringResource(R.string.recall_item_title, epc),
            titleStyle = body1_Paragraph_Regular.copy(color = rr_white),
            iconId = R.drawable.rr_ic_arrow_redirection,
            tintColor = rr_white,
            showDivider = false
        ) {
            drawRecallIcon()
        }
    }

    Spacer(modifier = Modifier.height(16.dp))
}
