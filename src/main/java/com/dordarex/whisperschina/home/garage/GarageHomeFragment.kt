/*
 * Runs the garage home screen: a tab strip bound to a ViewPager2 fed by GarageHomeAdapter, an
 * add-vehicle button that swaps with a dealer button, and bottom dialogs for adding a vehicle,
 * finding dealers, scanning QR codes and reporting LMM failures. Its state lives in
 * activity-scoped view models rather than in the fragment. onViewCreated builds the pager, adapter
 * and tab mediator before it subscribes to GarageViewModel LiveData, because the observers call
 * into that adapter. Tab and page callbacks restyle the labels and record analytics events, while
 * a Loading state puts a skeleton layout in place of the tabs and pager.
 */
package com.dordarex.whisperschina.home.garage

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.FtuEvent
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogItemGarageHomeMenuBinding
import com.dordarex.whisperschina.databinding.FragmentGarageHomeBinding
import com.dordarex.whisperschina.databinding.SkeletonGarageHomeBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.garage.cover.CoverSettingHandler
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerNavigationRoute
import com.dordarex.whisperschina.home.garage.list.GarageHomeAdapter
import com.dordarex.whisperschina.home.garage.lmm.LMMBusinessConflictData
import com.dordarex.whisperschina.home.garage.lmm.LmmCommonFailedDialogData
import com.dordarex.whisperschina.home.garage.wallbox.WallBoxListFragment
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionCardType
import com.dordarex.whisperschina.store.ProfileStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import java.io.File

