/*
 * Shows a joint-account invitation to the person invited, using one of two layouts: an open layout
 * with accept and reject buttons, or a closed layout that describes a final status. The invitation
 * id arrives in the arguments bundle built by toInvitationDetail, is stored on the view model in
 * onCreate, and initData fetches the invitation once the fragment is resumed. Results come back
 * two ways: the invitationData LiveData feeds onInvitationLoaded and updateUI, while one-off
 * UiAction events go to handleUiAction for navigation, toasts and a retryable error view.
 * Subclasses supply invitationConfirm and may override initView and showOpenUI.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.ext.securityVin
import com.dordarex.whisperschina.databinding.FragmentInvitationDetailBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.service.wics.model.InvitationDataBean
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResourceIds7

abstract class BaseInvitationEventDetailFragment :
    BaseSecondFragment<FragmentInvitationDetailBinding>(FragmentInvitationDetailBinding::inflate) {

    /**
     * Called by onAcceptClicked before the tracking event is recorded; the subclass decides how
     * acceptance proceeds, and the outcome comes back through handleUiAction.
     */
    abstract fun invitationConfirm()
    val viewModel: InvitationDetailViewModel by viewModel()

    /**
     * Kept so that a later call to showConfirmRejectDialog can dismiss a dialog that is still
     * visible, and so the button callbacks dismiss the current instance.
     */
    var confirmRejectInviteDialog: CommonActiveDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields the empty default; initData treats empty and null alike and
            // shows the closed layout without making a request.
            viewModel.invitationId = it.getString("invitationId", "")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        // Both layouts stay hidden until updateUI shows exactly one of them.
        binding.layoutStatusOpenItem.root.hideUi()
        binding.layoutStatusClosedItem.root.hideUi()

        // initData runs before addListener, so the LiveData observer is registered before the
        // UiAction observer.
        initView()
        initData()
        addListener()
    }

    private fun addListener() {
        observeUiAction(viewModel, this::handleUiAction)
    }

    private fun getStatusUIData(invitationData: InvitationDataBean?): InvitationStatusData {
        // Any null invitation or unlisted status maps to the unknown data. ACCEPTED uses the
        // region config and falls back to unknown when that is null. For example, status "EXPIRED"
        // gives InvitationExpiredStatusData.
        return when (invitationData?.status) {
            "WITHDRAWN" -> InvitationWithdrawStatusData()
            "REJECTED" -> InvitationDeniedStatusData()
            "EXPIRED" -> InvitationExpiredStatusData()
            "ACCEPTED" -> RegionVersionConfig.invitationAcceptStatusData
                ?: InvitationUnknownStatusData()

            "INVITER_ROLE_REMOVED" -> {
                InvitationInvalidStatusData()
            }

            else -> InvitationUnknownStatusData()
        }
    }

    open fun initView() {}

    private fun initData() {
        // With no id there is nothing to fetch, so updateUI(null) renders the closed unknown state
        // and tracking records status "NOINVITATION".
        if (viewModel.invitationId.isNullOrEmpty()) {
            updateUI(null)
        } else {
            lifecycleScope.launch {
                // withResumed waits until the lifecycle is at least RESUMED, runs the request
                // once, and is cancelled along with lifecycleScope.
                withResumed {
                    requestInvitation()
                }
            }
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and a recreated
        // view receives the latest value again.
        viewModel.invitationData.observe(viewLifecycleOwner, this::onInvitationLoaded)
    }

    private fun requestInvitation() {
        // Also used as the retry action of the error view. The setLoading here is ended by
        // setLoadingFinished, either in onInvitationLoaded or at the top of handleUiAction.
        viewModel.invitationId?.let { id ->
            activity?.let {
                it.setLoading()
            }
            viewModel.getInvitation(id)
        }
    }

    private fun showClosedUI(invitationData: InvitationDataBean?) {
        val statusUIData = getStatusUIData(invitationData)
        binding.layoutStatusClosedItem.ivInvitationIcon.setImageResource(statusUIData.iconId)
        binding.layoutStatusClosedItem.tvInvitationTitle.text = getString(statusUIData.title)
        binding.layoutStatusClosedItem.tvInvitationDesc.text = getString(statusUIData.desc)
        binding.layoutStatusClosedItem.btnConfirm.isEnabled = true
        // In the closed state the only action is to leave the page.
        binding.layoutStatusClosedItem.btnConfirm.setOnClickListener {
            onBackClicked(it)
        }
        // A null invitation hides the vehicle block and the divider. Otherwise the vehicle block
        // shows the full model name and the VIN passed through securityVin.
        if (invitationData == null) {
            binding.layoutStatusClosedItem.vehicleLayout.hideUi()
            binding.layoutStatusClosedItem.vMiddleLine.hideUi()
        } else {
            binding.layoutStatusClosedItem.vehicleLayout.showUi()
            binding.layoutStatusClosedItem.tvVehicleTitle.text = invitationData.fullModelName
            binding.layoutStatusClosedItem.tvVinContent.text = invitationData.vin?.securityVin()
        }
    }

    private fun showConfirmRejectDialog() {
        // Dismisses an earlier dialog that is still showing, so at most one confirmation is
        // visible.
        if (confirmRejectInviteDialog?.isVisible == true) {
            confirmRejectInviteDialog?.dismiss()
        }

        val dialog =
            CommonActiveDialog.create()
        dialog.show(childFragmentManager, "confirmRejectInviteDialog")
        // Not cancelable, so the user must choose one of the two buttons.
        dialog.isCancelable = false
        dialog.setContent(
            getString(StringResourceIds7.lmm_invitation_reject_alert_title),
            getString(StringResourceIds7.lmm_invitation_reject_alert_content),
            getString(StringResourceIds7.lmm_invitation_reject_alert_reject),
            getString(StringResourceIds7.lmm_invitation_reject_alert_cancel)
        )
        confirmRejectInviteDialog = dialog
        confirmRejectInviteDialog?.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                confirmRejectInviteDialog?.dismiss()

            }

            // The reject request starts only here. RejectSuccess closes the page, and
            // AcceptOrRejectFail shows a toast and ends the loading.
            override fun onOk() {
                confirmRejectInviteDialog?.dismiss()
                activity?.let {
                    it.setLoading()
                }
                viewModel.invitationId?.let {
                    viewModel.rejectInvitations(it)
                }
            }
        })
    }

    private fun trackingInvitationView(invitationData: InvitationDataBean?) {
        // A null invitation is tracked as "NOINVITATION"; the VIN is sent only as its sha256 hash.
        val status = invitationData?.status ?: "NOINVITATION"
        CountCommonView(
            "lmm", "lmm:InviteeInvitationPage", "garage"
        ).addSegments("invitationStatus", status)
            .addSegments("ModelName", invitationData?.modelName)
            .addSegments("ModelCode", invitationData?.modelCode)
            .addSegments("vin", invitationData?.vin?.sha256()).record()
    }

    /**
     * The description is formatted with the inviter display name, the model name and the expiry
     * date. A missing expiresTime is passed as an empty string, and a missing blackBadgeIndicator
     * counts as false.
     */
    open fun showOpenUI(invitationData: InvitationDataBean) {

        binding.layoutStatusOpenItem.tvInvitationTitle.text =
            getString(StringResourceIds7.lmm_invitation_title)
        binding.layoutStatusOpenItem.tvInvitationDesc.text = getString(
            StringResourceIds7.lmm_invitation_content,
            invitationData.displayName,
            invitationData.modelName,
            DateFormatUtil.getCurrentYearDateFormat(
                binding.layoutStatusOpenItem.tvInvitationDesc.context, invitationData.expiresTime ?: "",
                RegionVersionConfig.locate, true
            )
        )
        binding.layoutStatusOpenItem.vehicleNameView.setModelName(
            invitationData.modelName,
            invitationData.blackBadgeIndicator ?: false,
            invitationData.subModelName,
            invitationData.nameColor
        )

        // The label string is joined directly with the VIN as given.
        binding.layoutStatusOpenItem.tvVin.text =
            getString(StringResourceIds7.lmm_invitation_vin) + invitationData.vin

        Glide.with(requireContext())
            .load(invitationData.vehicleImageUrl)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(binding.layoutStatusOpenItem.ivVehicleIcon)

        binding.layoutStatusOpenItem.btnConfirm.setOnClickListener { onAcceptClicked(it) }
        binding.layoutStatusOpenItem.btnCancel.setOnClickListener { onRejectClicked(it) }
        // Records a view event with no segments, in addition to the one trackingInvitationView
        // records for the same render.
        CountCommonView(
            "lmm",
            "lmm:InviteeInvitationPage", "garage"
        ).record()
    }

    /**
     * Ends loading and clears any error view left by an earlier failure before rendering.
     */
    fun onInvitationLoaded(it: InvitationDataBean?) {
        activity?.let {
            it.setLoadingFinished()
        }
        hideErrorView(binding.toobarLayout)
        updateUI(it)
    }

    private fun updateUI(it: InvitationDataBean?) {
        // Only isOpen == true picks the open layout; null or false falls through to the closed
        // layout.
        if (it?.isOpen == true) {
            binding.layoutStatusOpenItem.root.showUi()
            binding.layoutStatusClosedItem.root.hideUi()
            showOpenUI(it)
        } else {
            binding.layoutStatusOpenItem.root.hideUi()
            binding.layoutStatusClosedItem.root.showUi()
            showClosedUI(it)
        }
        trackingInvitationView(invitationData = it)
    }

    fun onAcceptClicked(view: View) {
        invitationConfirm()
        CountLyCommonEventBuilder(
            "Accept invitation",
            "lmm",
            "garage",
            "lmm:inviteeInvitationPage",
            "Invitee accept/deny invitation"
        ).addSegments("Operation", "Accept")
            .addSegments("vin", viewModel.invitationData.value?.vin?.sha256()).build()
            .record()
    }

    fun onRejectClicked(view: View) {
        // A click only opens the confirmation dialog; the actual rejection happens in the dialog's
        // onOk.
        showConfirmRejectDialog()
        CountLyCommonEventBuilder(
            "Accept invitation",
            "lmm",
            "garage",
            "lmm:inviteeInvitationPage",
            "Invitee accept/deny invitation"
        ).addSegments("Operation", "Deny").build()
            .record()
    }

    fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    fun handleUiAction(action: UiAction) {
        // Every action ends the loading indicator first, because each one answers a request that
        // called setLoading.
        activity?.let {
            it.setLoadingFinished()
        }
        when (action) {
            is InvitationAction.InvitationFail -> {
                // Failures to load replace the page with an error view whose retry repeats the
                // request.
                showErrorView(binding.toobarLayout) {
                    requestInvitation()
                }
            }

            is InvitationAction.InvitationAccept -> {
                // The page is closed first; the safe cast means the jump to the garage is skipped
                // when the host is not HomeActivity.
                findNavController().navigateUp()
                (activity as? HomeActivity)?.jumpToGarageWithVin(action.vin)
            }

            is InvitationAction.InvitationRedeemed -> {
                (activity as? HomeActivity)?.jumpToGarageWithVin(action.bean.vin)
            }

            is InvitationAction.AcceptSuccess -> {
                // With isCN set, accepting opens the vehicle in the garage; otherwise the
                // invitation is fetched again so the page shows its updated status.
                if (GarageFeatureManager.isCN) {
                    // 接受邀请后进入车辆详情页
                    (activity as? HomeActivity)?.jumpToGarageWithVin(action.vin)
                } else {
                    requestInvitation()
                }
            }

            is InvitationAction.RejectSuccess -> {
                // 关闭当前邀请函详情页
                findNavController().navigateUp()
            }

            is InvitationAction.AcceptOrRejectFail -> {
                // Accept or reject failures keep the page and show only the message.
                showToast(context, action.msg)
            }

            is InvitationAction.LatestDocumentsFail -> {
                showErrorView(binding.toobarLayout) {
                    requestInvitation()
                }
            }

            is InvitationAction.LatestDocumentsAcceptFail -> {
                showToast(context, action.msg)
            }
        }
    }

    companion object {
        /**
         * The key must match the one onCreate reads, or the id is treated as empty.
         */
        fun toInvitationDetail(invitationId: String): Bundle {
            return bundleOf("invitationId" to invitationId)
        }
    }
}
