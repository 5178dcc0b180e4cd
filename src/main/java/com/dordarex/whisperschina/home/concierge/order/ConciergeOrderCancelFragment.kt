/*
 * Lets the user pick a reason for cancelling a concierge order, optionally type free text for the
 * "other" reason, and submit it. Arguments read in onCreate fill orderId and right, which
 * onViewCreated then uses to draw the product card. The radio group and text watcher keep
 * removeReason and otherReasonText current, and the submit button passes them to
 * ConciergeOrderCancelViewModel. Its callback clears the loading state, shows a success dialog or
 * an error toast, and records an analytics event. On success the dialog hands the order id back to
 * the previous screen.
 */
package com.dordarex.whisperschina.home.concierge.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.common.countly.ConciergeView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.databinding.FragmentConciergeOrderCancelBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.OrderCancelSuccessDialog
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConciergeOrderCancelFragment : BaseSecondFragment<FragmentConciergeOrderCancelBinding>(FragmentConciergeOrderCancelBinding::inflate) {
    private val viewModel: ConciergeOrderCancelViewModel by viewModel()
    /**
     * Filled from the "orderId" argument and stays null when that argument is absent, in which
     * case an empty id is sent with the cancel request.
     */
    var orderId: String? = null
    var removeReason: String? = null
    /**
     * Mirrors the remark input on every text change, but submit uses it only while the "other"
     * reason is selected and it is non-empty.
     */
    var otherReasonText: String? = null
    var right: ConciergeOrderRightBean? = null
    override fun countlyView(): CountlyView {
        return ConciergeView.RequestCancellation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so right is already set when updateProductInfo draws the
        // card.
        arguments?.let {
            right = it.getParcelable("right")
            orderId = it.getString("orderId")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        setListener()
        updateProductInfo()
    }

    fun setListener() {
        with(binding) {
            remarkInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter stays hidden below 80 characters and appears from 80 on: 79
                    // characters hide it, while 80 show "80/100".
                    contentNumber.visibility = if ((s?.length ?: 0) < 80) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    otherReasonText = s?.toString()
                    contentNumber.text = "${s?.length}/100"
                }

            })
            buttonCancelSubmit.setOnClickListener {
                // Free text replaces the reason only when "other" is selected and something was
                // typed. Choosing "other" with an empty remark sends the "other" label itself, and
                // with no selection an empty string is sent.
                val removeRequest = if (removeReason == getString(R.string.concierge_order_cancel_reason_other) && !otherReasonText.isNullOrEmpty()) {
                    otherReasonText ?: ""
                } else {
                    removeReason ?: ""
                }
                activity?.setLoading()
                viewModel.cancelOrderRequest(removeRequest, orderId ?: "") { resource ->
                    activity?.setLoadingFinished()
                    if (resource.isSuccess()) {
                        showSuccessDialog()
                    } else if (resource.isNoNetWorkError()) {
                        activity.showToast(getString(R.string.network_error_toast))
                    } else if (resource.isError()) {
                        activity.showToast(getString(R.string.concierge_order_cancel_fail), BlackToast)
                    }

                    // The analytics event needs the right bean, so nothing is recorded when right
                    // is null; otherwise it is recorded for success and failure alike.
                    right?.let {
                        val errorDescription = activity?.tabName() ?: ""
                        ConciergeEvent.RequectCancelSubmitEvent(errorDescription, resource.eventType(), resource.errorCode().toString(), it).record()
                    }
                }
            }



            // Any selection enables submit, and the chosen label's string becomes the reason text
            // sent to the server.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                buttonCancelSubmit.isEnabled = true
                when (checkedId) {
                    R.id.radio_cancel_buy -> {
                        removeReason = getString(R.string.concierge_order_cancel_reason_cancel_buy)
                    }

                    R.id.radio_info_error -> {
                        removeReason = getString(R.string.concierge_order_cancel_reason_info_error)
                    }

                    R.id.radio_service_mismatch -> {
                        removeReason = getString(R.string.concierge_order_cancel_reason_service_mismatch)
                    }

                    R.id.radio_other -> {
                        removeReason = getString(R.string.concierge_order_cancel_reason_other)
                    }
                }

                // "Other" is recognised by comparing the stored label with the resource string.
                // Leaving it hides the keyboard before hiding the input. Text already typed stays
                // in otherReasonText but is ignored by submit.
                if (removeReason == getString(R.string.concierge_order_cancel_reason_other)) {
                    remarkInput.visibility = View.VISIBLE
                } else {
                    hideKeyboard(requireContext(), remarkInput)
                    remarkInput.visibility = View.GONE
                }

            }
        }
    }
    /**
     * Does nothing when right is null. The status background switches between the full and 60
     * percent white variants according to statusHighLight.
     */
    fun updateProductInfo() {
        right?.let {
            with(binding) {
                Glide.with(requireContext())
                    .load(it.imageUrl)
                    .fitCenter()
                    .placeholder(R.drawable.placeholder_whispers_middle)
                    .into(ivLogo)
                tvTitle.text = it.rightName
                tvContent.text = it.rightTypeCn
                tvStatus.text = it.statusDes
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(context?.getDrawable(it.orderIconDes), null, null, null)
                if (it.statusHighLight) {
                    tvStatus.setBackgroundResource(R.drawable.white_with_corner_6dp)
                } else {
                    tvStatus.setBackgroundResource(R.drawable.white_60_with_corner_6dp)
                }
            }
        }

    }

    private fun showSuccessDialog() {
        val dialog = OrderCancelSuccessDialog()
        dialog.show(childFragmentManager, "OrderCancel")
        // The previous back stack entry receives the id under "cancelOrderId" before the pop, so
        // the screen underneath can react to the cancellation.
        dialog.oklistener = {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("cancelOrderId", orderId)
            findNavController().popBackStack()
        }
    }

}
