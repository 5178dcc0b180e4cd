package com.dordarex.whisperschina.feature.userguide

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.table.RRTableArrow
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun UserGuideScreen(
    model: UserGuideViewModel = koinViewModel(),
    onBack: () -> Unit,
    onItemClick: (path: String) -> Unit
) {

    val context = LocalContext.current

    // The Unit key runs this once while the screen is in composition, not on each recomposition.
    // Outside a BaseActivity no loading dialog is shown.
    LaunchedEffect(key1 = Unit) {
        model.loading.collect {
            if (it) {
                (context as? BaseActivity)?.showLoadingDialog()
            } else {
                (context as? BaseActivity)?.setLoadingDialogFinish()
            }
        }
    }

    // collect suspends until the flow completes, so the query must be started before it; anything
    // placed after collect would wait.
    LaunchedEffect(key1 = Unit) {
        model.queryGuides()
        model.uiActionFlow.collect { action ->
            when (action) {
                is GlobalUiAction.ShowErrorToast -> {
                    context.showToast(action.message)
                }
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by model.uiState.collectAsStateWithLifecycle()

    RRScaffold(
        topBar = {
            RRNavigationBar(
                stringResource(id = R.string.user_guide_title),
                onBack = onBack
            )
        },
    ) {
        // Statuses other than these three draw nothing; loading is shown only by the dialog.
        when (state.viewState) {
            ViewLoadStatus.ERROR -> {
                // A null exception falls back to a plain Exception so the error view always
                // receives one.
                ComposeErrorView(
                    exception = state.exception ?: Exception(),
                    retryCallBack = {
                        model.queryGuides(true)
                    }, modifier = Modifier.fillMaxSize()
                )
            }

            ViewLoadStatus.EMPTY -> {
                ComposeEmptyView(modifier = Modifier.fillMaxSize())
            }

            ViewLoadStatus.SUCCESS -> {
                LazyColumn(modifier = Modifier.padding(top = 16.dp).padding(horizontal = 40.dp)) {
                    val userGuides = state.items
                    items(userGuides) { userGuide ->
                        val tableModifier = Modifier
                            .height(70.dp)
                            .clickable {
                                // Pass the group name along with the guide's deep link
                                val deepLink = Uri.parse(userGuide.actionPath)
                                // appendQueryParameter adds the pair and keeps any existing query,
                                // so an actionPath that already carries userGuideGroupName ends up
                                // with two entries; the builder encodes the value.
                                val uri =
                                    deepLink.buildUpon()
                                        .appendQueryParameter(
                                            "userGuideGroupName",
                                            userGuide.userGuideGroupName
                                        ).build()
                                onItemClick(uri.toString())
                            }

                        // A null group name shows as an empty title.
                        RRTableArrow(
                            title = userGuide.userGuideGroupName ?: "",
                            titleTextStyle = title3_Regular.copy(color = rr_lightGrey),
                            modifier = tableModifier
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
