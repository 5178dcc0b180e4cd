/*
 * Shows a gift intro page for one vehicle and routes its taps to delivery, status detail or the
 * connected-service page. On each start the fragment takes a gift bean handed in through arguments
 * and gives it to the view model, or else asks the view model to query one. GiftIntroScreen
 * collects the view model's state, refreshing, loading and UI-action flows and picks an error,
 * empty or content view. Card and button taps come back to the fragment, which branches on gift
 * status or VIN, records an event where needed and navigates.
 */
package com.dordarex.whisperschina.feature.gift.intro

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.gift.CDGiftModuleInterface
import com.dordarex.whisperschina.feature.gift.R
import com.dordarex.whisperschina.feature.gift.toCDGiftDelivery
import com.dordarex.whisperschina.feature.gift.toCDGiftStatusDetail
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatus
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.ComposeEmptyView
import com.dordarex.whisperschina.core.base.baseview.ComposeErrorView
import com.dordarex.whisperschina.core.utilities.ext.securityVin
import com.dordarex.whisperschina.uikit.compose.button.RRPrimaryButton
import com.dordarex.whisperschina.uikit.compose.modifier.onClick
import com.dordarex.whisperschina.uikit.compose.pulltorefresh.RRPullDownRefreshLayout
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.theme.BTN2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_lightGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_30
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar
import unnamed.DrawableResources
import unnamed.StringResources

@Route(viewPage = "/cdGift/intro")
class GiftIntroFragment : BaseSecondComposeFragment() {
    /**
     * The view model is built with the "vin" string argument, which is null when the fragment has
     * no arguments or no such key.
     */
    val viewModel by viewModel<GiftIntroViewModel> {
        parametersOf(
            arguments?.getString("vin") // Extracting VIN from arguments
        )
    }

    private val baseModuleImpl: BaseModuleInterface by inject()
    /**
     * Read afresh on every access; it supplies the tab parameter for the page view and for each
     * click event recorded below.
     */
    val tabName: String get() = baseModuleImpl.getTabName(this)

    val cdGiftModuleModel: CDGiftModuleInterface by inject()

    override fun countlyView(): CountlyView =
        CDGiftCountLy.showView("campaign:giftIntroPage", tabName)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composable gets fragment methods as references, so it only reports taps and the
        // fragment alone decides navigation.
        return ComposeView(requireContext()).apply {
            setContent {
                GiftIntroScreen(
                    model = viewModel,
                    onLockCardClick = ::onGiftCardClick,
                    onActivateClick = ::onVehicleActivatedClick,
                    onBack = {
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }

    // 在父页面跳入, 传入GiftBean
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view returns to STARTED, for example after coming
            // back from delivery or detail, so later starts reload the data.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // From API 33 the typed getParcelable is used; older versions fall back to the
                // deprecated untyped call.
                val previousPageGiftData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable("gift_intro_data", CDGiftBean::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<CDGiftBean>("gift_intro_data")
                }
                // Removing the key means the handed-in bean is used only on the first start; every
                // later start finds null and queries instead.
                arguments?.remove("gift_intro_data")

                // When a bean was handed in, it is shown directly and the query is skipped for
                // this start.
                if (previousPageGiftData != null) {
                    viewModel.setPreviousPageGiftData(previousPageGiftData)
                    return@repeatOnLifecycle
                }

                // The refresh flag is false here, whereas the error retry and pull-down refresh
                // pass true.
                viewModel.queryGiftIntro(false)
            }
        }
    }