class GarageHomeFragment :
    BaseHomeFragment<FragmentGarageHomeBinding>(FragmentGarageHomeBinding::inflate),
    CoverSettingHandler {

    // region Private Properties
    /** 홈 액티비티 뷰모델 **/
    private val homeViewModel: HomeViewModel by activityViewModel()

    /** 차고 뷰모델 */
    private val garageViewModel: GarageViewModel by activityViewModel()

    /** Tab 목록 */
    private lateinit var tabs: List<GarageHomeTab>
    /**
     * Inflated lazily by onFutureCollectionLoading and released once it leaves the root or the
     * view is destroyed; null means no skeleton is currently held.
     */
    private var skeletonBinding: SkeletonGarageHomeBinding? = null
    /**
     * Built on first use and then reused for every later failure, with showLmmFailedDialog
     * rewriting its title, text and button each time. As a lazy property it lives as long as the
     * fragment instance, not just the current view.
     */
    private val lmmResultDialog by lazy {
        createLmmResultDialog()
    }
    // endregion

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // adapter.itemCount is passed so that a strip with a single tab gets the lightGrey
        // selected colour in setSelectText; tabs without the custom view from configureTab are
        // skipped.
        override fun onTabSelected(tab: TabLayout.Tab) {
            Timber.i("onTabSelected")
            tab.customView?.findViewById<TextView>(R.id.text)?.also { tv ->
                setSelectText(tv, true, adapter.itemCount)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            Timber.i("onTabUnselected")
            tab.customView?.findViewById<TextView>(R.id.text)?.also { tv ->
                setSelectText(tv, false, adapter.itemCount)
            }
        }

        // Only the Future Collection tab reacts to reselection, by asking the view model to jump
        // to the first updated order; other tabs ignore it.
        override fun onTabReselected(tab: TabLayout.Tab) {
            Timber.i("onTabReselected")
            if (garageViewModel.currentTab == GarageHomeTab.FutureCollection) {
                garageViewModel.jumpToFirstUpdateOrder()
            }
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Timber.i("onPageSelected $position")
            // Skips a page the view model already treats as current, such as the restore through
            // setCurrentItem(currentTabIndex) in the tabs observer, so that case records no second
            // enter event.
            if (position != garageViewModel.currentTabIndex) {
                garageViewModel.onPageSelected(position)
                // Indexing tabs by pager position only holds because tabs and the adapter are
                // always given the same list, in initViewPager and in the tabs observer.
                when (val tab = tabs[position]) {
                    GarageHomeTab.FutureCollection -> {
                        // No event is recorded while the card list is still null.
                        garageViewModel.futureCollectionCardList.value?.also {
                            val layer = ProfileStore.profile?.layer
                            val size = it.size
                            // Example: three cards, one with digitalBrochureStatus true and two of
                            // type ORDER, give size 3, baseNum 1 and numofOrder 2; readyOrder is
                            // true if any card is READY_ORDER.
                            val baseNum = it.count { list ->
                                list.futureCollection?.digitalBrochureStatus == true
                            }
                            val numofOrder = it.count { list ->
                                list.type == FutureCollectionCardType.ORDER
                            }
                            val readyOrder = it.any { list ->
                                list.type == FutureCollectionCardType.READY_ORDER
                            }
                            GarageEvent.EnterFutureCollection(
                                "garage carousel",
                                size,
                                layer,
                                baseNum,
                                numofOrder,
                                readyOrder
                            ).record()
                        }
                    }
                    GarageHomeTab.Garage -> {
                        // An unknown lock state is reported as unlocked.
                        val isLock = garageViewModel.garageLocked.value ?: false
                        GarageEvent.EnterGarageTab(
                            isLock,
                            ProfileStore.profile?.layer
                        ).record()
                    }
                    // Entering the Service tab records no event.
                    GarageHomeTab.Service -> {
                    }
                }
            }
        }
    }

    /**
     * Assigned in initViewPager, which must run before subscribeUiAction because the observers and
     * tab callbacks read it.
     */
    private lateinit var adapter: GarageHomeAdapter


    /**
     * Kept so that onDestroyView can detach it from the tabs and pager of the view being
     * destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override val coverViewModel: VehicleCoverViewModel by activityViewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initViewPager creates the adapter that the observers registered in
        // subscribeUiAction use at once when LiveData already holds a value.
        initAddVehicleButton()
        initDealerButton()
        initViewPager()
        subscribeUiAction()

        setUIActionCoverListener()
        // Requests page info again each time the view reaches RESUMED, not only once.
        getGarageHomePageInfo()
        // Asks for the login-support hotline, the same HotLineType that showLmmFailedDialog later
        // reads from HotLineStore.
        homeViewModel.requestHotLine(HotLineType.loginSupport)
    }

    override fun onResume() {
        super.onResume()
        // Forces the adapter to rebind all its items on every resume.
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun subscribeUiAction() {

        // true swaps the add-vehicle button for the dealer name; false or null shows the
        // add-vehicle button.
        garageViewModel.showDealer.observe(viewLifecycleOwner) {
            binding.apply {
                if (it == true) {
                    addVehicleBtn.hideUi()
                    tvDealerName.showUi()
                } else {
                    addVehicleBtn.showUi()
                    tvDealerName.hideUi()
                }
            }
        }

        // A null list becomes empty; after the adapter gets the new tabs the pager is moved back
        // to the view model's current index, since positions may have changed.
        garageViewModel.tabs.observe(viewLifecycleOwner) {
            tabs = it.orEmpty()
            Timber.d("tabs changed: $it")
            adapter.updateTabs(this.tabs.toMutableList())
            binding.garageHomeViewPager.setCurrentItem(garageViewModel.currentTabIndex)
        }

        // Only Loading shows the skeleton; every other state removes it and reveals the real tabs
        // and pager.
        garageViewModel.garageHomeState.observe(viewLifecycleOwner) {
            Timber.d("garageState changed:$it")
            when (it) {
                GarageHomeState.Loading -> {
                    onFutureCollectionLoading()
                }
                else -> {
                    onFutureCollectionLoadingCompleted()
                }
            }
        }

        // One-shot navigation: null returns early, a request with both path and actionId navigates
        // twice, and the value is cleared afterwards so a re-delivery does not navigate again.
        garageViewModel.routeJumpData.observe(viewLifecycleOwner) {
            it ?: return@observe
            it.path?.let { path -> findNavController().navigateSafe(path, it.bundle) }
            it.actionId?.let { actionId -> findNavController().navigateSafe(actionId, it.bundle) }
            garageViewModel.routeJumpData.value = null
        }

        // The jump to page 0 happens without animation and the flag is cleared only when pages
        // exist; with an empty adapter the flag stays set, so a later delivery can still act on
        // it.
        garageViewModel.garageTabData.observe(viewLifecycleOwner) { hasData ->
            hasData ?: return@observe

            if (hasData == true) {
                if (adapter.itemCount > 0) {
                    binding.garageHomeViewPager.setCurrentItem(0, false)
                    garageViewModel.garageTabData.value = null
                }
            }
        }

        // A null value, including the one showLmmFailedDialog writes after showing, is ignored
        // there.
        garageViewModel.lmmDialogData.observe(viewLifecycleOwner) {
            showLmmFailedDialog(it)
        }
    }

    /**
     * 显示lmm 失败dialog
     */
    private fun showLmmFailedDialog(data: LMMBusinessConflictData?) {
        // Null arrives when the view model value has been cleared, so there is nothing to show.
        data ?: return

        // The reused dialog is closed first so it can be reopened with the new content.
        if (lmmResultDialog.isVisible) {
            lmmResultDialog.close()
        }
        lmmResultDialog.getContentView().findViewById<TextView>(R.id.title).text =
            getString(data.title)
        // Read once and used twice, inside the description text and in the bundle given to
        // btnClick.
        val hotLine = HotLineStore.getLocalHotLine(HotLineType.loginSupport)
        // Only LmmCommonFailedDialogData treats desc as a format string that receives the hotline;
        // every other data type shows desc unchanged.
        if (data is LmmCommonFailedDialogData) {
            lmmResultDialog.getContentView().findViewById<TextView>(R.id.desc).text =
                String.format(getString(data.desc), hotLine)
        } else {
            lmmResultDialog.getContentView().findViewById<TextView>(R.id.desc).text =
                getString(data.desc)
        }
        lmmResultDialog.getContentView().findViewById<Button>(R.id.button_confirm).text =
            getString(data.btnName)

        lmmResultDialog.getContentView().findViewById<Button>(R.id.button_confirm).setOnClickListener {
            lmmResultDialog.close()
            // The dialog closes before the data's own button action runs with this fragment.
            data.btnClick(requireContext(), bundleOf("hotLine" to hotLine), this)
        }

        lmmResultDialog.show(childFragmentManager, "lmmFailedDialog")
        // Cleared after showing so that a re-observed value does not open the dialog again.
        garageViewModel.lmmDialogData.value = null
    }


    /**
     * Inflated without a parent; the title, desc and button_confirm views inside it are filled for
     * each failure by showLmmFailedDialog.
     */
    private fun createLmmResultDialog(): BottomWithAnimDialog {
        val resultDialogContentView = View.inflate(
            context,
            R.layout.dialog_item_lmm_failed,
            null
        )

        return BottomWithAnimDialog(
            resultDialogContentView,
            ThemeStyle.DARK,
            true,
            false,
            true,
            false
        )
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initAddVehicleButton() {
        binding.addVehicleBtn.setOnClickListener {
            onAddVehicleClick()
        }
    }

    private fun initDealerButton() {
        binding.tvDealerName.setOnClickListener {
            onCarouselLockedDealerClick()
        }
    }

    /**
     * The tracking source tells the dealer list that the dealer button on the locked carousel
     * opened it.
     */
    private fun onCarouselLockedDealerClick() {
        val trackingSource = "garage:carouselLocked"
        DealerNavigationRoute().navigateToGeneralDealerList(fragment = this, trackingSource)
    }

    /**
     * Initial tabs come from the view model's current value, or an empty list. The current item is
     * restored before the page callback is registered, so that restore does not fire it. The
     * mediator's autoRefresh flag makes it rebuild the tabs through configureTab whenever the
     * adapter data changes. The selection listener is added after attach, so the first tab
     * population does not restyle through it.
     */
    private fun initViewPager() {
        tabs = garageViewModel.tabs.value ?: ArrayList()
        adapter = GarageHomeAdapter(this)
        adapter.updateTabs(tabs.toMutableList())

        binding.garageHomeViewPager.adapter = adapter
        binding.garageHomeViewPager.setCurrentItem(garageViewModel.currentTabIndex)
        binding.garageHomeViewPager.registerOnPageChangeCallback(onPageChangeCallback)
        this.tabLayoutMediator = TabLayoutMediator(
            binding.garageHomeTabs, binding.garageHomeViewPager, true
        ) { tab, position ->
            configureTab(tab, position)
        }.also { it.attach() }
        binding.garageHomeTabs.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Called only for the Future Collection tab, from configureTab.
     */
    private fun setRedDotVisibility(pointView: View) {
        if (garageViewModel.showRedDot) {
            pointView.showUi()
        } else {
            pointView.hideUi()
        }
    }

    /**
     * The mediator calls this for every position, again after each adapter change, and each call
     * inflates a new custom view. The selected style comes from the pager's current item at that
     * moment.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabView = View.inflate(context, R.layout.tabview_garage_home, null)
        val textView = tabView.findViewById<TextView>(R.id.text)
        val pointView = tabView.findViewById<View>(R.id.point_red)
        val isSelected = position == binding.garageHomeViewPager.currentItem
        setSelectText(textView, isSelected, adapter.itemCount)
        textView.text = tabs[position].title(requireContext())
        textView.contentDescription = textView.text
        tab.customView = tabView
        if (tabs[position] == GarageHomeTab.FutureCollection) setRedDotVisibility(pointView)
    }

    /**
     * Selected: 48dp high, Headline1, white, or lightGrey when only one tab exists. Unselected:
     * 42dp, Headline2, white_alpha_6. The colour is set after setTextAppearance so it overrides
     * any colour from the style.
     */
    private fun setSelectText(textView: TextView, selected: Boolean, tabCount: Int) {
        if (selected) {
            (textView.layoutParams as ViewGroup.LayoutParams).apply {
                height = ScreenUtils.dp2px(requireContext(), 48F)
                textView.layoutParams = this
                textView.setTextAppearance(R.style.TextStyle_Headline1)
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        if (tabCount == 1) R.color.lightGrey else R.color.white,
                        null
                    )
                )
            }
        } else {
            (textView.layoutParams as ViewGroup.LayoutParams).apply {
                height = ScreenUtils.dp2px(requireContext(), 42F)
                textView.layoutParams = this
                textView.setTextAppearance(R.style.TextStyle_Headline2)
                textView.setTextColor(ResourcesCompat.getColor(resources, R.color.white_alpha_6, null))
            }
        }
    }

    /**
     * The skeleton is inflated once, and its tab strip gets a top margin equal to the status bar
     * height. It is added only when it has no parent, so repeated Loading states never add it
     * twice. The pager is hidden with View.INVISIBLE, so it keeps its layout space.
     */
    private fun onFutureCollectionLoading() {
        if (skeletonBinding == null) {
            val inflate = SkeletonGarageHomeBinding.inflate(layoutInflater, binding.root, false)
            inflate.skGarageHomeTabs.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = getInternalDimensionSize(resources, "status_bar_height")
                }
            }
            skeletonBinding = inflate
        }
        skeletonBinding?.apply {
            if (root.parent == null) {
                binding.root.addView(root)
            }
        }
        binding.garageHomeTabs.hideUi()
        binding.rightLayout.hideUi()
        binding.garageHomeViewPager.hideUi(View.INVISIBLE)
    }

    /**
     * The skeleton is removed and released only when it is attached to this root; the tabs, right
     * layout and pager are shown in every case.
     */
    private fun onFutureCollectionLoadingCompleted() {
        skeletonBinding?.apply {
            if (root.parent == binding.root) {
                binding.root.removeView(root)
                skeletonBinding = null
            }
        }
        binding.garageHomeTabs.showUi()
        binding.rightLayout.showUi()
        binding.garageHomeViewPager.showUi()
    }


    /**
     * In dealer mode the add button opens the dealer dialog instead and records no AddVehicle
     * event.
     */
    private fun onAddVehicleClick() {
        if (garageViewModel.showDealer.value == true) {
            showDealerDialog()
        } else {
            GarageEvent.AddVehicle().record()
            showAddGarageDialog()
        }
    }

    /**
     * Reuses the add-menu layout with the dealer button relabelled, the set-cover entry hidden and
     * the scan entry shown.
     */
    private fun showDealerDialog() {
        val dealerDialogBinding = DialogItemGarageHomeMenuBinding.inflate(layoutInflater)
        val dialog = BottomWithAnimDialog(
            dealerDialogBinding.root, ThemeStyle.DARK, true, false
        )
        dealerDialogBinding.dealerBtn.setText(R.string.garage_dealer_popup_dealer)
        dealerDialogBinding.dealerBtn.setOnClickListener {
            dialog.close()
            val trackingSource = "garage:addPopup"
            DealerNavigationRoute().navigateToGeneralDealerList(fragment = this, trackingSource)
        }
        dealerDialogBinding.setCoverBtn.hideUi()
        dealerDialogBinding.scanBtn.showUi()
        dealerDialogBinding.scanBtn.setOnClickListener {
            onScanMenuClick {
                dialog.close()
            }
        }
        dialog.show(childFragmentManager, "showDealerDialog")
    }

    /**
     * Set-cover is offered only when the vehicle list is non-empty, and the cover view model is
     * told the entry came from the add menu before a vehicle is chosen. The FTU and MenuPopup view
     * events are recorded after the dialog is shown.
     */
    private fun showMenu() {
        val binding = DialogItemGarageHomeMenuBinding.inflate(layoutInflater)
        val dialog = BottomWithAnimDialog(binding.root, ThemeStyle.DARK, true, false)
        binding.dealerBtn.setOnClickListener {
            dialog.close()
            val trackingSource = "garage:addPopup"
            DealerNavigationRoute().navigateToGeneralDealerList(fragment = this, trackingSource)
        }
        val vehicleList = garageViewModel.vehicleList.value
        if (vehicleList.isNullOrEmpty()) {
            binding.setCoverBtn.hideUi()
        } else {
            binding.setCoverBtn.showUi()
            binding.setCoverBtn.setOnClickListener {
                dialog.close()
                coverViewModel.setEntryFromAdd()
                showSelectVehicleUploadDialog()
            }
        }
        binding.scanBtn.setOnClickListener {
            onScanMenuClick {
                dialog.close()
            }
        }
        dialog.show(childFragmentManager, "addGarageDialog")
        CountLyCommonEventBuilder(
            eventName = FtuEvent.eventName,
            FtuEvent.featureGroup,
            FtuEvent.tabName,
            "garage:carousel",
            "garage menu popup started"
        ).build().record()

        GarageView.MenuPopup().record()
    }

    /**
     * hideMenuDialog closes the caller's dialog only when navigation really happens: at once for
     * the guidance screen, or inside onGranted after camera permission. Without permission the
     * menu stays open. "scanning started" is recorded on both branches, the wall-box event only on
     * the permission branch.
     */
    private fun onScanMenuClick(hideMenuDialog: () -> Unit) {
        // The scan guidance is shown until the user has gone through it once
        if (SharedPreferenceUtil.getBooleanParam(requireContext(), "scan_guidance_key") != true) {
            hideMenuDialog()
            findNavController().navigateSafe(R.id.scanGuidanceFragment)
        } else {
            launchPermissions(
                arrayOf(
                    Manifest.permission.CAMERA
                ),
                object : PermissionCallback {
                    override fun onGranted() {
                        hideMenuDialog()
                        findNavController().navigateSafe(
                            R.id.scanQRCodeFragment,
                            bundleOf("scanType" to "scan_default")
                        )
                    }
                }
            )
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.featureGroup,
                WallBoxEvent.tabName,
                "RR wall box:wall box scanning",
                "wall box series scanning skipped"
            ).build().record()
        }

        CountLyCommonEventBuilder(
            FtuEvent.eventName,
            FtuEvent.featureGroup,
            FtuEvent.tabName,
            "garage:menuPopup",
            "scanning started"
        ).build().record()
    }

    /**
     * Registering again under keyInputScanForResult replaces the previous listener for that key. A
     * result posted under it opens the wall-box graph with its inputResult string and records the
     * bind-started event; then the add menu is shown.
     */
    private fun showAddGarageDialog() {
        setFragmentResultListener(
            "keyInputScanForResult"
        ) { requestKey, bundle ->
            val result = bundle.getString("inputResult")
            Timber.i("setFragmentResultListener $requestKey -- $bundle $result")
            findNavController().navigateSafe(
                R.id.action_global_nav_wallBox,
                WallBoxListFragment.toWallBoxBindBundle(bundle.getString("inputResult"))
            )
            CountLyCommonEventBuilder(
                WallBoxEvent.eventName,
                WallBoxEvent.featureGroup,
                WallBoxEvent.tabName,
                "garage:scanning",
                "wall box bind started"
            ).build().record()
        }
        showMenu()
    }

    /**
     * Theme segments are added only when hosted by HomeActivity with an appearance theme; a null
     * themeId or theme is sent as an empty string.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView("garage", "garage:carousel", "garage").apply {
            (activity as? HomeActivity)?.apply {
                homeActivityThemeProxy?.appearanceTheme?.let {
                    addSegments("themeId", it.themeId?.toString() ?: "")
                    addSegments("theme", it.theme ?: "")
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. The camera branch needs both a stored photo path and a
     * current vehicle, sends a missing VIN as an empty string, and starts the crop with request
     * code 205, so its result comes back into the second branch. That branch acts only when the
     * intent carries a vin extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Photo taken with the camera: crop it for the current vehicle
                203 -> {
                    val photoPathForCamera = coverViewModel.photoPathForCamera
                    if (photoPathForCamera != null) {
                        coverViewModel.currentVehicle?.let { vehicle ->
                            val vin = vehicle.vin ?: ""
                            val photoFile = File(photoPathForCamera)
                            startCropFromFragment(vin, photoFile, 205)
                        }
                    }
                }
                // Cropped cover image is ready
                204,
                205 -> {
                    if (data != null) {
                        val vin: String? = data.getStringExtra("vin")
                        if (vin != null) {
                            onRegisterCoverSuccess(vin)
                        }
                    }
                }
            }
        }
    }

    private fun onRegisterCoverSuccess(vin: String) {
        // The result may arrive before the fragment is resumed, so the call waits for RESUMED. It
        // runs once, after which the waiting coroutine ends.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                coverViewModel.onRegisterCoverSuccess(vin)
                this@launch.cancel()
            }
        }
    }

    /**
     * Undoes the wiring from initViewPager, because the callbacks, adapter and mediator are
     * fragment fields that can outlive this view. skeletonBinding is dropped so the next Loading
     * state inflates into the new root.
     */
    override fun onDestroyView() {
        binding.garageHomeViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.garageHomeTabs.removeOnTabSelectedListener(onTabSelectedListener)
        binding.garageHomeViewPager.adapter = null
        skeletonBinding = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    /**
     * repeatOnLifecycle restarts the block on every entry to RESUMED and cancels it when the
     * fragment drops below that state, so a pending request does not continue in the background.
     */
    private fun getGarageHomePageInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            this@GarageHomeFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                garageViewModel.getGarageHomePageInfo()
            }
        }
    }
}
