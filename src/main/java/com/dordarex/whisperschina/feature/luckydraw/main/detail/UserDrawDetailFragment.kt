/*
 * Shows the detail screen for one lucky-draw order, identified by the "orderId" argument. The
 * fragment reads that id in onCreate and passes it to the view model. On view creation it wires UI
 * actions, listeners and flow collectors before asking the view model to load. A loading flow
 * toggles the activity's loading indicator, a status flow switches between content and an error
 * view with retry, and the detail bean fills the status, prize, winner-info and time views and
 * rebuilds the bottom buttons. The scroll position, kept in previousScrollY, fades in the title
 * and the blur bar.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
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
import com.dordarex.whisperschina.feature.luckydraw.R
import com.dordarex.whisperschina.feature.luckydraw.databinding.FragmentUserDrawDetailBinding
import com.dordarex.whisperschina.feature.luckydraw.main.execute.ExecuteLuckyDrawFailedDialog
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawArticleDetail
import com.dordarex.whisperschina.feature.luckydraw.main.toLuckyDrawDelivery
import com.dordarex.whisperschina.feature.luckydraw.main.util.DrawDetailBottomButtonType
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawCountLy
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.GalleryBean
import com.dordarex.whisperschina.service.wcontentcs.model.QueryUserDrawDetailBean
import com.dordarex.whisperschina.service.wcontentcs.model.UserLuckyDrawStatus
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Route(viewPage = "/luckyDraw/draw_detail")
class UserDrawDetailFragment :
    BaseSecondFragment<FragmentUserDrawDetailBinding>(FragmentUserDrawDetailBinding::inflate) {
    companion object {
        /**
         * Result key; the listener registered under it in setupListeners resets previousScrollY
         * only while the view binding exists.
         */
        const val KEY_USER_DRAW_ADDRESS_DETAIL_CHANGED =
            "key_user_draw_address_detail_changed"
    }

    private val baseModuleImpl: BaseModuleInterface by inject()

    /**
     * Last offset seen by the scroll listener. The field outlives the view while the fragment
     * stays alive, so initView replays it after layout to match the title and blur bar to that
     * offset.
     */
    private var previousScrollY = 0
    /**
     * Stays empty if the argument is missing.
     */
    private var orderId: String = ""


    /**
     * The lambda runs lazily on first access, so orderId must already be set; that first access
     * happens in onViewCreated, after onCreate has read the argument.
     */
    private val viewModel: UserDrawDetailViewModel by viewModel {
        parametersOf(orderId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    private fun initView() {
        addToolbarWithPressHandler(binding.toolbar)

        // Sized to action bar plus status bar so the blur strip covers the whole top area behind
        // the toolbar.
        binding.titleBlur.updateLayoutParams {
            height = requireContext().getActionBarAndStatusBarHeight()
        }
        // Posted so it runs after layout; with previousScrollY at 0 the title is hidden and the
        // blur cleared.
        binding.scrollView.post {
            handlerScroll(previousScrollY)
        }
    }

    private fun observeViewModel() {
        // Collection is cancelled below STARTED and restarted each time the view returns to
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collect { loading ->
                        if (loading) activity?.setLoading() else activity?.setLoadingFinished()
                    }
                }

                launch {
                    viewModel.viewStatus.collect { viewStatus ->
                        updateViewStatus(viewStatus)
                    }
                }

                launch {
                    viewModel.drawDetailData.collect { detailData ->
                        updateViewData(detailData)
                    }
                }

            }
        }
    }

    private fun updateViewStatus(viewStatus: ViewLoadStatus) {
        when (viewStatus) {
            ViewLoadStatus.SUCCESS -> {
                binding.llBottom.showUi()
                binding.scrollView.showUi()
                hideErrorView(binding.scrollView)
            }

            // Retry passes true, while the first load in requestData passes false.
            ViewLoadStatus.ERROR -> {
                binding.scrollView.hideUi()
                binding.llBottom.hideUi()
                showErrorView(binding.scrollView) {
                    viewModel.queryUserDrawDetail(true)
                }
            }

            else -> {
            }
        }
    }

    private fun updateViewData(detailData: QueryUserDrawDetailBean?) {
        // A null bean leaves every view as it is.
        detailData ?: return
        binding.statusView.updateViewData(
            detailData.userDrawStatus,
            detailData.userDrawStatusDescription
        )
        binding.prizeHeader.updateViewData(detailData)
        binding.prizeHeader.showViewDetail()
        // The handler is replaced on each update, so it always uses the latest bean; a null
        // contentId makes the click do nothing, otherwise the id is tracked with this screen's
        // event name and tab before the article opens.
        binding.prizeHeader.onViewDetailClick = {
            detailData.contentId?.toLong()?.apply {
                LuckyDrawCountLy.clickArticleDetailEvent(
                    "campaign:myDrawHistoryDetail",
                    tabName,
                    this
                )
                toLuckyDrawArticleDetail(
                    this,
                    false
                )
            }
        }
        binding.prizeInfo.updateViewData(detailData)
        // Acts only when gallery is non-null, showing it in the draw-failed dialog.
        binding.prizeInfo.onNotWinViewGalleryClick = {
            detailData.gallery?.apply {
                showWallpaperDialog(this)
            }
        }

        // Winner info and its divider appear only for WIN and are hidden for every other status; a
        // null decryptPhoneNo is passed as an empty string.
        if (detailData.userDrawStatus != UserLuckyDrawStatus.WIN) {
            binding.detailUserInfo.hideUi()
            binding.horizontal2.hideUi()
        } else {
            binding.detailUserInfo.showUi()
            binding.horizontal2.showUi()
            binding.detailUserInfo.updateViewData(
                detailData,
                viewModel.decryptPhoneNo ?: ""
            )
            binding.detailUserInfo.onRemarkValueClick = { remarkValue ->
                showRemarkDialog(remarkValue)
            }
        }
        // The time string fills the placeholder in the localized template.
        binding.tvCreateTime.text = String.format(
            getString(R.string.lucky_draw_user_draw_detail_create_time),
            detailData.userDrawCreateTime
        )
        binding.tvUpdateTime.text = String.format(
            getString(R.string.lucky_draw_user_draw_detail_update_time),
            detailData.userDrawUpdateTime
        )
        // Buttons come from viewModel.bottomButtonTypes as it stands when this bean is applied,
        // not from the bean itself.
        updateBottomButtons(viewModel.bottomButtonTypes)
    }

    private fun setupListeners() {
        // Every offset is stored so a later re-layout can restore the title state.
        binding.scrollView.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            previousScrollY = scrollY
            handlerScroll(scrollY)
        }
        setFragmentResultListener(KEY_USER_DRAW_ADDRESS_DETAIL_CHANGED) { requestKey, bundle ->
            if (!bindingIsNull) {
                previousScrollY = 0
            }

        }
    }

    /**
     * Example: if 88dp is 264px, a scroll of 396px gives alpha (396 - 264) / 264 + 0.1 = 0.6,
     * while any scroll of 264px or less hides the title but keeps its layout space.
     */
    private fun handlerScroll(scrollY: Int) {
        // 标题开始显示的滚动距离（88dp）
        val newH = ScreenUtils.dp2px(context, 88f)
        // Float copy so the alpha division is done in floating point rather than integer division.
        val newH2f = newH.toFloat()
        if (scrollY > newH) {
            // 计算需要设置的透明度值
            val alpha = (scrollY - newH) / newH2f + 0.1f
            // 设置标题栏的透明度
            binding.tvTitle.alpha = alpha
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            // 未滚动超过该距离时隐藏标题
            binding.tvTitle.visibility = View.INVISIBLE
        }

        // The blur has only two states: fully opaque for any offset above 0, transparent at the
        // top.
        if (scrollY > 0) {
            binding.titleBlur.alpha = 1f
        } else {
            binding.titleBlur.alpha = 0f
        }
    }

    /**
     * Runs the query each time the view reaches STARTED, so coming back from another screen such
     * as the delivery page loads the detail again.
     */
    private fun requestData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.queryUserDrawDetail(false)
            }
        }
    }

    private fun updateBottomButtons(buttons: List<DrawDetailBottomButtonType>) {
        // Each call replaces the bottom bar's composable content.
        binding.llBottom.setContent {
            // The first callback receives the clicked button's text, tracks it and opens delivery
            // for this orderId. The second requests the hotline, whose result arrives later
            // through handleUiAction.
            UserDrawDetailBottomButtonView(
                buttons,
                { text ->
                    LuckyDrawCountLy.clickDeliveryEvent(
                        "campaign:myDrawHistoryDetail",
                        tabName,
                        text
                    )
                    toLuckyDrawDelivery(orderId)
                },
                {
                    viewModel.queryHotLine()
                }
            )
        }
    }


    /**
     * The remark dialog's confirm button only dismisses it.
     */
    private fun showRemarkDialog(remark: String) {
        // 构建并显示底部提示对话框
        val bottomTipsDialog = BottomTipsDialog(
            getString(R.string.lucky_draw_user_draw_detail_remark_dialog_title),
            remark,
            getString(R.string.lucky_draw_user_draw_detail_remark_dialog_btn),
            false
        )
        bottomTipsDialog.onConfirmButtonClick = View.OnClickListener {
            bottomTipsDialog.dismiss()
        }
        // Shown on the child fragment manager, so the dialog is tied to this fragment.
        bottomTipsDialog.show(childFragmentManager, "BottomTipsNoteDialog")
    }

    private fun showWallpaperDialog(gallery: GalleryBean) {
        ExecuteLuckyDrawFailedDialog(gallery).show(
            childFragmentManager,
            "ExecuteLuckyDrawFailedDialog"
        )
    }

    private fun subscribeUiAction() {
        // Each action emitted by the view model goes to handleUiAction.
        observeUiAction(viewModel) {
            handleUiAction(it)
        }
    }

    private fun handleUiAction(uiAction: UiAction?) {
        // A hotline success dials the returned number, an error action shows its message as a
        // toast, and every other action, including null, is ignored.
        when (uiAction) {
            is UserDrawDetailViewModel.UserDrawDetailUiAction.QueryHotlineSuccess -> {
                actionToPhoneNumber(uiAction.hotline)
            }

            is GlobalUiAction.ShowErrorToast -> {
                requireContext().showToast(uiAction.message)
            }

            else -> {
                // ignored
            }
        }
    }

    /**
     * The screen view is tracked under the same event name and tab as the click events.
     */
    override fun countlyView(): CountlyView {
        return LuckyDrawCountLy.showLuckyDrawView(
            "campaign:myDrawHistoryDetail",
            tabName
        )
    }

    /**
     * Looked up from baseModuleImpl for this fragment on every read, not cached.
     */
    val tabName: String
        get() = baseModuleImpl.getTabName(this)
}
