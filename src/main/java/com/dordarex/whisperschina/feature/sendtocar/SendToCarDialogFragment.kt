/*
 * A bottom popup that lets the user pick one of their vehicles and send a location to it. onCreate
 * reads the location, tabName and viewName from the arguments. onViewCreated then builds the pager
 * and adapter, starts observing the activity-scoped view model's supported-vehicle list and asks
 * the view model to load it. When that list arrives it fills the pager; the tabs show only for two
 * or more vehicles. The send button resolves the vehicle from the current pager position, may show
 * a follow-up popup first, then sends and dismisses.
 */
package com.dordarex.whisperschina.feature.sendtocar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.core.base.baseview.BottomPopup
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.sendtocar.databinding.DialogSelectVehicleToSendBinding
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.service.stc.model.SendDestinationRequest
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.StringResources

class SendToCarDialogFragment : BottomPopup<DialogSelectVehicleToSendBinding>() {

    /**
     * These flags belong to the BottomPopup base class; here they turn the close control off and
     * let an outside tap cancel the popup.
     */
    init {
        showClose = false
        cancelOutSideEnable = true
    }

    /**
     * Scoped to the host activity, so the vehicle list and the send call go through the activity's
     * instance rather than one owned by this dialog.
     */
    private val sendToCarViewModel by activityViewModel<SendToCarViewModel>()

    /**
     * Created in onViewCreated before setViewPager and the observer, which both read it; any
     * earlier access throws.
     */
    private lateinit var adapter: VehiclesAdapter

    /**
     * The cast holds because createContentView returns this binding type.
     */
    private val s2cBinding
        get() = contentViewBinding as DialogSelectVehicleToSendBinding

    /**
     * Null when the argument is missing or could not be read. The request then gets empty strings
     * for title, address and placeType, and nulls for the other fields.
     */
    private var locationParams: SendToCarLocationParams? = null

    /**
     * Defaults that stay in place unless the arguments supply values; they go to analytics and to
     * the send request.
     */
    private var tabName: String = "garage"
    private var viewName: String = "garage:vehicleDetail"
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val sendToCarFeatureInterface by inject<SendToCarFeatureInterface>()

    /**
     * A missing preference reads as false, so the find-address popup shows until this flag is
     * stored as true.
     */
    private fun neverShowFindAddressInCarPopup(): Boolean {
        return SharedPreferenceUtil.getBooleanParam(
            requireContext(),
            "neverShowFindAddressInCarPopup",
            "settings",
        ) ?: false
    }

    private fun navigateToContentDetailPage(hmiVersion: String?) {
        sendToCarFeatureInterface.navigateToContentDetailPage(this, hmiVersion, viewName)
    }

    /**
     * Takes the vehicle on the current pager page from the adapter's list and looks up its
     * hmiVersion in garageStore. onComplete runs on both paths, so the caller's dismiss still
     * happens when the list is empty.
     */
    private fun onCheckNow(onComplete: (() -> Unit)? = null) {
        if (adapter.itemCount == 0) {
            onComplete?.invoke()
            return
        }
        val currentItem = s2cBinding.vehicles.currentItem

        val vehicle = adapter.currentList.getOrNull(currentItem)

        val hmiVersion = garageStore.getTelematicStateByVin(vehicle?.vin)?.hmiVersion
        navigateToContentDetailPage(hmiVersion)
        onComplete?.invoke()
    }

    /**
     * Indexes the view model's list with the pager position; that same list is what
     * updateVehicleList submits to the adapter. For example, on page 1 of [A, B] vehicle B's vin
     * is sent. Nothing is sent when there is no vehicle at that index or it has no vin.
     */
    private fun onSendToCar() {
        val currentItem = s2cBinding.vehicles.currentItem
        val currentVehicle = sendToCarViewModel.sendToCarSupportedVehicles.value?.getOrNull(currentItem)
        val vin = currentVehicle?.vin
        if (currentVehicle != null && vin != null) {
            sendToCarViewModel.sendToCar(
                request = SendDestinationRequest(
                    vin,
                    locationParams?.title ?: "",
                    locationParams?.formattedAddress ?: "",
                    locationParams?.address,
                    locationParams?.latitude,
                    locationParams?.longitude,
                    placeType = locationParams?.placeType ?: "",
                    providerId = locationParams?.providerId,
                    providerPoiId = locationParams?.providerPoiId,
                    vehicleCategoryId = locationParams?.vehicleCategoryId,
                ),
                vehicle = currentVehicle,
                tabName = tabName,
                viewName = viewName
            ) {
                // The toast comes from the callback passed to sendToCar, not directly after the
                // call.
                showSendingToast()
            }
        }
    }

