/*
 * Shows a password-policy screen whose content comes from NewPasswordPolicyViewModel. On first
 * composition it starts collecting the view model's loading flow into a dialog collector.
 * Separately, it queries the policy info and then forwards UI actions to a toast collector. The
 * page state picks what to draw: an error view whose reload calls queryPolicyInfo(true), the title
 * and description with a change-password button, or nothing. Which confirmation callback the
 * button fires depends on whether the hosting context is MainActivity.
 */
package com.dordarex.whisperschina.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import org.koin.compose.viewmodel.koinViewModel
import unnamed.StringResourceIds7

@Composable
fun NewPasswordPolicyScreen(
    onChangeConfirmedOther: () -> Unit,
    onChangeConfirmedInMain: () -> Unit,
    onBack: () -> Unit,
    viewModel: NewPasswordPolicyViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // Collecting suspends, so the loading flow needs its own effect to run alongside the query and
    // action collection below.
    LaunchedEffect(Unit) { viewModel.loading.collect(LoadingStateCollector(context)) }
    LaunchedEffect(Unit) {
        // Both steps run in order in one coroutine, so UI actions are collected only after
        // queryPolicyInfo returns.
        viewModel.queryPolicyInfo()
        viewModel.uiActionFlow.collect(UiActionCollector(context))
    }
    // Lifecycle-aware collection pauses state updates while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = "",
                onBack = { onBack() }
            )
        },
    ) {
        // Page states other than ERROR and SUCCESS, such as loading, draw nothing in the scaffold
        // body, while the loading dialog comes from the collector above.
        when (uiState.value.pageState) {
            ViewLoadStatus.ERROR -> {
                ComposeErrorView(
                    modifier = Modifier.fillMaxSize(),
                    exception = uiState.value.exception ?: Exception(),
                    reloadCall = { viewModel.queryPolicyInfo(true) }
                )
            }

            ViewLoadStatus.SUCCESS -> {
                NewPasswordPolicyContent(
                    uiState = uiState.value,
                    onChangePasswordClick = {
                        if (context is MainActivity) {
                            onChangeConfirmedInMain.invoke()
                        } else {
                            onChangeConfirmedOther.invoke()
                        }

                    },
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun NewPasswordPolicyContent(
    uiState: NewPasswordPolicyUiState,
    onChangePasswordClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, end = 24.dp, bottom = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title or description renders as empty text rather than being dropped, so the 32dp
        // and 24dp top paddings still apply.
        Text(
            modifier = Modifier.padding(top = 32.dp),
            text = uiState.title ?: "",
            style = Title2_Regular,
            color = rr_white
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = uiState.description ?: "",
            style = Body1_Regular,
            color = rr_white_alpha_60
        )
        // The weighted spacer takes all leftover height, pushing the button column to the bottom
        // just above the 34dp padding.
        Spacer(modifier = Modifier.weight(1f))
        // The extra 16dp inside the outer 24dp puts the button 40dp from each side.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RRPrimaryButton(
                text = stringResource(StringResourceIds7.password_policy_button_change_password),
                onClick = onChangePasswordClick
            )
        }
    }
}
