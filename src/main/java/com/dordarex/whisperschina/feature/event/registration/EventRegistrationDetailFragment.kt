/*
 * Shows the detail page for one event registration. The fragment reads a registration id from its
 * arguments and asks the view model to load that detail once the view is resumed. It then mirrors
 * the view model's uiState into loading, content and error views. Two Compose trees, the scrolling
 * content and the bottom bar, read the same uiState and pass clicks back to fragment callbacks
 * that navigate, open dialogs, the map, the phone or feedback. Cancelling goes through a confirm
 * dialog and the view model, and the outcome comes back as a UiAction that posts fragment results
 * to listening destinations.
 */
package com.dordarex.whisperschina.feature.event.registration

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.contains
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomTipsDialog
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.feature.event.EventModuleInterface
import com.dordarex.whisperschina.feature.event.R
import com.dordarex.whisperschina.feature.event.databinding.EventFragmentRegistrationStatusBinding
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dordarex.whisperschina.core.base.glide.getRRPlaceholderByType
import com.dordarex.whisperschina.feature.event.widget.EventExpendText
import com.dordarex.whisperschina.feature.event.widget.EventRegistrationTableItemView
import com.dordarex.whisperschina.feature.event.widget.RegistrationDetailPhoneItemView
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailButtonType
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationStatusDetailBean
import com.dordarex.whisperschina.uikit.compose.button.RRSecondaryButton
import com.dordarex.whisperschina.uikit.compose.button.RRTextButton
import com.dordarex.whisperschina.uikit.compose.modifier.toPx
import com.dordarex.whisperschina.uikit.compose.theme.BTN1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.BigTitle_Light
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_black_30
import com.dordarex.whisperschina.uikit.compose.theme.rr_darkGrey
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_alpha_60
import com.dordarex.whisperschina.uikit.compose.theme.rr_white_opacity_10
import com.dordarex.whisperschina.uikit.compose.theme.Title2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Title3_Regular
import org.koin.compose.koinInject
import unnamed.DrawableResources6
import unnamed.StringResourceIds

/**
 * Hosts the page in a binding that holds a toolbar, a title blur, a scroll view with a ComposeView
 * for the content, and a ComposeView for the bottom buttons. The Compose trees own no state.
 * Everything they draw comes from viewModel.uiState, and every action they trigger is routed back
 * through the callbacks defined here.
 */