    private fun showSendingToast() {
        showToast(requireContext(), StringResources.sending_location, BlackToast, 16, duration = 1)
    }

    /**
     * With the popup, both choices send first and then dismiss. "Check now" also navigates, and it
     * dismisses only in onCheckNow's completion. The return stops a second, immediate send.
     */
    private fun onSendButtonClick(view: View) {
        if (!neverShowFindAddressInCarPopup()) {
            showFindAddressInCarPopup(
                onCheckNow = {
                    onSendToCar()
                    onCheckNow {
                        dismiss()
                    }
                },
                onSkip = {
                    onSendToCar()
                    dismiss()
                },
            )
            return
        }
        onSendToCar()
        dismiss()
    }

    private fun onCancelButtonClick(view: View) {
        animateToDismiss()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    private fun setListeners() {
        s2cBinding.sendBtn.setOnClickListener(::onSendButtonClick)
        s2cBinding.cancelBtn.setOnClickListener(::onCancelButtonClick)
    }

    private fun setObservers() {
        sendToCarViewModel.sendToCarSupportedVehicles.observe(viewLifecycleOwner, ::updateVehicleList)
    }

    private fun updateVehicleList(vehicles: List<VehicleBean>?) {
        // A null, empty or single-vehicle list hides the tabs: with 1 vehicle, 1 > 1 is false.
        s2cBinding.tabs.isVisible = (vehicles?.size ?: 0) > 1
        adapter.submitList(vehicles)
    }

    private fun setViewPager() {
        s2cBinding.vehicles.apply {
            offscreenPageLimit = 1
            adapter = this@SendToCarDialogFragment.adapter
        }
        // Kept in a field so onDestroyView can detach it from this view's tabs and pager.
        tabLayoutMediator = TabLayoutMediator(s2cBinding.tabs, s2cBinding.vehicles) { tab, position ->
            configureTab(tab, position)
        }.also { it.attach() }

        // A second indicator bound to the same pager, so it follows the same page changes.
        s2cBinding.vehicleTabLayout.bind(s2cBinding.vehicles)
    }

    private fun showFindAddressInCarPopup(onCheckNow: (() -> Unit)?, onSkip: (() -> Unit)?) {
        FindAddressInCarDialogFragment().apply {
            this.onCheckNow = onCheckNow
            this.onSkip = onSkip
            // Shown on the manager that holds this dialog, not as a child of it, and this dialog
            // stays open until a choice is made.
            show(this@SendToCarDialogFragment.parentFragmentManager, "FindAddressInCar")
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        contentView: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogSelectVehicleToSendBinding {
        return DialogSelectVehicleToSendBinding.inflate(inflater, contentView, false)
    }

    override fun countlyView(): CountlyView {
        return CountCommonView(
            featureGroup = "sendtocar",
            viewName = "sendtocar:selectCarPop",
            tabName = tabName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the defaults above remain and locationParams stays null.
        arguments?.let {
            tabName = it.getString("tabName", "garage")
            viewName = it.getString("viewName", "garage:vehicleDetail")
            // API 33+ uses the typed getParcelable, older versions use the deprecated overload.
            // Any exception leaves locationParams null instead of crashing.
            locationParams = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(SEND_TO_CAR_LOCATION_PARAMS, SendToCarLocationParams::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(SEND_TO_CAR_LOCATION_PARAMS)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onDestroyView() {
        // Detached before super so the mediator drops the old view's tabs and pager; clearing the
        // field lets a recreated view attach a new one.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter for each view. It must exist before setViewPager and setObservers, which
        // use it.
        adapter = VehiclesAdapter()
        setViewPager()
        setObservers()
        setListeners()
        s2cBinding.addressTitle.text = locationParams?.title ?: ""
        s2cBinding.address.text = locationParams?.formattedAddress ?: ""

        // Called after setObservers so the list this request produces reaches updateVehicleList.
        sendToCarViewModel.checkSupportSendToCar()
    }

    companion object {
        const val SEND_TO_CAR_LOCATION_PARAMS = "sendToCarLocationParams"
        /**
         * tabName and viewName are put in the bundle only when non-null, so onCreate falls back to
         * its defaults otherwise.
         */
        fun newInstance(sendToCarLocationParams: SendToCarLocationParams, tabName: String? = null, viewName: String? = null): SendToCarDialogFragment {
            return SendToCarDialogFragment().apply {
                arguments = bundleOf(
                    SEND_TO_CAR_LOCATION_PARAMS to sendToCarLocationParams,
                ).apply {
                    if (tabName != null) putString("tabName", tabName)
                    if (viewName != null) putString("viewName", viewName)
                }
            }
        }
    }
}
