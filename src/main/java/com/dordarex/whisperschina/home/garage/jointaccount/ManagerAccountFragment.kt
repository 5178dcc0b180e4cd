/*
 * Shows the users linked to one vehicle VIN and lets the current user invite, withdraw or remove
 * them through confirmation dialogs. onCreate copies the VIN and role from the arguments into the
 * view model. onViewCreated then builds the list, starts the first query once the view is resumed,
 * and listens to two sources: uiLiveData redraws the list, and uiStateFlow drives the loading
 * indicator, the error view, toasts and dialogs. Pull-to-refresh, invite and withdraw all go
 * through the view model. Its refresh flag decides whether a failed query shows a toast or
 * replaces the page with an error view.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.HomepagePullDownScrollLayout
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentManagerRridBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.history.CommonInvitationErrorData
import com.dordarex.whisperschina.home.garage.jointaccount.history.UnmappedInvitationUserManageErrorData
import com.dordarex.whisperschina.home.garage.jointaccount.history.setErrorView
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wics.model.InviteeDisplayStatus
import com.dordarex.whisperschina.service.wics.model.InviteeListBean
import com.dordarex.whisperschina.service.wics.model.ManagerAccountUiData
import com.dordarex.whisperschina.service.wvcs.model.VinRole
import com.dordarex.whisperschina.utils.NetWorkUtils

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * The arguments bundle is read with the keys "vin" and "main_user" in onCreate. The route string
 * has the same form as the paths this fragment passes to navigateByPath.
 */
