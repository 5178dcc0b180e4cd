/*
 * Shows a settings screen that lists groups of personal-information collection entries, using
 * Compose inside a fragment whose view model supplies the data. When the view is created, the
 * fragment asks the view model to load the list once it is started. While resumed, it mirrors the
 * state's loading flag onto the activity's loading indicator, and it shows a toast for query-error
 * actions. The composables read the same uiState: an error state shows a retry view, and a normal
 * state shows a tips line followed by one block per group. Tapping an entry navigates to the
 * detail route, passing that entry's title as "picf_title".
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
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.service.cwus.bean.PICFItemBean
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.table.RRTableArrow
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.StringResourceIds7

@Route(viewPage = "profile/picf")
class PersonalInfoCollectionFrequencyFragment : BaseSecondComposeFragment() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so one instance backs both the fragment's
     * observers and the composables that receive it.
     */
    internal val viewModel by viewModel<PersonalInfoCollectionFrequencyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen is a ComposeView built in code, so there is no XML layout to inflate.
        return ComposeView(requireContext()).apply {
            setContent {
                // Both callbacks use the fragment's NavController, which keeps navigation out of
                // the composables. The clicked title string is the only data passed to the detail
                // route.
                PICFScreen(
                    viewModel = viewModel,
                    onItemClick = { picf ->
                        findNavController().navigateByPath(
                            "profile/picfDetail",
                            args = bundleOf("picf_title" to picf)
                        )
                    },
                    onBack = {
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // withStarted waits until the fragment is at least STARTED before running the query.
        // Because this sits in onViewCreated, the query is issued again each time the view is
        // created.
        lifecycleScope.launch {
            lifecycle.withStarted {
                viewModel.queryPICFList()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, launched in the view lifecycle's scope
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The collector starts on each resume and is cancelled when the fragment drops
                // below RESUMED, so the activity's loading indicator is only toggled while this
                // screen is in front.
                viewModel.uiState.collect { state ->
                    if (state.loading) {
                        activity?.setLoading()
                    } else {
                        activity?.setLoadingFinished()
                    }
                }
            }
        }
        // Only QueryErrorToastAction is acted on; every other action reaching this handler is
        // ignored.
        observeUiAction(viewModel) {
            when (it) {
                is PICFToastUiAction.QueryErrorToastAction -> {
                    requireContext().showToast(it.msg)
                }

                else -> {}
            }
        }
    }
}

@Composable
internal fun PICFScreen(
    viewModel: PersonalInfoCollectionFrequencyViewModel,
    onItemClick: (String) -> Unit,
    onBack: () -> Unit
)  = RRScaffold(
    topBar = {
        RRNavigationBar(
            title = stringResource(StringResourceIds7.personal_information_collection_frequency_title),
            onBack = onBack
        )
    },
    content = {
        PICFContent(viewModel, onItemClick)
    }
)


@Composable
private fun PICFContent(
    viewModel: PersonalInfoCollectionFrequencyViewModel,
    onItemClick: (String) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    when (uiState.pageState) {
        // A null exception is replaced with a plain Exception, so the error view always gets a
        // non-null value. Retry calls queryPICFList with true, unlike the first load in the
        // fragment.
        PageState.ERROR -> {
            ComposeErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 212.dp),
                exception = uiState.exception ?: Exception(),
                reloadCall = {
                    viewModel.queryPICFList(true)
                }
            )
        }
        // Any other page state falls through to the empty else branch and draws nothing here.
        // Loading feedback comes from the activity indicator that the fragment drives.
        PageState.NORMAL -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Keying on the tips text gives the Text a new identity whenever the tips change.
                // Null tips display as an empty string.
                key(uiState.pageData?.tips) {
                    Text(
                        text = uiState.pageData?.tips ?: "",
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .padding(horizontal = 40.dp)
                            .fillMaxWidth(),
                        color = rr_grey,
                        style = Body1_Regular
                    )
                }

                val lazyListState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState
                ) {

                    // A null group yields an empty list, so the LazyColumn renders no rows rather
                    // than failing.
                    val items = uiState.pageData?.group ?: arrayListOf()

                    // Items are given no explicit keys, so each row's identity follows its
                    // position in the list.
                    items(items) { item ->
                        // 在这里渲染 LazyColumn 中的每个项
                        // item 是列表中的每个项目
                        PICFItemContent(item, onItemClick)
                    }
                }

                Spacer(modifier = Modifier.height(50.dp))
            }
        }
        else -> {

        }
    }
}

/**
 * Renders one group as a header followed by one arrow row per title. A null header shows as empty
 * text, and null titles leave only the header. Each row's click handler captures its own title and
 * passes it to onItemClick.
 */
@Composable
internal fun PICFItemContent(item: PICFItemBean, onItemClick: (String) -> Unit) {
    // 在这里渲染 LazyColumn 中的每个项
    // item 是列表中的每个项目

    Text(
        text = item.header ?: "",
        modifier = Modifier
            .padding(top = 40.dp)
            .padding(horizontal = 40.dp),
        color = rr_grey,
        style = Body1_Regular
    )
    item.titles?.forEach {
        RRTableArrow(
            title = it,
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .height(70.dp)
                .clickable { onItemClick(it) },
            titleStyle = Title3_Regular.copy(color = rr_lightGrey),
        )
    }
}