@Route(viewPage = "event_registration_detail")
class EventRegistrationDetailFragment :
    BaseSecondFragment<EventFragmentRegistrationStatusBinding>(
        EventFragmentRegistrationStatusBinding::inflate
    ) {

    /**
     * Resolved through Koin and scoped to this fragment, so the content and bottom Compose trees
     * and the observers in setObserver all share this one instance and its uiState.
     */
    internal val viewModel by viewModel<EventRegistrationDetailViewModel>()
    /**
     * Used only to open the map screen from the address row's action.
     */
    private val moduleImplement by inject<EventModuleInterface>()
    /**
     * Supplies the tab name for the feedback tracking event and looks up nav destinations by path
     * when broadcasting a cancellation.
     */
    private val baseModuleInterface by inject<BaseModuleInterface>()
    /**
     * Filled once in onCreate and falls back to "" when the argument is absent. The same value is
     * used for the initial query, the retry query, the cancel request and the my-events
     * cancellation result.
     */
    internal var registrationId: String = ""

    /**
     * Page-level tracking view. Its viewName is also reused as both the view name and the
     * "entrance" segment of the feedback event.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView("campaign", "campaign:regstrationStatusPage",  "profile")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate rather than onViewCreated, so the id survives view recreation without
        // being parsed again.
        registrationId = arguments?.getString("registrationId") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and Compose content are attached before setObserver. The uiState collector in
        // setObserver toggles the visibility of views that these steps have already set up.
        addToolbarWithPressHandler(binding.toolbar)
        setListener()
        binding.composeView.setContent {
            renderContentView()
        }
        binding.llBottom.setContent {
            renderBottomButtons()
        }
        setObserver()
    }

    /**
     * Wires the scrolling content to fragment-level actions. Each lambda runs on the main thread
     * from a Compose click.
     */
    @Composable
    private fun renderContentView() {
        // The detail click first navigates and then records the tracking event. The contentId,
        // registration status name and template name are all read with safe calls, so missing
        // values become null segments instead of throwing.
        EventRegistrationDetailContent(
            viewModel,
            onDetailClick = {
                findNavController().navigateByPath(
                    "event_detail",
                    bundleOf(Pair("contentId", it?.contentId))
                )
                CountLyCommonEventBuilder(
                    "exclusive campaign",
                    "campaign",
                    "homepage",
                    "campaign:regstrationStatusPage",
                    "enter campaign detail page"
                ).addSegments("contentId", it?.contentId.toString()).addSegments(
                    "campaignStatus",
                    it?.registrationStatus?.name
                ).addSegments("campaignType", it?.activityTemplate?.name).build().record()
            },
            onNoteClick = {
                val dialog = BottomTipsDialog(
                    getString(R.string.event_registration_remark_dialog_title),
                    it,
                    getString(R.string.event_registration_remark_dialog_btn),
                    false
                )
                dialog.onConfirmButtonClick = View.OnClickListener {
                    // Confirming the note dialog only closes it. The dialog is purely
                    // informational and shows the full text of a note that was truncated to one
                    // line in the list.
                    dialog.dismiss()
                }

                dialog.show(childFragmentManager, "BottomTipsNoteDialog")
            },
            onLocationClick = { latitude, longitude, name, address ->
                moduleImplement.navToMap(this, latitude, longitude, name, address)
            },
            onInvitationClick = {
                val letter = viewModel.coverInvitationLetter()
                findNavController().navigateByPath(
                    "event_invitation_letter",
                    bundleOf("letter" to letter,"entrance" to "registration status page")
                )
            }
        )
    }

    /**
     * Binds the bottom action buttons. Which buttons exist, and in what order, comes from the
     * data. This method only decides what each one does.
     */
    @Composable
    private fun renderBottomButtons() {
        // Cancel goes through a confirmation dialog first. Contact dials whatever number the view
        // model returns. Feedback builds its bundle from the current uiState snapshot at click
        // time, not from a value captured at composition.
        EventRegistrationBottomButtonView(
            viewModel,
            onCancel = {
                showCancelRegistrationDialog()
            },
            onContact = {
                actionToPhoneNumber(viewModel.getContactPhone())
            },
            onFeedback = {
                val bundle = Bundle()
                bundle.putSerializable("contentCategory", "campaign")
                viewModel.uiState.value.data?.contentId?.let {
                    // The key is only added when contentId is non-null. It is converted with
                    // toLong, so the feedback page receives a number rather than the raw value.
                    bundle.putSerializable("campaignContentId", it.toLong())
                }
                viewModel.uiState.value.data?.headLine?.let {
                    // Like the id, the headline is optional, and the feedback page gets no key at
                    // all when it is null.
                    bundle.putSerializable("campaignHeadLine", it)
                }
                findNavController().navigateByPath("/feedback/submit", bundle)
                CountLyCommonEventBuilder(
                    "feedback",
                    "feedback",
                    baseModuleInterface.getTabName(this),
                    countlyView().viewName,
                    "enter feedback submit page"
                ).addSegments(
                    "entrance",
                    countlyView().viewName
                ).addSegments("category","campaign").build().record()
            }
        )
    }

    /**
     * Sizes the title blur to the action bar plus status bar height, then drives the title and
     * blur alphas from the scroll position.
     */
    private fun setListener() {
        binding.titleBlur.updateLayoutParams<ViewGroup.LayoutParams> {
            height = requireContext().getActionBarAndStatusBarHeight()
        }
        // Both values come from 88 dp. The title starts fading in exactly where the fade range
        // begins measuring.
        val scrollThreshold = ScreenUtils.dp2px(context, 88f)
        val fadeRange = ScreenUtils.dp2px(context, 88f).toFloat()
        // Fade in the title once the content has scrolled past the threshold
        binding.scrollView.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            when {
                // Worked example at a density of 3, where 88 dp is 264 px. At scrollY 265 the
                // alpha is just over 0.1. At 396 it is 132/264+0.1 = 0.6. It reaches 1.0 at
                // 264+238 = 502. At or below 264 the title is hidden but still keeps its space.
                scrollY > scrollThreshold -> {
                    binding.tvTitle.alpha = (scrollY - scrollThreshold) / fadeRange + 0.1f
                    binding.tvTitle.visibility = View.VISIBLE
                }

                else -> {
                    binding.tvTitle.visibility = View.INVISIBLE
                }
            }

            when {
                // The blur is binary. It is fully opaque as soon as anything has scrolled and
                // fully transparent only at the very top.
                scrollY > 0 -> {
                    binding.titleBlur.alpha = 1.0f
                }

                else -> {
                    binding.titleBlur.alpha = 0.0f
                }
            }
        }
    }

    private fun setObserver() {
        // withResumed suspends until the view lifecycle reaches RESUMED and runs the block once.
        // The first query therefore waits until the page is actually visible, and it is not
        // repeated on later resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.withResumed {
                viewModel.queryDetail(registrationId)
            }
        }

        // One-off actions such as toasts, cancel success and cancel expired arrive here instead of
        // through uiState, so they are handled once and not replayed.
        observeUiAction(
            viewModel, ::handleUiAction
        )

        // repeatOnLifecycle restarts collection each time the view resumes and cancels it on
        // pause. On return, the latest state is reapplied to the views.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // Branch order matters. loading wins over everything, then normal, then an
                    // exception. A state matching none of these leaves the views as they were.
                    when {
                        it.loading -> {
                            hideErrorView(binding.scrollView)
                            activity?.setLoading()
                        }

                        it.normal -> {
                            hideErrorView(binding.scrollView)
                            activity?.setLoadingFinished()
                            binding.scrollView.showUi()
                            // The bottom bar is hidden when the data has no buttons or the list is
                            // null or empty. This keeps an empty padded column from showing.
                            binding.llBottom.visibility =
                                if (it.data?.buttons.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }

                        // The error view replaces the scroll view, and its retry action calls
                        // reloadDetail instead of the initial withResumed query.
                        it.exception != null -> {
                            activity?.setLoadingFinished()
                            binding.scrollView.hideUi()
                            showErrorView(binding.scrollView) {
                                reloadDetail()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the three registration detail actions are handled. Any other UiAction reaching this
     * observer is ignored.
     */
    private fun handleUiAction(action: UiAction) {
        when (action) {
            is EventRegistrationDetailUiAction.EventToast -> {
                requireContext().showToast(action.msg)
            }

            is EventRegistrationDetailUiAction.EventCancelSuccess -> {
                requireContext().showToast(R.string.event_registration_detail_cancel_success)
                // After the success toast, the new activity status is broadcast so that earlier
                // screens can update without reloading.
                notifyEventCancel(action.activityStatus)
            }

            is EventRegistrationDetailUiAction.EventCancelExpired -> {
                showCancelExpiredDialog()
            }
        }
    }

    /**
     * Sends a cancellation result to each of three destinations, but only when their nav node is
     * found and belongs to the current graph. A path that resolves to null or lies outside the
     * graph is skipped.
     */
    private fun notifyEventCancel(activityStatus: ActivityStatus) {
        // The content id is read from the current uiState and may be null if the detail never
        // loaded.
        val data = viewModel.uiState.value.data
        val args = bundleOf(
            "contentId" to data?.contentId,
            "activityStatus" to activityStatus
        )
        baseModuleInterface.findNodeByPath("event_detail")?.id?.let {
            if (findNavController().graph.contains(it)) {
                setFragmentResult(
                    "event_status_changed_event_detail",
                    args
                )
            }
        }
        baseModuleInterface.findNodeByPath("event_main")?.id?.let {
            if (findNavController().graph.contains(it)) {
                setFragmentResult(
                    "event_status_changed_event_main",
                    args
                )
            }
        }
        baseModuleInterface.findNodeByPath("profile/myEvents")?.id?.let {
            if (findNavController().graph.contains(it)) {
                // Only the my-events result carries the CANCEL status and the registration id.
                // These two keys are added to the same bundle just before it is sent there.
                args.putSerializable("registerStatus", RegisterStatus.CANCEL)
                args.putSerializable("registerId", registrationId)
                setFragmentResult(
                    "event_status_changed_my_event_cancel",
                    args
                )
            }
        }
    }

    /**
     * Retry path from the error view. It passes true as the second argument, unlike the initial
     * query in setObserver.
     */
    private fun reloadDetail() {
        viewModel.queryDetail(registrationId, true)
    }

    /**
     * The cancel request is sent only from onOk, after the dialog closes. Dismissing or tapping
     * the cancel button sends nothing.
     */
    private fun showCancelRegistrationDialog() {
        val title =
            getString(R.string.event_registration_detail_cancel_dialog_title)
        val desc = getString(R.string.event_registration_detail_cancel_dialog_desc)
        val okText = getString(R.string.event_registration_detail_cancel_dialog_confirm_btn)
        val cancelText = getString(R.string.event_registration_detail_cancel_dialog_cancel_btn)

        val commonActiveDialog = CommonActiveDialog.create(
            true, false, true
        )
        commonActiveDialog.setContent(title, desc, okText, cancelText, true)
        commonActiveDialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                // dismissAllowingStateLoss avoids an IllegalStateException if the button is tapped
                // after the fragment state has been saved.
                commonActiveDialog.dismissAllowingStateLoss()
            }

            override fun onOk() {
                commonActiveDialog.dismissAllowingStateLoss()
                viewModel.cancelRegistration(registrationId)
            }
        })

        commonActiveDialog.show(
            childFragmentManager,
            "dialog_cancel_registration"
        )
    }

    /**
     * Shown when the view model reports that cancellation is no longer possible. Both button
     * callbacks only close the dialog.
     */
    private fun showCancelExpiredDialog() {
        val title =
            getString(R.string.event_registration_detail_cancel_expired_dialog_title)
        val desc = getString(R.string.event_registration_detail_cancel_expired_dialog_content)
        val okText = getString(R.string.event_registration_detail_cancel_expired_dialog_ok)
        val commonActiveDialog = CommonActiveDialog.create(
            true, false, false, false
        )
        // The secondary button text is null here, so only the single confirm label is supplied.
        commonActiveDialog.setContent(title, desc, okText, null, true)
        commonActiveDialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                commonActiveDialog.dismissAllowingStateLoss()
            }

            override fun onOk() {
                commonActiveDialog.dismissAllowingStateLoss()
            }

        })

        commonActiveDialog.show(
            childFragmentManager,
            "dialog_cancel_registration_expired"
        )
    }
}