@Route(viewPage = "joint/managerSecondaryAccount")
class ManagerAccountFragment :
    BaseSecondFragment<FragmentManagerRridBinding>(FragmentManagerRridBinding::inflate) {
    /**
     * Fragment-scoped view model that holds vin, vinRole, the model name and code, the latest
     * userListBean and the refresh flag that the handlers below read.
     */
    private val viewModel: ManagerAccountViewModel by viewModel()
    /**
     * Activity-scoped, so the hotline request made here is shared with other screens of the same
     * activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    /**
     * The adapter is a field, so it lives as long as the fragment and is set on each new
     * RecyclerView that initView creates after the view is recreated.
     */
    private val adapter: ManagerAccountAdapter = ManagerAccountAdapter()

    /**
     * True only until the first resumed query of this fragment instance. Because the field
     * survives view recreation, returning to this screen queries with false.
     */
    private var first = true

    /**
     * Lazy, so the failure dialog's layout is inflated on the first failure only; showFailDialog
     * rewrites its texts and click handler on every use.
     */
    private val failedDialog by lazy {
        createFailedDialog()
    }

    //---------第一部分：初始化--------------/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before any view exists, because initView and the state handlers
        // branch on vinRole. A missing "main_user" counts as PRIMARY.
        arguments?.let {
            viewModel.vin = it.getString("vin", "")
            viewModel.vinRole = if (it.getBoolean("main_user", true)) {
                VinRole.PRIMARY
            } else {
                VinRole.SECONDARY
            }
        }
    }

    /**
     * Fixed screen-view names for tracking; nothing in them depends on the arguments.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView("lmm", "lmm:userMgmt", "garage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        initView()
        initData()
        // addListener runs after initData, but the query in initData waits for RESUMED. The
        // STARTED-bound collector set up here is therefore already running when the first state is
        // emitted.
        addListener()
        // 请求热线
        homeViewModel.requestHotLine(HotLineType.loginSupport)
    }

    private fun initView() {
        //扩展布局，于顶部安全距离
        binding.rvContent.setPadding(0, requireContext().getActionBarAndStatusBarHeight(), 0, 0)
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        // The adapter's callbacks are bound to this fragment's handlers as function references, so
        // row clicks end up in the methods below.
        binding.rvContent.adapter = adapter.apply {
            this.setOnLearnMoreClick(::onLearnMoreClick)
            this.setOnInviteAoVClick(::onInviteAoVClick)
            this.onDeleteClick = ::onDeleteClick
        }
        //邀请历史入口
        if (viewModel.vinRole == VinRole.PRIMARY) {
            // Only a PRIMARY user gets the invitation history entry and the main title; any other
            // role sees the co-user title.
            binding.tvInviteHistory.showUi()
            binding.tvTitle.text =
                getString(R.string.lmm_user_management_title)
        } else {
            binding.tvInviteHistory.hideUi()
            binding.tvTitle.text =
                getString(R.string.lmm_user_management_co_user_title)
        }
        // The history and invite buttons are wired for every role, but the history entry is hidden
        // for non-primary users.
        binding.tvInviteHistory.setOnClickListener(::onInviteHistoryClick)
        // 邀请
        binding.btnInvite.setOnClickListener(::onInviteButtonClick)
    }

    private fun initData() {
        // 确保状态至少为 RESUMED 时，才会调用查询数据
        viewLifecycleOwner.lifecycleScope.launch {
            // withResumed runs the block once the view lifecycle reaches RESUMED, and the block is
            // dropped if the view is destroyed first. The query therefore never starts for a view
            // that is not on screen.
            this@ManagerAccountFragment.viewLifecycleOwner.lifecycle.withResumed {
                viewModel.queryUserListForPage(first)
                // Cleared inside the block, so first stays true if the block never ran.
                first = false
            }
        }
    }

    private fun addListener() {
        setRefreshListener()
        // List content comes through this LiveData, separate from the state flow, so the rows stay
        // as they are while toasts and dialogs come and go.
        viewModel.uiLiveData.observe(viewLifecycleOwner) {
            updateUserList(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and begins again on return. Several branches call
            // resetStateUiAction after handling a state so that the state is not acted on again by
            // a later collection.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { it ->
                    requireActivity().setLoadingFinished()
                    when (it) {
                        is ManagerAccountUIAction.QueryUserListLoading -> {
                            // The error view is cleared before the loading indicator appears, so a
                            // retry from the error view does not show both at once.
                            hideErrorView(binding.flErrorView)
                            requireActivity().setLoading()
                        }

                        is ManagerAccountUIAction.QueryListError -> {
                            binding.contentScroll.refreshComplete()
                            binding.refreshLayout.finishLoading()
                            // Resets the list's top margin, which a pull-down may have left at a
                            // non-zero offset.
                            updateExploreFirstItemHeight(0)
                            // When viewModel.refresh is set, the existing rows stay and only a
                            // toast appears. Otherwise the rows are cleared, the invite button is
                            // hidden and the full-page error view takes over.
                            if (viewModel.refresh) {
                                requireContext().showToast(it.msg)
                            } else {
                                adapter.clearDate()
                                binding.btnInvite.hideUi()
                                showErrorView(binding.flErrorView) {
                                    // The retry action of the error view re-runs the query through
                                    // reloadUserList.
                                    reloadUserList()
                                }.apply {
                                    // isUnmappedError selects different content for the error
                                    // view; both kinds still get network-error support.
                                    if (it.isUnmappedError) {
                                        UnmappedInvitationUserManageErrorData().setErrorView(this)
                                    } else {
                                        CommonInvitationErrorData().setErrorView(this)
                                    }
                                    supportNetworkError()
                                }

                            }
                            viewModel.resetStateUiAction()
                        }

                        is ManagerAccountUIAction.QueryUserListSuccess -> {
                            // A successful query ends the pull-down animation and resets the
                            // margin the same way the error branch does.
                            binding.contentScroll.refreshComplete()
                            binding.refreshLayout.finishLoading()
                            updateExploreFirstItemHeight(0)
                            hideErrorView(binding.flErrorView)
                            viewModel.resetStateUiAction()
                            //邀请是否可处理
                            if (viewModel.vinRole == VinRole.PRIMARY) {
                                // The invite button is shown only for a PRIMARY user; it stays
                                // hidden on a co-user's page.
                                binding.btnInvite.showUi()
                            } else {
                                binding.btnInvite.hideUi()
                            }
                            if (viewModel.refresh) {
                                // The "already newest" toast appears only for refresh queries; the
                                // first load stays silent.
                                requireContext().showToast(getString(R.string.already_update_newest))
                            }
                        }

                        is ManagerAccountUIAction.WithdrawSuccess -> {
                            //接口成功撤回
                            requireContext().showToast(getString(R.string.lmm_user_management_withdraw_success))
                        }

                        is ManagerAccountUIAction.WithdrawError -> {
                            //撤回失败,改显示消息
                            requireContext().showToast(it.msg)
                            // Resetting after the toast keeps a restarted collection from showing
                            // the same withdraw error again.
                            viewModel.resetStateUiAction()
                        }

                        is ManagerAccountUIAction.InviteSuccess -> {
                            // Here context is the nullable Fragment.context; collection only runs
                            // while the view is STARTED.
                            context.showToast(R.string.lmm_user_management_send_invitation_success_toast)
                            // Reloads with the same arguments that pull-to-refresh uses, so the
                            // new invitee shows up in the list.
                            viewModel.queryUserListForPage(false, true)
                        }

                        is ManagerAccountUIAction.InviteFail -> {
                            // The state is reset before the toast, so the failure is handled only
                            // once.
                            viewModel.resetStateUiAction()
                            context.showToast(it.msg)

                        }

                        is ManagerAccountUIAction.InviteFailDialog -> {
                            viewModel.resetStateUiAction()
                            // The dialog content comes from the InviteFailDialogData carried by
                            // the state.
                            showFailDialog(it.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the view model's default arguments, unlike the refresh path, which passes (false,
     * true).
     */
    private fun reloadUserList() {
        viewModel.queryUserListForPage()
    }

    //--------第2部分：功能实现部分----------/
    private fun updateUserList(data: ManagerAccountUiData) {
        //邀请是否可用处理
        if (viewModel.vinRole == VinRole.PRIMARY) {
            // A null userListBean or a null canInvite counts as false, which leaves the button
            // unselected. onInviteButtonClick applies the same test.
            binding.btnInvite.isSelected = viewModel.userListBean?.canInvite == true
            binding.btnInvite.showUi()
        }
        // The role is passed with the rows so the adapter can draw them per role.
        adapter.submit(viewModel.vinRole, data.userList)

    }

    /**
     * 邀请历史入口
     */
    private fun onInviteHistoryClick(view: View?) {
        // vin, modelCode and modelName go in as they are and may be null.
        findNavController().navigateByPath(
            "joint/invitationHistory",
            bundleOf(
                "vin" to viewModel.vin,
                "modelCode" to viewModel.modelCode,
                "modelName" to viewModel.modelName
            )
        )

        // The VIN is hashed with sha256 before it is recorded; a null VIN gives a null segment.
        CountLyCommonEventBuilder(
            "browse invitation history",
            "lmm",
            "garage",
            "lmm:userMgmt",
            "Enter invitation history"
        )
            .addSegments("vin", viewModel.vin?.sha256())
            .build().record()
    }

    /**
     *  邀请
     */
    private fun onInviteButtonClick(view: View?) {
        // The same canInvite test as in updateUserList. When it fails, an information dialog
        // appears instead of the add screen.
        if (viewModel.userListBean?.canInvite == true) {
            // A null VIN becomes an empty string, and maxInvitationCountInt is passed even when it
            // is null.
            findNavController().navigateByPath(
                "joint/addSecondaryAccount",
                AddSecondaryAccountFragment.toAddSecondaryAccount(
                    viewModel.vin ?: "",
                    viewModel.modelName,
                    viewModel.modelCode,
                    viewModel.userListBean?.maxInvitationCountInt
                )
            )
            CountLyCommonEventBuilder(
                "Invite Co-user",
                "lmm",
                "garage",
                "lmm:userMgmt",
                "Initiate invitation page"
            )
                .addSegments("ModelName", viewModel.modelName)
                .addSegments("ModelCode", viewModel.modelCode)
                .build().record()
        } else {
            val popupTitle =
                requireContext().getString(R.string.lmm_user_management_disable_invite_popup_title)
            val popupDescription =
                requireContext().getString(R.string.lmm_user_management_disable_invite_popup_description)
            val popupButtonText =
                requireContext().getString(R.string.lmm_user_management_disable_invite_popup_button)
            // Both buttons only dismiss the dialog; nothing is sent to the view model.
            CommonActiveDialog.create(true, false, true).let { dialog ->
                dialog.setContent(popupTitle, popupDescription, popupButtonText, null, true)
                dialog.setBtnListener(l = object :
                    CommonActiveDialog.OnBtnClickListener {
                    override fun onCancel() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onOk() {
                        dialog.dismissAllowingStateLoss()
                    }
                })

                dialog.show(childFragmentManager, "dialog_unable_invite")
            }
        }

    }

    private fun onDeleteClick(invitee: InviteeListBean) {
        // A null inviteeInfo or any status not listed below ends in the empty else, so the tap
        // does nothing.
        when (invitee.inviteeInfo?.displayStatus) {
            // PENDING_AOV and CO_USER open the same removal screen with the same bundle. The keys
            // come from the companion object.
            InviteeDisplayStatus.PENDING_AOV -> {
                findNavController().navigateByPath(
                    "joint/removalCoUser",
                    bundleOf(
                        KEY_USER_NAME to invitee.getDisplayName(),
                        KEY_INVITEE_MOBILE to invitee.getInviteeMobile(),
                        KEY_VIN to viewModel.vin,
                        KEY_ACCOUNT_STATUS to invitee.inviteeInfo?.lmmRole
                    )
                )
            }

            InviteeDisplayStatus.CO_USER -> {
                findNavController().navigateByPath(
                    "joint/removalCoUser",
                    bundleOf(
                        KEY_USER_NAME to invitee.getDisplayName(),
                        KEY_INVITEE_MOBILE to invitee.getInviteeMobile(),
                        KEY_VIN to viewModel.vin,
                        KEY_ACCOUNT_STATUS to invitee.inviteeInfo?.lmmRole
                    )
                )
            }

            // Only a PENDING_OPEN invitation is withdrawn, and only after the confirmation in
            // withDraw.
            InviteeDisplayStatus.PENDING_OPEN -> {
                withDraw(invitee)
            }

            else -> {}
        }

    }

    private fun onInviteAoVClick(invitee: InviteeListBean) {
        Timber.d("invite aov " + invitee.getInviteeMobile())
        //邀请需要对话框
        val title = getString(R.string.lmm_add_co_user_pop_title)
        // Null name, model or VIN are replaced by empty strings before the description is
        // formatted.
        val content =
            getString(
                R.string.lmm_add_co_user_pop_description,
                invitee.getDisplayName() ?: "",
                viewModel.modelName ?: "",
                viewModel.vin ?: ""
            )
        val confirmButtonText = getString(
            R.string.lmm_add_co_user_pop_send_invitation_button
        )
        val cancelButtonText = getString(R.string.lmm_add_co_user_pop_cancel_button)
        // The dialog gets both a confirm and a cancel label. Either choice is tracked through
        // trackConfirmSendInvitation.
        CommonActiveDialog.create(true, false, true, true).let { dialog ->
            dialog.setContent(
                title,
                content,
                confirmButtonText, cancelButtonText, true
            )
            dialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
                override fun onCancel() {
                    dialog.dismissAllowingStateLoss()
                    trackConfirmSendInvitation(false)
                }

                override fun onOk() {
                    dialog.dismissAllowingStateLoss()
                    //邀请
                    invitee.getInviteeMobile()?.let { viewModel.invite(it) }
                    // The confirm is tracked even when the invitee's mobile is null and no invite
                    // is sent.
                    trackConfirmSendInvitation(true)
                }
            })
            // 双重确认弹窗打点
            CountCommonView("lmm", "lmm:reconfirmSendInvitation", "garage").record()
            // The dialog view is recorded just before show, so one record is made each time the
            // dialog opens.
            dialog.show(childFragmentManager, "dialog_unable_invite")
        }
        // Recorded as soon as the dialog opens, whatever the user chooses afterwards.
        CountLyCommonEventBuilder(
            "Inviter the person",
            "lmm",
            "garage",
            "lmm:userMgmt",
            "Invite  the person in user list"
        ).build().record()
    }

    private fun withDraw(invitee: InviteeListBean) {
        // If invitationId is null, no dialog appears and nothing is tracked.
        invitee.invitationId?.let { invitationId ->
            val popupTitle =
                getString(R.string.lmm_user_management_withdraw_invitation_pop_title)

            val popupDescription =
                getString(R.string.lmm_user_management_withdraw_invitation_pop_description)
            val confirmButtonText = getString(R.string.lmm_user_management_withdraw_invitation_pop_confirm)
            val cancelButtonText = getString(R.string.lmm_user_management_withdraw_invitation_pop_cancel)
            CommonActiveDialog.create(true, false, true, true).let { dialog ->
                dialog.setContent(popupTitle, popupDescription, confirmButtonText, cancelButtonText, true)
                dialog.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
                    override fun onCancel() {
                        dialog.dismissAllowingStateLoss()
                    }

                    override fun onOk() {
                        dialog.dismissAllowingStateLoss()
                        // The withdraw request runs only on confirm. Its result comes back as
                        // WithdrawSuccess or WithdrawError on uiStateFlow.
                        viewModel.withDraw(invitationId)
                    }
                })
                CountCommonView("lmm", "lmm:withdrawnInvitationPopup", "garage").record()
                dialog.show(childFragmentManager, "dialog_unable_invite")
            }
        }
    }

    private fun onLearnMoreClick() {
        // Opens the article destination with the LMM content category; the tracking segment
        // reports the current role.
        findNavController().navigateSafe(
            R.id.nav_config_article, bundleOf("contentCategory" to ContentCategory.LMM)
        )
        CountLyCommonEventBuilder(
            "check learn more details", "lmm", "garage", "lmm:userMgmt",
            "Jump to LMM specification article"
        )
            .addSegments(
                "Account status",
                if (viewModel.vinRole == VinRole.PRIMARY) "Main user" else "Co-user"
            )
            .build().record()
    }


    private fun setRefreshListener() {
        // Pulling copies the offset both into the refresh header and into the list's top margin. A
        // cancel or an offline refresh sets both back to zero.
        binding.contentScroll.setListener(object : HomepagePullDownScrollLayout.PullDownListener {
            override fun cancelPull() {
                binding.refreshLayout.cancelPullDown()
                updateExploreFirstItemHeight(0)
            }

            override fun pullDown(offset: Float) {
                // The offset goes to the header with a ratio of 1f. The list margin uses the same
                // offset cut to an Int, so 120.7 gives 120.
                binding.refreshLayout.setOffset(offset, 1f)
                updateExploreFirstItemHeight(offset.toInt())
            }

            override fun refresh() {
                // A null context counts as not connected. Offline, no query is made: the header
                // and margin are reset and a toast is shown.
                if (context?.let { NetWorkUtils.isConnected(it) } == true) {
                    binding.refreshLayout.startLoading()
                    // startLoading runs before the query. The success and error branches later
                    // call finishLoading and refreshComplete.
                    viewModel.queryUserListForPage(false, true)
                } else {
                    updateExploreFirstItemHeight(0)
                    binding.refreshLayout.cancelPullDown()
                    requireContext().showToast(resources.getString(R.string.network_error_toast))
                }
            }
        })
    }

    fun showFailDialog(dialogData: InviteFailDialogData) {
        // Reads the locally stored hotline at the moment the dialog is shown. requestHotLine in
        // onViewCreated asks for the same hotline type.
        val hotLine = HotLineStore.getLocalHotLine(HotLineType.loginSupport)

        failedDialog.getContentView().findViewById<TextView>(R.id.title).text = getString(dialogData.title)
        // The description is formatted with the hotline only when showConnectUs is set; otherwise
        // the string is used as it is.
        failedDialog.getContentView().findViewById<TextView>(R.id.desc).text = if (dialogData.showConnectUs) {
            String.format(getString(dialogData.desc), hotLine)
        } else {
            getString(dialogData.desc)
        }
        failedDialog.getContentView().findViewById<Button>(R.id.button_confirm).text = getString(dialogData.btnName)
        // The listener is replaced on every call, so it holds the current data and hotline rather
        // than those of an earlier failure.
        failedDialog.getContentView().findViewById<Button>(R.id.button_confirm).setOnClickListener {
            onFailDialogConfirm(dialogData, hotLine, it)
        }
        failedDialog.show(childFragmentManager, "lmmFailedDialog")
        // The failure popup view is recorded on every show.
        CountCommonView("lmm", "lmm:sendInvitationFailedPopup", "garage").record()
    }

    private fun trackConfirmSendInvitation(confirm: Boolean) {
        // Records the user's choice in the send confirmation dialog, with the hashed VIN. A null
        // VIN gives a null segment.
        CountLyCommonEventBuilder(
            "double confirm sending invitation",
            "lmm",
            "garage",
            "lmm: reconfirmSendInvitation",
            "Reconfirm sending invitation",
        ).addSegments(
            "Operation",
            if (confirm) {
                "Send the invitation"
            } else {
                "Cancel"
            },
        ).addSegments("vin", viewModel.vin?.sha256()).build().record()
    }

    private fun onFailDialogConfirm(
        data: InviteFailDialogData,
        hotLineNumber: String?,
        view: View?,
    ) {
        // The dialog is closed first. Only failures with showConnectUs then go on to contactUS,
        // with a null hotline passed as an empty string.
        failedDialog.close()
        if (data.showConnectUs) {
            contactUS(hotLineNumber.orEmpty(), this)
        }
    }

    private fun createFailedDialog(): BottomWithAnimDialog {
        // Inflates with the fragment's nullable context; this runs on the first showFailDialog
        // call, which comes from the collector while the view is started.
        return BottomWithAnimDialog(
            View.inflate(context, R.layout.dialog_item_lmm_failed, null),
            themeStyle = ThemeStyle.DARK,
            anim = true,
            showClose = true,
        )
    }

    /**
     * Moves the list down by the pull offset through its top margin. The cast requires the parent
     * to give MarginLayoutParams; 0 restores the resting position.
     */
    private fun updateExploreFirstItemHeight(height: Int) {
        binding.rvContent.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = height
            }
        }
    }
    /**
     * Bundle keys for the removal screen. onDeleteClick fills them with the invitee's name, mobile
     * and role and the current VIN.
     */
    companion object {
        const val KEY_USER_NAME = "key_user_name"
        const val KEY_VIN = "key_vin"
        const val KEY_INVITEE_MOBILE = "KEY_INVITEE_MOBILE"
        const val KEY_REQUEST_REMOVAL = "key_request_removal"
        const val KEY_ACCOUNT_STATUS = "key_account_status"
    }
}
