/*
 * Hosts one of three child screens in fragmentContainer (intro, delivery information or status
 * detail), chosen from the gift status in a CDGiftBean. On each start it shows a bean the view
 * model already holds, or asks the view model to query one. A successful query arrives as a UI
 * action that feeds setGiftStatus. Loading and view-status flows drive the spinner and the error
 * or empty overlays. User-info results arriving under a fragment result key are forwarded into the
 * delivery child's view model, but only while that child is shown.
 */
package com.dordarex.whisperschina.feature.gift.transition

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showNoDataView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.feature.gift.R
import com.dordarex.whisperschina.feature.gift.databinding.FragmentGiftTransitionBinding
import com.dordarex.whisperschina.feature.gift.delivery.GiftDeliveryInformationFragment
import com.dordarex.whisperschina.feature.gift.detail.GiftStatusDetailFragment
import com.dordarex.whisperschina.feature.gift.intro.GiftIntroFragment
import com.dordarex.whisperschina.feature.gift.util.CDGiftCountLy
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftBean
import com.dordarex.whisperschina.service.wcontentcs.model.CDGiftStatus
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "/cdGift/transition")
class GiftTransitionFragment :
    BaseSecondFragment<FragmentGiftTransitionBinding>({ inflater, container, attach ->
        FragmentGiftTransitionBinding.inflate(inflater, container, attach)
    }) {
    private val baseModuleImpl by inject<BaseModuleInterface>()

    private val viewModel by viewModel<GiftTransitionViewModel>()

    // Recomputed from baseModuleImpl on every read; used as a tracking parameter in setGiftStatus.
    val tabName: String
        get() = baseModuleImpl.getTabName(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            addToolbarWithPressHandler(toolbar)
        }
        // Observers are attached before requestData starts a query, so the view model's output
        // already has collectors when the request is made.
        subscribeUiAction()
        observeViewModel()
        requestData()
        setListeners()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on each
            // return to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends indefinitely;
                // collecting both in one coroutine would leave viewStatus never collected.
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
                    viewModel.viewStatus.collect {
                        updateViewStatus(it)
                    }
                }
            }
        }
    }


    /**
     * load data
     */
    private fun requestData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This block reruns on every return to STARTED. With a cached bean, setGiftStatus runs
            // again and returns early if the same child class is already shown; without one,
            // queryGiftIntro(false) is called again on each start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cdGiftBean?.let {
                    setGiftStatus(it)
                } ?: viewModel.queryGiftIntro(false)
            }
        }
    }

    private fun setListeners() {
        // Registered with the parent fragment manager; requestKey is passed on but not used by the
        // handler.
        setFragmentResultListener("key_update_user_info_result") { requestKey, bundle ->
            onUserInfoUpdated(requestKey, bundle)
        }
    }

    private fun subscribeUiAction() {
        observeUiAction(viewModel) { uiAction ->
            handleUiAction(uiAction)
        }
    }


    private fun onUserInfoUpdated(requestKey: String, result: Bundle) {
        // Results are dropped unless the delivery child is the one currently in the container.
        val giftDeliveryInformationFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer) as? GiftDeliveryInformationFragment ?: return

        // Each field is updated only when its key is present, so a partial result leaves the other
        // fields alone; a key present with a null value yields "".
        if (result.containsKey("key_delivery_userName")) {
            val userName = result.getString("key_delivery_userName", "")
            giftDeliveryInformationFragment.deliveryViewModel.updateUserName(userName)
        }
        if (result.containsKey("key_delivery_phoneNumber")) {
            val phoneNo = result.getString("key_delivery_phoneNumber", "")
            giftDeliveryInformationFragment.deliveryViewModel.updatePhoneNo(phoneNo)
        }
        if (result.containsKey("key_delivery_street")) {
            val userStreet = result.getString("key_delivery_street", "")
            giftDeliveryInformationFragment.deliveryViewModel.updateStreet(userStreet)
        }
    }

    private fun updateViewStatus(viewLoadStatus: ViewLoadStatus) {
        // ERROR and EMPTY each hide the other overlay before showing their own, so at most one
        // overlay is visible; statuses other than these three leave the overlays as they are.
        when (viewLoadStatus) {
            ViewLoadStatus.ERROR -> {
                val container = binding.fragmentContainer
                hideNoDataView(container)
                showErrorView(container) {
                    // The retry passes true, while the initial load in requestData passes false.
                    retryQueryGiftIntro()
                }
            }

            ViewLoadStatus.SUCCESS -> {
                val container = binding.fragmentContainer
                hideErrorView(container)
                hideNoDataView(container)
            }

            ViewLoadStatus.EMPTY -> {
                val container = binding.fragmentContainer
                hideErrorView(container)
                showNoDataView(container)
                    .setIcon(R.drawable.ic_gift_no_activated_error)
                    .setTitle(R.string.cd_gift_error_not_exist_title)
                    .setContentText(R.string.cd_gift_error_not_exist_description)
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun retryQueryGiftIntro() {
        viewModel.queryGiftIntro(true)
    }

    // Only error toasts and a successful intro query are handled; the query result is routed to
    // setGiftStatus to pick the child screen.
    fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            is GlobalUiAction.ShowErrorToast -> {
                val context = requireContext()
                context.showToast(uiAction.message)
            }

            is GiftTransitionViewModel.GiftTransitionUiAction.QueryCDGiftIntroSuccess -> {
                setGiftStatus(uiAction.giftBean)
            }

            else -> {
                //no-op
            }
        }
    }

    fun setGiftStatus(cdGiftBean: CDGiftBean) {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        // A bean without a status leaves the current child untouched.
        val cdGiftStatus = cdGiftBean.cdGiftStatus ?: return
        // A new child is built before the duplicate check below and is discarded if that check
        // returns. A null orderId is passed as "".
        val inContainerFragmentToShow: Fragment = when (cdGiftStatus) {
            CDGiftStatus.NO_ACTIVATION -> {
                GiftIntroFragment().apply {
                    arguments = bundleOf(
                        KEY_GIFT_INTRO_DATA to cdGiftBean
                    )
                }
            }

            CDGiftStatus.ACTIVATED_NO_ADDRESS -> {
                GiftDeliveryInformationFragment().apply {
                    arguments = bundleOf(
                        KEY_GIFT_ORDER_ID to (cdGiftBean.orderId ?: ""),
                        KEY_FROM_TRANSITION to true
                    )
                }
            }

            CDGiftStatus.ACTIVATED_HAS_ADDRESS -> {
                GiftStatusDetailFragment().apply {
                    arguments = bundleOf(
                        KEY_GIFT_ORDER_ID to (cdGiftBean.orderId ?: ""),
                        KEY_FROM_TRANSITION to true
                    )
                }
            }
        }
        // The comparison is by class, not by data. For example, if the delivery child is shown and
        // the status is again ACTIVATED_NO_ADDRESS, the method returns here: no tracking event
        // fires and the child keeps its state, even if the new bean differs.
        if (currentFragment != null && currentFragment.javaClass == inContainerFragmentToShow.javaClass) {
            return
        }

        // bury point
        val viewName = arguments?.getString("viewName") ?: ""
        // Only the intro and delivery states log a tracking event; the detail state logs nothing.
        when (cdGiftStatus) {
            CDGiftStatus.NO_ACTIVATION -> CDGiftCountLy.clickIntroEvent(tabName, viewName)
            CDGiftStatus.ACTIVATED_NO_ADDRESS -> CDGiftCountLy.clickDeliveryEvent(tabName, viewName)
            CDGiftStatus.ACTIVATED_HAS_ADDRESS -> {
                //Detail page
            }
        }

        // commit() is asynchronous, so findFragmentById can still return the previous child until
        // the transaction executes.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, inContainerFragmentToShow)
            .commit()
    }

    // Argument keys written into the child fragments' bundles in setGiftStatus.
    companion object {
        const val KEY_GIFT_INTRO_DATA = "gift_intro_data"
        const val KEY_GIFT_ORDER_ID = "orderId"
        const val KEY_FROM_TRANSITION = "from_transition"
    }
}
