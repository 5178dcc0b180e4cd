/*
 * Shows the detail of one entry, keyed by the "picf_title" argument, with its content, purpose and
 * a selectable frequency with its count. The fragment reads the title in onCreate, starts
 * `queryDetail` once it is started, mirrors the state's loading flag onto the activity's loading
 * indicator, and turns UI actions into toasts. `PICFDetailScreen` renders from the same view
 * model's `uiState`: an error view with reload, or the content section followed by the frequency
 * section. The frequency button opens `FrequencySelectDialog`, whose choice goes back through
 * `viewModel.selected` and reappears as `selectFrequency` in the state.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.gson.Gson
import unnamed.StringResourceIds7
import com.google.gson.reflect.TypeToken
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.extensions.requestWithAuthHeader
import com.dordarex.whisperschina.service.cwus.bean.PICFContentType
import com.dordarex.whisperschina.service.cwus.bean.PICFDetailBean
import com.dordarex.whisperschina.service.cwus.bean.PICFFrequencyBean
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import com.dordarex.whisperschina.uikit.compose.theme.BTN2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import unnamed.DrawableResources
import unnamed.StringResourceIds
import unnamed.DrawableResources3

@Route(
    viewPage = "profile/picfDetail"
)
class PICFDetailFragment : BaseSecondComposeFragment() {
    /**
     * One view model instance, read both by the fragment's collectors and by the Compose screen,
     * so both see the same `uiState`.
     */
    private val viewModel by viewModel<PICFDetailViewModel>()

    /**
     * Serves as the query key for `queryDetail` and as the format argument of the toolbar title;
     * it stays empty when the argument is missing.
     */
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the value is ready before onCreateView and onViewCreated pass it on.
        title = arguments?.getString("picf_title") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            PICFDetailScreen(
                model = viewModel,
                id = title, onNavigationBack = {
                    findNavController().popBackStack()
                },
                onListButtonClick = {
                    showSelectDialog()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the fragment's scope, not the view's, and `withStarted` runs the query once
        // the fragment reaches STARTED; a new launch is queued each time onViewCreated runs.
        lifecycleScope.launch {
            withStarted {
                viewModel.queryDetail(title)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every resume and stops below RESUMED, so the activity's
            // loading indicator follows `state.loading` only while the screen is resumed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    if (state.loading) {
                        activity?.setLoading()
                    } else {
                        activity?.setLoadingFinished()
                    }
                }
            }
        }
        // Each action emitted by the view model is handed to `showToastAction`.
        observeUiAction(viewModel) { action ->
            showToastAction(this, action)
        }
    }

    private fun showSelectDialog() {
       val dialog= FrequencySelectDialog()
        // The dialog receives the available intervals as a JSON string list
        dialog.arguments= bundleOf("frequencyList" to Gson().toJson(viewModel.uiState.value?.pageData?.frequency?.map {
            it.interval
        } ?: arrayListOf<String?>(), object : TypeToken<List<String>>() {}.type))
        // Whatever the dialog reports is passed to the view model, which updates the selection in
        // `uiState`.
        dialog.onFrequencySelect = {
           viewModel.selected(it)
        }
        dialog.show(childFragmentManager,"frequencyDialog")
        // Turns off back-press and outside-touch dismissal, so the dialog has to close itself.
        dialog.isCancelable=false
    }

    companion object {
        /**
         * Only the two toast actions are handled and any other `UiAction` is ignored. The error
         * toast shows the message carried by the action, while the limit toast uses a fixed string
         * resource.
         */
        fun showToastAction(fragment: PICFDetailFragment, action: UiAction) {
            when (action) {
                is PICFToastUiAction.QueryErrorToastAction -> {
                    fragment.requireContext().showToast(action.msg)
                }
                is PICFToastUiAction.QueryLimitToastAction -> {
                    fragment.requireContext().showToast(fragment.getString(StringResourceIds7.personal_information_collection_frequency_query_limit))

                }
            }
        }
    }

}