    private fun onGiftCardClick(cdGiftBean: CDGiftBean) {
        // A bean with no status ignores the tap.
        val status = cdGiftBean.cdGiftStatus ?: return

        // NO_ACTIVATION only shows a toast; ACTIVATED_NO_ADDRESS records a delivery click and
        // opens delivery; ACTIVATED_HAS_ADDRESS opens status detail with no event. Both pages get
        // the bean's orderId.
        when (status) {
            CDGiftStatus.NO_ACTIVATION -> {
                requireContext().showToast(getString(R.string.cd_gift_intro_card_lock_toast))
            }

            CDGiftStatus.ACTIVATED_NO_ADDRESS -> {
                CDGiftCountLy.clickDeliveryEvent(tabName, "campaign:giftIntroPage")
                toCDGiftDelivery(orderId = cdGiftBean.orderId)
            }

            CDGiftStatus.ACTIVATED_HAS_ADDRESS -> {
                toCDGiftStatusDetail(orderId = cdGiftBean.orderId)
            }
        }
    }

    private fun onVehicleActivatedClick(cdGiftBean: CDGiftBean) {
        //防御性代码, vin为null时不处理
        val vin = cdGiftBean.vin ?: return

        CDGiftCountLy.recordCommonEvent(tabName, "campaign:giftIntroPage", "enter cdp")
        cdGiftModuleModel.pushToCDPPage(this, vin)
    }
}

/**
 * The Box stacks two layers: the refreshable content fills the screen, and the button column is
 * drawn after it at the bottom centre, so it sits on top of the content.
 */
@Composable
fun GiftIntroNormalView(
    bean: CDGiftBean,
    refreshing: Boolean,
    onLockCardClick: (bean: CDGiftBean) -> Unit = {},
    onActivateClick: (bean: CDGiftBean) -> Unit = {},
    onRefresh: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Main scrollable content
        RRPullDownRefreshLayout(
            isRefreshing = refreshing,
            onRefresh = onRefresh
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
            ) {
                Text(
                    text = stringResource(StringResources.cd_gift_intro_activate_connected_service),
                    modifier = Modifier.padding(top = 20.dp),
                    color = rr_white,
                    style = Title2_Regular
                )
                // A null intro text shows as an empty line rather than hiding the Text.
                Text(
                    text = bean.cdGiftIntro ?: "",
                    modifier = Modifier.padding(top = 20.dp),
                    color = rr_white_alpha_60,
                    style = Body1_Regular
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = rr_darkGrey
                )
                // The whole card is the tap target; GiftLockCard applies this modifier after its
                // own size and background.
                GiftLockCard(
                    bean = bean,
                    modifier = Modifier
                        .onClick {
                            onLockCardClick(bean)
                        }
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .padding(
                    bottom = WhispersTheme.spacings.bottomSafetyPadding
                )
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RRPrimaryButton(
                text = stringResource(
                    when (bean.vehicleCdStatus) {
                        true -> StringResources.cd_gift_intro_button_view_connected_service
                        else -> StringResources.cd_gift_intro_activate_connected_service
                    }
                ),
                onClick = {
                    onActivateClick(bean)
                }
            )

            // The label is followed by the model name, so a null name leaves just the label.
            Text(
                modifier = Modifier.padding(
                    top = 24.dp
                ),
                text = stringResource(StringResources.cd_gift_intro_mode_name) +
                        bean.fullModelName.orEmpty(),
                color = rr_grey,
                style = Body1_Regular
            )

            Text(
                text = stringResource(StringResources.cd_gift_intro_vin) +
                        bean.vin?.securityVin().orEmpty(),
                color = rr_grey,
                style = Body1_Regular
            )
        }
    }
}

@WhispersPreview
@Composable
fun GiftIntroNormalViewPreview() {
    // NO_ACTIVATION makes the preview card show the locked image and locked title.
    val model = CDGiftBean(
        CDGiftStatus.NO_ACTIVATION,
        null, "description", "1221234567890", "SPECTRE", true, "gift"
    )
    GiftIntroNormalView(model, false, onRefresh = {})
}

