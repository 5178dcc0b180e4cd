/*
 * Shows the status detail of one gift order, identified by the "orderId" argument. onCreate reads
 * that id before the view model is created with it. onViewCreated then sets up the views, UI
 * actions and listeners, starts collecting the view model's flows, and requests the data. The
 * loading, viewStatus and statusDetailData flows drive the loading indicator, the switch between
 * error and content, and the filled sections with their bottom buttons. The last scroll offset is
 * kept in previousScrollY, which fades the title and the blur bar in and out.
 */
package com.dordarex.whisperschina.feature.gift.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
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
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomTipsDialog
import com.dordarex.whisperschina.feature.gift.toCDGiftDelivery
import com.dordarex.whisperschina.feature.gift.databinding.FragmentGiftStatusDetailBinding
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.feature.luckydraw.main.detail.UserDrawDetailBottomButtonView
import com.dordarex.whisperschina.feature.luckydraw.main.util.DrawDetailBottomButtonType
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatusDetailBean
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.dordarex.whisperschina.R

@Route(viewPage = "/cdGift/statusDetail")
class GiftStatusDetailFragment :
    BaseSecondFragment<FragmentGiftStatusDetailBinding>(FragmentGiftStatusDetailBinding::inflate) {

    // ==================== State ====================
    private var previousScrollY: Int = 0

    // ==================== Injection ====================
    private val baseModuleImpl by inject<BaseModuleInterface>()

    // ==================== Arguments ====================
    private var orderId: String = ""

    // ==================== ViewModel ====================
    private val viewModel: GiftStatusDetailViewModel by viewModel { parametersOf(orderId) }

    // ==================== Lifecycle ====================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before viewModel is first read, because the viewModel delegate passes
        // orderId through parametersOf. A missing argument leaves the id as an empty string.
        orderId = arguments?.getString("orderId") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeUiAction()
        setupListeners()
        observeViewModel()
        requestData()
    }

    // ==================== Setup ====================
    private fun initView() {
        // Toolbar
        addToolbarWithPressHandler(binding.toolbar)

        // Title blur height - only top area
        val titleBlurParams = binding.titleBlur.layoutParams
        // The blur covers just the action bar plus the status bar, so only the toolbar area is
        // tinted.
        titleBlurParams.height = getActionBarAndStatusBarHeight(requireContext())
        binding.titleBlur.layoutParams = titleBlurParams

        // The post waits until the scroll view is laid out. It then reapplies the title and blur
        // state from previousScrollY, which is a fragment field and outlives a recreated view.
        binding.scrollView.post {
            handlerScroll(previousScrollY)
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs only while the view is at least STARTED, and is restarted every
            // time it returns to that state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collect {
                        if (it) {
                            activity?.setLoading()
                        } else {
                            activity?.setLoadingFinished()
                        }
                    }
                }
                launch {
                    viewModel.viewStatus.collect { viewStatus -> updateViewStatus(viewStatus) }
                }

                launch {
                    viewModel.statusDetailData.collect { updateViewData(it) }
                }
            }
        }
    }

    private fun requestData() {
        // fromTransition is called only when the "from_transition" flag is true, and always before
        // the query below.
        if (arguments?.getBoolean("from_transition") == true) {
            viewModel.fromTransition()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The query runs again each time the view reaches STARTED, so coming back to this
                // screen reloads the detail. The retry from the error view passes true instead of
                // false.
                viewModel.queryGiftStatusDetail(false)
            }
        }
    }

    private fun setupListeners() {
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            previousScrollY = scrollY
            // The offset is remembered so the post in initView can restore the header state after
            // the view is recreated.
            handlerScroll(scrollY)
        }
        // Reset the remembered scroll position once the delivery address has been edited
        setFragmentResultListener("key_cd_gift_address_detail_changed") { _, _ ->
            if (!bindingIsNull) {
                // Clearing the offset makes the next initView start with the title hidden and the
                // blur transparent.
                previousScrollY = 0
            }
        }
    }

    private fun handlerScroll(scrollY: Int) {
        // The threshold is a fixed 88dp. At 3x density that is 264px, so a scrollY of 396 gives an
        // alpha of 132/264 + 0.1 = 0.6.
        val statusBarHeight = ScreenUtils.dp2px(context, 88f)
        if (scrollY > statusBarHeight) {
            binding.tvTitle.alpha = (scrollY - statusBarHeight).toFloat() / statusBarHeight + 0.1f
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.INVISIBLE
        }
        if (scrollY > 0) {
            // Any scroll away from the top shows the blur fully, and it disappears again only at
            // scrollY 0.
            binding.titleBlur.alpha = 1f
        } else {
            binding.titleBlur.alpha = 0f
        }
    }

    private fun showRemarkDialog(it: String) {
        val dialog = BottomTipsDialog(
            title = getString(R.string.cd_gift_status_detail_remark_dialog_title),
            desc = it,
            buttonText = getString(R.string.cd_gift_status_detail_remark_dialog_btn),
            showBlur = false
        )
        // The confirm button only closes the dialog; it triggers no other action.
        dialog.onConfirmButtonClick = View.OnClickListener {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "BottomTipsNoteDialog")
    }

    private fun subscribeUiAction() {
        // Only these two action types are handled; any other action is ignored.
        observeUiAction(viewModel) { uiAction ->
            when (uiAction) {
                is GlobalUiAction.ShowErrorToast -> {
                    showToast(requireContext(), uiAction.message)
                }

                is GiftStatusDetailViewModel.GiftStatusDetailUiAction.QueryHotlineSuccess -> {
                    // The hotline arrives here after onConsultation calls queryHotLine, and this
                    // step completes that round trip.
                    actionToPhoneNumber(uiAction.hotline)
                }
            }
        }
    }

    private fun updateBottomButtons(list: List<DrawDetailBottomButtonType>) {
        // The Compose content is replaced on every data update. onAction ignores which button was
        // pressed: it logs the click, then opens the delivery screen for this orderId.
        binding.detailBottom.setContent {
            UserDrawDetailBottomButtonView(list,
                onAction = { _ ->
                    CDGiftCountLy.clickDeliveryEvent(tabName, "campaign:myGiftHistoryDetail")
                    toCDGiftDelivery(orderId)
                },
                onConsultation = {
                    viewModel.queryHotLine()
                }
            )
        }
    }

    private fun updateViewData(data: CDGiftStatusDetailBean?) {
        // A null value is skipped, so any content already shown stays in place.
        if (data == null) return
        binding.statusView.updateViewData(data.cdGiftStatusDescription)
        binding.prizeHeader.updateViewData(data)
        binding.prizeInfo.updateViewData(data)
        // A null decrypted phone number is passed on as an empty string.
        binding.detailUserInfo.updateViewData(data, viewModel.decryptPhoneNo ?: "")
        binding.detailUserInfo.onRemarkValueClick = {
            showRemarkDialog(it)
        }
        // The claim time is inserted into the localized create-time template. The update time
        // below is filled the same way.
        binding.tvCreateTime.text = String.format(
            getString(R.string.cd_gift_status_detail_create_time),
            data.cdGiftClaimTime
        )
        binding.tvUpdateTime.text = String.format(
            getString(R.string.cd_gift_status_detail_update_time),
            data.cdGiftUpdateTime
        )
        // The button types are read from the view model at this moment, after all the sections
        // have been filled.
        updateBottomButtons(viewModel.bottomButtonTypes)
    }

    private fun updateViewStatus(viewStatus: ViewLoadStatus) {
        when (viewStatus) {
            ViewLoadStatus.ERROR -> {
                // On an error the content and bottom bar are hidden, and an error view is shown in
                // place of the scroll view. Its retry runs the query with true.
                binding.scrollView.hideUi()
                binding.detailBottom.hideUi()
                showErrorView(binding.scrollView) {
                    viewModel.queryGiftStatusDetail(true)
                }
            }

            ViewLoadStatus.SUCCESS -> {
                binding.detailBottom.showUi()
                binding.scrollView.showUi()
                // On success the content is shown again and any error view left from an earlier
                // failure is removed.
                hideErrorView(binding.scrollView)
            }

            else -> {}
        }
    }

    /**
     * The page-view event carries the page name and the current tab name.
     */
    override fun countlyView(): CountlyView = CDGiftCountLy.showView("campaign:myGiftHistoryDetail", tabName)

    /**
     * The tab name is fetched again from the injected module on each read, not cached.
     */
    val tabName: String
        get() = baseModuleImpl.getTabName(this)
}