/**
 * Styling depends only on position. The first button is secondary and every later one is a text
 * button, whatever its type. The label comes from the type's titleResource.
 */
@Composable
private fun BottomButton(
    type: RegistrationDetailButtonType,
    index: Int,
    onClick: () -> Unit,
) {
    if (index == 0) {
        RRSecondaryButton(
            text = stringResource(type.titleResource()),
            onClick = onClick
        )
    } else {
        RRTextButton(
            text = stringResource(type.titleResource()),
            textStyle = BTN1_Regular,
            onClick = onClick
        )
    }
}
/**
 * Action buttons of the registration detail: the first one is a secondary button, the others are text buttons.
 */

@Composable
internal fun EventRegistrationBottomButtonView(
    model: EventRegistrationDetailViewModel,
    onCancel:()->Unit,
    onContact:()->Unit,
    onFeedback:()->Unit
) {
    // Collects with lifecycle awareness, so the buttons recompose only while the host lifecycle is
    // at least STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Buttons are drawn in the order the data lists them, 24 dp apart. A null data or button
        // list draws nothing.
        state.value.data?.buttons?.forEachIndexed { index, type ->
            BottomButton(type, index, {
                // Maps each button type to its callback. This when must name every type the list
                // can contain.
                when (type) {
                    RegistrationDetailButtonType.CANCEL -> onCancel()
                    RegistrationDetailButtonType.FEEDBACK -> onFeedback()
                    RegistrationDetailButtonType.CONTACT -> onContact()
                }
            })
        }
    }
}
@Composable
private fun PreDetail() {
    Box(
        modifier = Modifier
            .width(100.dp)
            .aspectRatio(0.75f)
    ) {
        Image(
            painter = painterResource(id = DrawableResources6.event_ic_rr_brand_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 24.dp)
                .size(28.dp)
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * Renders nothing until uiState holds data. From then on it stacks the status header, event card,
 * personal info, a divider, the invitation and location block, and the notes, in that order.
 */
@Composable
internal fun EventRegistrationDetailContent(
    model: EventRegistrationDetailViewModel,
    onDetailClick: (RegistrationStatusDetailBean) -> Unit,
    onNoteClick: (String) -> Unit,
    onLocationClick: (Double?, Double?, String?, String?) -> Unit,
    onInvitationClick: () -> Unit,

) {
    val state = model.uiState.collectAsStateWithLifecycle()
    // Injected inside composition so image requests can be built through the module's Coil request
    // helper, both for the event cover and for the invitation background.
    val moduleInterface :BaseModuleInterface = koinInject()
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        state.value.data?.let {
            EventRegistrationDetailHeader(it)
            Spacer(Modifier.height(24.dp))
            // The factory lambda receives the image URL and the composition's context and returns
            // a ready ImageRequest. The cards never build requests themselves.
            EventRegistrationDetailEvent(it, onDetailClick) { imageUri, mContext ->
                moduleInterface.createCoilUrlAuthHeaderRequest(
                    url = imageUri,
                    mContext
                )
            }
            Spacer(Modifier.height(24.dp))
            // The phone value and its masked flag come from uiState itself, not from the detail
            // bean. Toggling therefore changes only these two fields.
            EventRegistrationDetailPersonal(
                state.value.phoneNumber,
                state.value.isCiphertextOfPhone,
                it, onNoteClick
            ){
                // The view model flips the masked state first, then the toggle is tracked with the
                // content id as a segment.
                model.onPhoneEyeButtonClick()
                CountLyCommonEventBuilder(
                    eventName = "exclusive campaign",
                    featureGroup = "campaign",
                    tabName = "homepage",
                    viewName = "campaign:regstrationStatusPage",
                    eventEffect = "hide or show the whole phone number"
                ).addSegments(
                    "contentId", it.contentId?.toString()
                ).build()
                    .record()
            }
            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp)
                    .height(0.5.dp), color = rr_darkGrey
            )
            EventRegistrationDetailInvitation(
                it, { imageUri, context ->
                    moduleInterface.createCoilUrlAuthHeaderRequest(
                        url = imageUri,
                        context
                    )
                }, onLocationClick, onInvitationClick
            )
            EventRegistrationDetailNote(it)
        }
    }

}

