/*
 * Shows the outcome of a concierge order request, switching between a success panel and a failure
 * panel according to the "result" argument. In onCreate the order inputs from the arguments are
 * copied into the view model, so a retry from the failure panel can resubmit the same request
 * through confirmAddOrder. The retry button stays disabled and a loading indicator shows until the
 * view model emits a UiAction, and onUiAction then updates the panel and the stored orderId. Both
 * the toolbar back and the success back button return to the root and open the concierge page,
 * while the list button opens the order detail for the current orderId.
 */
package com.dordarex.whisperschina.home.concierge.order

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.jumpToChat
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.common.countly.ConciergeView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.FragmentConciergeOrderResultBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderConfirmViewModel.ConciergeOrderUIAction
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dordarex.whisperschina.R

class ConciergeOrderResultFragment :
    BaseSecondFragment<FragmentConciergeOrderResultBinding>(FragmentConciergeOrderResultBinding::inflate) {

    /**
     * Holds the request inputs copied from the arguments so that onFailRetryClick resubmits the
     * same order.
     */
    private val viewModel by viewModel<ConciergeOrderConfirmViewModel>()

    override fun addToolbarWithPressHandler(toolbar: Toolbar) {
        // Behaves the same as onSuccessBackClick; the cast throws if the host activity is not a
        // HomeActivity.
        toolbar.setNavigationOnClickListener {
            (activity as HomeActivity).run {
                popToRootFragment()
                jumpToConciergePage()
            }
        }
    }

    override fun countlyView(): CountlyView = ConciergeView.RequestResult()


    /**
     * Starts from the argument and may be replaced by the id from a successful retry.
     */
    private var orderId: String? = null
    /**
     * Stays true only when there are no arguments at all; if arguments exist without "result",
     * getBoolean gives false and the failure panel shows.
     */
    private var requestResult = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            orderId = getString("orderId", null)
            requestResult = getBoolean("result")

            viewModel.catContentBean =
                getParcelable<ContentH5DetailBean>("ARTICLE")
            viewModel.note = getString("note")
            viewModel.spData =
                get("spData") as? Map<String, Any>
            viewModel.rightBean =
                getParcelable<ConciergeOrderRightBean>("rightBean")
            // A missing "isAnyTime" counts as true and a missing "message" becomes an empty
            // string.
            viewModel.isAnyTime = getBoolean("isAnyTime", true)
            viewModel.message = getString("message") ?: ""
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        setListener()
        subscribeUiAction()
        updateSuccessStatus(success = requestResult)
    }

    private fun setListener() {
        binding.run {
            buttonSuccessBack.setOnClickListener { onSuccessBackClick(it) }
            buttonFailRetry.setOnClickListener { onFailRetryClick(it) }
            buttonSuccessGoList.setOnClickListener { onSuccessGoListClick(it) }
            buttonFailGoContact.setOnClickListener { onFailContactClick(it) }
        }
    }

    private fun onFailContactClick(view: View) {
        activity?.jumpToChat("concierge:concierge request result")
    }

    private fun updateSuccessStatus(success: Boolean) {
        // INVISIBLE rather than GONE keeps both layouts' space reserved, so the screen does not
        // shift when the panels swap.
        binding.layoutSuccess.visibility = if (success) View.VISIBLE else View.INVISIBLE
        binding.layoutFail.visibility = if (!success) View.VISIBLE else View.INVISIBLE
        binding.resultTitle.text =
            getString(if (success) R.string.concierge_leave_message_result_success else R.string.concierge_leave_message_result_fail)
    }

    private fun subscribeUiAction() {
        observeUiAction(viewModel) {
            onUiAction(it)
        }
    }

    private fun onSuccessBackClick(view: View) {
        (activity as HomeActivity).run {
            popToRootFragment()
            jumpToConciergePage()
        }
    }


    private fun onFailRetryClick(view: View) {
        viewModel.confirmAddOrder(
            countlyView().viewName,
            activity?.tabName() ?: ""
        )
        // Disabling the button and showing loading blocks repeated submits until onUiAction
        // restores them.
        binding.buttonFailRetry.isEnabled = false
        activity?.setLoading()
    }

    private fun onSuccessGoListClick(it: View) {
        findNavController()
            .navigateSafe(
                R.id.action_conciergeOrderResult_to_orderDetail,
                bundleOf(
                    "orderId"  to  orderId,
                    "fromOrderConfirm" to true
                )
            )
        ConciergeEvent.RequestTracking(
            "request detail started",
            "concierge:concierge request result"
        ).record()
    }


    private fun onUiAction(it: UiAction) {
        // Every UiAction, including the toast one, re-enables retry and hides loading.
        binding.buttonFailRetry.isEnabled = true
        activity?.setLoadingFinished()

        if (it is ConciergeOrderUIAction.confirmAddOrderSuccess) {
            // A null id keeps the previous orderId instead of clearing it.
            it.orderId?.let { id -> orderId = id }
            updateSuccessStatus(success = it.result)
        } else if (it is ConciergeOrderUIAction.showNoNetworkToast) {
            context.showToast(it.string)
        }

    }

}