@Composable
fun GiftIntroScreen(
    model: GiftIntroViewModel,
    onLockCardClick: (bean: CDGiftBean) -> Unit,
    onActivateClick: (bean: CDGiftBean) -> Unit,
    onBack: () -> Unit
) {
    // The view state is collected with lifecycle awareness, while refreshing uses plain
    // collectAsState.
    val uiState by model.uiStatus.collectAsStateWithLifecycle()
    val refreshing by model.refreshing.collectAsState()
    val activity = LocalActivity.current
    // Keyed on Unit, this starts once when the screen enters composition; each collect suspends,
    // so each flow gets its own child launch to run side by side.
    LaunchedEffect(Unit) {
        launch {
            model.loading.collect {
                // If the host activity is not a BaseActivity, loading signals are dropped and no
                // dialog appears.
                val baseActivity = activity as? BaseActivity
                if (it) {
                    baseActivity?.showLoadingDialog()
                } else {
                    baseActivity?.setLoadingDialogFinish()
                }
            }
        }
        launch {
            model.uiActionFlow.collect {
                // Only ShowErrorToast is acted on; every other UI action is ignored here.
                when (it) {
                    is GlobalUiAction.ShowErrorToast -> {
                        showToast(null, it.message)
                    }
                    else -> {}
                }
            }
        }
    }
    RRScaffold(
        topBar = {
            RRNavigationBar(
                title = "",
                onBack = onBack
            )
        },
        content = {
            when (uiState.viewStatus) {
                ViewLoadStatus.ERROR -> {
                    ComposeErrorView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        exception = uiState.exception ?: Exception()
                    ) {
                        model.queryGiftIntro(true)
                    }
                }

                ViewLoadStatus.EMPTY -> {
                    ComposeEmptyView(
                        modifier = Modifier
                            .padding(top = 212.dp)
                            .fillMaxWidth(),
                        icon = DrawableResources.ic_gift_no_activated_error,
                        title = StringResources.cd_gift_error_not_exist_title,
                        description = StringResources.cd_gift_error_not_exist_description,
                    )
                }

                ViewLoadStatus.SUCCESS -> {
                    // SUCCESS with null data draws nothing.
                    uiState.data?.let { bean ->
                        GiftIntroNormalView(
                            bean = bean,
                            refreshing = refreshing,
                            onLockCardClick = onLockCardClick,
                            onActivateClick = onActivateClick,
                            onRefresh = { model.queryGiftIntro(isRefresh = true) }
                        )
                    }
                }

                else -> {
                    // Nothing
                }
            }
        }
    )
}

@Composable
private fun GiftLockCard(
    bean: CDGiftBean,
    modifier: Modifier
) {
    // Any status other than NO_ACTIVATION counts as activated, including a null status.
    val isActivated = bean.cdGiftStatus != CDGiftStatus.NO_ACTIVATION
    // The caller's modifier is chained after the fixed 88dp height and background, so its tap area
    // covers the whole card.
    Box(
        modifier = Modifier
            .background(Color(0x80322A32))
            .height(88.dp)
            .fillMaxWidth()
            .then(modifier)
    ) {
        // The image takes the right 180dp, while the text column stops 108dp from the end, so text
        // can run over the image's left 72dp.
        Image(
            painter = painterResource(
                when (isActivated) {
                    true -> DrawableResources.cd_gift_intro_activation
                    false -> DrawableResources.cd_gift_intro_locked
                }
            ),
            contentDescription = "Gift Card",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(180.dp)
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
        )
        Column(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 17.dp,
                    end = 108.dp,
                    bottom = 17.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A long headline is cut to one line with an ellipsis; null shows empty.
            Text(
                text = bean.headLine ?: "",
                color = rr_lightGrey,
                style = Title3_Regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The weighted spacer pushes the status text to the bottom of the 54dp left after 17dp
            // top and bottom padding.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(
                    when (isActivated) {
                        true -> StringResources.cd_gift_intro_card_unlock_title
                        false -> StringResources.cd_gift_intro_card_lock_title
                    }
                ),
                color = when (isActivated) {
                    true -> rr_primary
                    false -> rr_white_alpha_30
                },
                style = BTN2_Regular,
                maxLines = 1
            )
        }
    }
}