/**
 * Lays out a 160 dp high row with a fixed 120×160 dp cover on the left and a weighted text column
 * on the right.
 */
@Composable
private fun EventRegistrationDetailEvent(
    detail: RegistrationStatusDetailBean,
    onDetailClick: (RegistrationStatusDetailBean) -> Unit,
    imageRequestFactory: (String, Context) -> ImageRequest
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null background image becomes "" before reaching the factory. Placeholder and error
        // bitmaps are generated at the cover's pixel size, 120 and 160 dp converted to px.
        AsyncImage(
            model = imageRequestFactory(detail.backgroundImage ?: "", LocalContext.current),
            contentDescription = "",
            modifier = Modifier.size(120.dp, 160.dp),
            placeholder = BitmapPainter(
                getRRPlaceholderByType(
                    LocalContext.current,
                    120.dp.toPx().toInt(),
                    160.dp.toPx().toInt()
                )
            ),
            error = BitmapPainter(
                getRRPlaceholderByType(
                    LocalContext.current,
                    120.dp.toPx().toInt(),
                    160.dp.toPx().toInt()
                )
            ),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                detail.headLine ?: "",
                color = rr_white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Title2_Regular
            )
            // The tag and city line is omitted when the string is empty, so the headline can sit
            // alone.
            if (detail.displayTagAndCity.isNotEmpty()) {
                Text(
                    detail.displayTagAndCity,
                    color = rr_grey,
                    style = Body1_Regular
                )
            }
            // The weighted spacer pushes the view-detail button to the bottom of the fixed-height
            // row, whatever the text above takes.
            Spacer(modifier = Modifier.weight(1f))
            RRTextButton(
                text = stringResource(StringResourceIds.event_registration_view_detail),
                iconRes = DrawableResources6.rr_ic_arrow_redirection,
                onClick = {
                    onDetailClick(detail)
                }
            )
        }
    }

}