@Composable
internal fun PICFDetailScreen(model: PICFDetailViewModel, id: String, onNavigationBack: () -> Unit, onListButtonClick: () -> Unit) {
    // Recomposes whenever the view model emits a new state, but only while the lifecycle is at
    // least STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = stringResource(StringResourceIds.personal_information_collection_frequency_detail_title, id),
                onBack = onNavigationBack
            )
        },
        content = {
            when (uiState.pageState) {
                // If the state holds no exception, a plain `Exception` is passed so the error view
                // still renders. Reload repeats the query with `true` as its second argument.
                PageState.ERROR -> ComposeErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 212.dp),
                    exception = uiState.exception ?: Exception(),
                    reloadCall = { model.queryDetail(id, true) }
                )
                // A NORMAL state with null `pageData` draws nothing, and other page states leave
                // the content area empty.
                PageState.NORMAL -> uiState.pageData?.let { detailBean ->
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 内容区域
                        PICFDetailContent(detailBean)

                        // 频率区域
                        PICFFreContent(
                            detailBean,
                            uiState.selectFrequency,
                            onListButtonClick,
                        )
                    }
                }
                else -> {}
            }
        }
    )
}

@Composable
private fun PICFDetailContent(
    detailBean: PICFDetailBean
) {
    Spacer(modifier = Modifier.height(32.dp))
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 内容头
        Text(
            stringResource(StringResourceIds.personal_information_collection_frequency_detail_content),
            color = rr_grey,
            style = Body1_Regular
        )
        Spacer(modifier = Modifier.height(16.dp))
        // `content` is read as text or as an image source depending on `contentType`. Any other
        // type shows only the header.
        when (detailBean.contentType) {
            PICFContentType.text -> {
                // 内容
                Text(
                    detailBean.content ?: "",
                    color = rr_lightGrey,
                    style = Title3_Regular
                )
            }
            PICFContentType.image -> {
                // `content` goes through `requestWithAuthHeader` so the image load carries the
                // auth header. The result is cropped into an 84dp circle, with the default avatar
                // shown while loading.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).requestWithAuthHeader(detailBean.content).build(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(84.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = DrawableResources.ic_default_avatar)
                )
            }
            else -> {}
        }

        // The 0.5dp divider sits 32dp below whichever content branch was drawn.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .height(0.5.dp),
            color = rr_darkGrey
        )

        Spacer(modifier = Modifier.height(32.dp))

        // 用途头
        Text(
            stringResource(StringResourceIds.personal_information_collection_frequency_detail_purpose),
            color = rr_grey,
            style = Body1_Regular
        )
        // 用途
        Text(
            text = detailBean.purpose ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = rr_lightGrey,
            style = Title3_Regular
        )

        HorizontalDivider(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .height(0.5.dp),
            color = rr_darkGrey
        )
    }
}

@Composable
private fun PICFFreContent(
    detailBean: PICFDetailBean,
    selectFrequency: PICFFrequencyBean?,
    onListButtonClick: () -> Unit,
) {
    Spacer(modifier = Modifier.height(32.dp))
    Row(
        modifier = Modifier
            .padding(start = 40.dp)
            .padding(end = 32.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(StringResourceIds.personal_information_collection_frequency_detail_frequency),
            color = rr_grey,
            style = Body1_Regular
        )

        // The label is the chosen interval, or empty before any choice. The button is disabled
        // only when `queryLimit` is exactly true; null or false keep it enabled.
        RRTextButton(
            text = selectFrequency?.interval ?: "",
            enabled = detailBean.queryLimit != true,
            textStyle = BTN2_Regular,
            iconRes = DrawableResources3.rr_ic_chevron_right_small,
            onClick = { onListButtonClick.invoke() }
        )
    }

    Row(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            detailBean.timesTitle ?: "", color = rr_lightGrey, style = Title3_Regular
        )
        // Shows "-" until a frequency is selected or when the selection has no `times`.
        Text(
            selectFrequency?.times ?: "-",
            color = rr_lightGrey,
            style = Title3_Regular
        )
    }
}