/**
 * Draws the invitation card at full width minus 24 dp on each side, at a 3:4 aspect ratio, with
 * the text layered over a darkened background image.
 */
@Composable
private fun EventRegistrationDetailEventInvitation(
    headLine: String,
    backgroundImage: String,
    activityDate: String?,
    city: String?,
    imageRequestFactory: (String, Context) -> ImageRequest,
    onInvitationClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Pixel width for the placeholder bitmap. It is the screen width minus both 24 dp paddings.
    // For example, 1080 px at density 3 gives 1080-144 = 936 px.
    val eventWidth = ScreenUtils.getScreenW(LocalContext.current) - with(density) { 48.dp.toPx() }
    // The height is 4/3 of the width, matching aspectRatio 0.75. The 936 px width gives 1248 px,
    // so the placeholder fills the box exactly.
    val eventHeight = 4f * eventWidth / 3f
    Column(
        modifier = Modifier.padding(vertical = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringResourceIds.event_registration_event_invitation_title),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = rr_grey,
            style = Body2_Regular
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The whole card is one click target that opens the invitation letter.
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .clickable {
                    onInvitationClick.invoke()
                },
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = imageRequestFactory(backgroundImage, LocalContext.current),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                placeholder = BitmapPainter(
                    getRRPlaceholderByType(
                        LocalContext.current,
                        eventWidth.toInt(),
                        eventHeight.toInt()
                    )
                ),
                error = BitmapPainter(
                    getRRPlaceholderByType(
                        LocalContext.current,
                        eventWidth.toInt(),
                        eventHeight.toInt()
                    )
                ),
                contentScale = ContentScale.Crop
            )
            // A translucent fill over the image keeps the white logo and text readable on bright
            // backgrounds.
            Spacer(modifier = Modifier
                .fillMaxSize()
                .background(rr_black_30))
            Image(
                painter = painterResource(id = DrawableResources6.event_ic_rr_brand_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(28.dp)
                    .align(Alignment.TopCenter)
            )
            // The headline is placed 116 dp from the top, below the 24 dp top offset and 28 dp
            // logo, and is cut to two lines.
            Text(
                text = headLine,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 116.dp)
                    .fillMaxWidth(),
                color = rr_white,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                textAlign = TextAlign.Center,
                style = BigTitle_Light,
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Date and city are anchored to the bottom. Each line is omitted when null or
                // empty, so the other line stays at the bottom edge.
                if (!activityDate.isNullOrEmpty()) {
                    Text(
                        text = activityDate,
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                        color = rr_white,
                        textAlign = TextAlign.Center,
                        style = Title3_Regular,
                    )
                }
                if (!city.isNullOrEmpty()) {
                    Text(
                        text = city,
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                        color = rr_white,
                        textAlign = TextAlign.Center,
                        style = Title3_Regular,
                    )
                }
            }
        }
    }

}

/**
 * Fixed 194 dp banner with an 88 dp top gap, then the status icon, title and description, all
 * taken from getDisplayStatus().
 */
@Composable
private fun EventRegistrationDetailHeader(detail: RegistrationStatusDetailBean) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .height(194.dp)
            .background(rr_white_opacity_10),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .height(88.dp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(detail.getDisplayStatus().resId),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = rr_white
            )
            Text(
                text = stringResource(detail.getDisplayStatus().statusTitle),
                modifier = Modifier.padding(start = 12.dp),
                color = rr_white,
                style = BigTitle_Light,
            )
        }
        // The 80 dp start padding indents the description to the right of the 40 dp icon and its
        // spacing.
        Text(
            text = stringResource(detail.getDisplayStatus().statusDesc),
            modifier = Modifier
                .padding(start = 80.dp)
                .padding(top = 8.dp),
            color = rr_white_alpha_60,
            style = Body1_Regular,
        )
    }
}

/**
 * Each row appears only when its value is present. The closing divider uses the same conditions so
 * that an empty block leaves no stray line.
 */
@Composable
private fun EventRegistrationDetailInvitation(
    detail: RegistrationStatusDetailBean,
    imageRequestFactory: (String, Context) -> ImageRequest,
    onLocationClick: (Double?, Double?, String?, String?) -> Unit,
    onInvitationClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hasInvitation is nullable, and only an explicit true shows the card.
        if (detail.hasInvitation == true) {
            EventRegistrationDetailEventInvitation(
                headLine = detail.invitationHeadLine ?: "",
                backgroundImage = detail.invitationBackgroundImage ?: "",
                activityDate = detail.activityDate,
                city = detail.city,
                imageRequestFactory = imageRequestFactory,
                onInvitationClick = onInvitationClick
            )
        }
        if (!detail.activityTime.isNullOrEmpty()) {
            EventRegistrationTableItemView(
                label = stringResource(StringResourceIds.event_activity_info_time),
                value = detail.activityTime ?: ""
            )
        }
        if (!detail.city.isNullOrEmpty()) {
            EventRegistrationTableItemView(
                label = stringResource(StringResourceIds.event_activity_info_city),
                value = detail.city ?: ""
            )
        }
        if (!detail.activityLocation.isNullOrEmpty()) {
            EventRegistrationTableItemView(
                label = stringResource(StringResourceIds.event_activity_info_address),
                value = detail.activityLocation ?: "",
                showArrow = false,
                actionText = stringResource(StringResourceIds.event_registration_view_map),
                onActionClick = {
                    onLocationClick(
                        detail.coordinatesLon?.toDoubleOrNull(),
                        detail.coordinatesLat?.toDoubleOrNull(),
                        detail.activityLocation,
                        detail.address
                    )
                },
                showAction = !(detail.coordinatesLon.isNullOrEmpty() || detail.coordinatesLat.isNullOrEmpty())
            )
        }

        if (!detail.activityRequirement.isNullOrEmpty()) {
            EventRegistrationTableItemView(
                label = stringResource(StringResourceIds.event_activity_info_require),
                value = detail.activityRequirement ?: ""
            )
        }
        // Mirrors the five conditions above. A new row added to this block needs its condition
        // added here too, or the divider will be missing or out of place.
        if (detail.hasInvitation == true ||
            !detail.activityTime.isNullOrEmpty() ||
            !detail.city.isNullOrEmpty() ||
            !detail.activityLocation.isNullOrEmpty() ||
            !detail.activityRequirement.isNullOrEmpty()
        ) {
            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp)
                    .height(0.5.dp), color = rr_darkGrey
            )
        }
    }
}

/**
 * Shows the clause text through the expandable text widget, then the submit and update time lines,
 * then optional contact tips set off by a divider.
 */
@Composable
private fun EventRegistrationDetailNote(detail: RegistrationStatusDetailBean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringResourceIds.event_registration_clause),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = rr_grey,
            style = Body2_Regular
        )
        Spacer(modifier = Modifier.height(14.dp))
        // A null clause is shown as empty text and is not hidden.
        EventExpendText(detail.clause ?: "")
        Spacer(modifier = Modifier.height(32.dp))
        // The fixed label is joined directly to the time value, with no check for a missing value.
        Text(
            text = "报名提交时间："+detail.registerCreateTime,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = rr_grey,
            style = Body2_Regular
        )
        Text(
            text = "状态更新时间："+detail.registerUpdateTime,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = rr_grey,
            style = Body2_Regular
        )
        // The divider and tips appear together, and only when the tips are non-empty.
        if (!detail.contactTips.isNullOrEmpty()) {
            HorizontalDivider(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp)
                    .height(0.5.dp), color = rr_darkGrey
            )
            Text(
                text = detail.contactTips ?: "",
                modifier = Modifier.padding(horizontal = 24.dp),
                color = rr_darkGrey,
                style = Body2_Regular
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Personal info rows. Name and phone always show. Gender, dealer, companion and note rows show
 * only when present.
 */
@Composable
private fun EventRegistrationDetailPersonal(
    phoneNumber: String?,
    phoneNumberCiphertext: Boolean,
    detail: RegistrationStatusDetailBean,
    onNoteClick: (String) -> Unit,
    onPhoneNumberWatchButtonClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EventRegistrationTableItemView(
            label = stringResource(StringResourceIds.event_personal_info_name),
            value = detail.displayName,
        )
        // The row appears whenever gender is non-null. The label is then picked by isMale alone,
        // so any gender that is not male shows the female label.
        detail.gender?.let {
            EventRegistrationTableItemView(
                label = stringResource(StringResourceIds.event_personal_info_gender),
                value = if (detail.isMale) {
                    stringResource(StringResourceIds.event_personal_info_gender_male)
                } else {
                    stringResource(StringResourceIds.event_personal_info_gender_female)
                },
            )
        }
        // A null phone number is passed as "". The masked flag and the toggle callback decide how
        // the view shows it.
        RegistrationDetailPhoneItemView(
            stringResource(StringResourceIds.event_personal_info_phone),
            phoneNumber ?: "",
            phoneNumberCiphertext,
            onPhoneNumberWatchButtonClick
        )
        if (!detail.dealerName.isNullOrEmpty()) {
            EventRegistrationTableItemView(
                label = stringResource(StringResourceIds.event_personal_info_dealer),
                value = detail.dealerName ?: "",
            )
        }
        if (!detail.activityAccompany.isNullOrEmpty()) {
            EventRegistrationTableItemView(
                label = stringResource(StringResourceIds.event_personal_info_accompany),
                value = detail.activityAccompany ?: "",
            )
        }
        EventRegistrationNoteItemView(detail.note, onNoteClick)
    }

}

/**
 * The cutoff is 20 characters. A 19-character note shows on up to two lines with no arrow, and
 * clicks do nothing. A 20-character note is clamped to one line, shows an arrow, and a click
 * passes the full text to onNoteClick. A null or empty note draws no row.
 */
@Composable
private fun EventRegistrationNoteItemView(content: String?, onNoteClick: (String) -> Unit) {
    // Long notes are shown on one line and open in full on click
    if (!content.isNullOrEmpty()) {
        val collapsible = content.length >= 20
        val leadingTitle = stringResource(StringResourceIds.event_info_service_remark)
        EventRegistrationTableItemView(
            label = leadingTitle,
            value = content,
            maxLines = if (collapsible) {
                1
            } else {
                2
            },
            showArrow = collapsible,
            onValueClick = {
                if (collapsible) {
                    onNoteClick(content)
                }
            }
        )
    }

}
