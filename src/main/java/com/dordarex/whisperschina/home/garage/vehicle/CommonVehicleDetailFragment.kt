/*
 * Abstract base screen that shows the details of one vehicle. It places a subclass-supplied
 * content binding inside a shared frame layout. The vin argument is read in onCreate and passed as
 * a Koin parameter when vehicleViewModel is created, scoped to the nav_vehicle graph. Each
 * non-null vehicle emitted after view creation drives onVehicleChanged, which records an analytics
 * view and then refreshes the menu, dealers, info, name and RSA sections in that order. Scroll
 * position decides whether the toolbar name copy and blur layer are visible. All view-scoped state
 * is released in onDestroyView.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.VehicleNameView
import com.dordarex.whisperschina.core.utilities.getTopInScreen
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogItemGarageDetailMenuBinding
import com.dordarex.whisperschina.databinding.FragmentVehicleDetailBinding
import com.dordarex.whisperschina.databinding.VehicleInfoBinding
import com.dordarex.whisperschina.databinding.VehicleRsaBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.getSecurityVin
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerView
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import unnamed.ViewIds
import androidx.viewbinding.ViewBinding

/**
 * contentInflate is called with attachToParent false, and its root is then added by hand to
 * contentContainer of the shared frame layout.
 */
abstract class CommonVehicleDetailFragment<T : ViewBinding>(
    private val contentInflate: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BaseSecondFragment<FragmentVehicleDetailBinding>(FragmentVehicleDetailBinding::inflate) {


    /**
     * Filled from the "vin" argument in onCreate; stays null when that argument is absent.
     */
    var vin: String? = null

    // 内容View
    private var _contentViewBinding: T? = null
    val sendToCarViewModel: SendToCarViewModel by activityViewModel()

    val contentViewBinding: T
        get() {
            // Throws a NullPointerException before onCreateView or after onDestroyView, because
            // the backing field is only non-null between them.
            return _contentViewBinding!!
        }

    // 菜单View
    val menuBinding: DialogItemGarageDetailMenuBinding by lazy {
        // Inflated once per fragment instance and not cleared in onDestroyView, so the same menu
        // binding survives view recreation.
        inflateMenuBinding()
    }

    /**
     * The parameters lambda reads vin when the ViewModel is first created, so vin must be set
     * before the first access; if the nav_vehicle store already holds one, that instance is
     * reused.
     */
    val vehicleViewModel: VehicleViewModel by activityViewModel(ownerProducer = {
        getVehicleNavOwner()
    }, parameters = {
        createVinParameters()
    })

    /**
     * Dismissed and dropped in onDestroyView so it does not outlive the view.
     */
    var menuGarageDialog: BottomWithAnimDialog? = null

    /**
     * Both animators are kept so that each fade can cancel the opposite one before starting.
     */
    private var nameViewFadeOutAnimator: ObjectAnimator? = null
    private var nameViewFadeInAnimator: ObjectAnimator? = null


    abstract val rsaViewBinding: VehicleRsaBinding

    abstract val vehicleInfoViewBinding: VehicleInfoBinding

    enum class MenuRRIDType {
        SHOW_PRIMARY, SHOW_SECOND, HIDE
    }

    open val modelNameView: VehicleNameView? = null
    open val dealerView: VDPDealerView? = null

    /**
     * Defaults to HIDE; subclasses override it to pick a MenuRRIDType.
     */
    open fun managerRRIDMenu(): MenuRRIDType = MenuRRIDType.HIDE

    /**
     * Has the View.OnScrollChangeListener shape so it can be passed as a method reference; it
     * ignores the offsets and recomputes from current screen positions.
     */
    private fun onModelNameScrolled(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        checkVehicleNameViewPinnedState()
    }

    private fun getVehicleNavOwner(): ViewModelStoreOwner {
        // NavController.getViewModelStoreOwner throws IllegalArgumentException when nav_vehicle is
        // not on the back stack.
        return findNavController().getViewModelStoreOwner(ViewIds.nav_vehicle)
    }

    private fun onMenuButtonClicked(view: View) {
        showMenuDialog()
    }

    open fun showMenu(): Boolean = true


    /**
     * Empty by default, so the menu button does nothing unless a subclass overrides this.
     */
    open fun showMenuDialog() {

    }

    /**
     * When false, the toolbar name copy switches alpha instantly instead of fading.
     */
    open fun shouldAnimateNameView(): Boolean {
        return false
    }

    private fun checkVehicleNameViewPinnedState() {
        val scrollY = binding.scrollView.scrollY
        val modelNameView = this.modelNameView
        if (modelNameView != null) {
            val nameViewTop = modelNameView.getTopInScreen()
            // 将ModelNameView的屏幕坐标 和 标题区的ModelNameView的屏幕坐标进行比较，
            // 然后在标题区显示或隐藏ModelNameView
            val inToolBarModelNameViewTop = binding.nameViewInToolbar.getTopInScreen()
            // Example: toolbar copy top at 120 px and content name view scrolled up to 80 px gives
            // 120 > 80, so the toolbar copy and blur show; at 400 px they hide.
            if (inToolBarModelNameViewTop > nameViewTop) {
                binding.blurLayout.showUi()
                if (shouldAnimateNameView()) {
                    nameViewInToolbarFadeIn()
                } else {
                    binding.nameViewInToolbar.alpha = 1f
                }
            } else {
                binding.blurLayout.hideUi()
                if (shouldAnimateNameView()) {
                    nameViewInToolbarFadeOut()
                } else {
                    binding.nameViewInToolbar.alpha = 0f
                }

            }
        } else {
            // 没有ModelNameView时，根据滚动位置显示或隐藏模糊背景
            if (scrollY > 0) {
                binding.blurLayout.showUi()
            } else {
                binding.blurLayout.hideUi()
            }

        }
    }

    private fun nameViewInToolbarFadeIn() {
        // Cancelling the fade-out first stops two animators from fighting over alpha; a cancelled
        // ObjectAnimator leaves alpha at its current value.
        nameViewFadeOutAnimator?.cancel()
        if (binding.nameViewInToolbar.alpha == 1f)
            return
        if (nameViewFadeInAnimator?.isRunning == true)
            return
        // Starts from the current alpha, so a reversal from 0.4 still runs 0.4 to 1 over the full
        // 100 ms.
        nameViewFadeInAnimator = ObjectAnimator.ofFloat(
            binding.nameViewInToolbar,
            "alpha",
            binding.nameViewInToolbar.alpha,
            1f
        )
        nameViewFadeInAnimator?.duration = 100L
        nameViewFadeInAnimator?.start()
    }

    private fun nameViewInToolbarFadeOut() {
        // Mirror of the fade-in: cancel the opposite animation, skip if already transparent or
        // already fading out.
        nameViewFadeInAnimator?.cancel()
        if (binding.nameViewInToolbar.alpha == 0f)
            return
        if (nameViewFadeOutAnimator?.isRunning == true)
            return
        nameViewFadeOutAnimator = ObjectAnimator.ofFloat(
            binding.nameViewInToolbar, "alpha", binding.nameViewInToolbar.alpha,
            0f
        )
        nameViewFadeOutAnimator?.duration = 100L
        nameViewFadeOutAnimator?.start()
    }

    /**
     * Runs on every vehicle change; setting the click listener again replaces the previous one.
     */
    private fun setMenu() {
        if (showMenu()) {
            binding.menuBtn.visibility =  View.VISIBLE
            binding.menuBtn.setOnClickListener {
                onMenuButtonClicked(it)
            }
        } else {
            binding.menuBtn.visibility =  View.GONE
        }
    }

    private fun showVINDialog() {
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.vinDialog)
        }
    }

    private fun onRsaClicked(view: View) {
        GarageEvent.EnterRSA().record()
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.roadsideAssistantFragment, bundleOf().apply {
                // If no vehicle is loaded yet, a null vin is put under the key.
                putString("vin", vehicleViewModel.vehicle.value?.vin)
                putBoolean("fromGarageDetail", true)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // vin is overwritten only when the argument exists and is non-null.
            it.getString("vin")?.let {
                vin = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val parent = super.onCreateView(inflater, container, savedInstanceState)

        // The container is passed so layout params resolve, but attaching is left to addView
        // below.
        _contentViewBinding = contentInflate(inflater, container, false)
        // Clears any children the frame layout holds before the content root is added.
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(contentViewBinding.root)

        return parent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss can throw after
        // state is saved.
        menuGarageDialog?.dismissAllowingStateLoss()
        menuGarageDialog = null
        _contentViewBinding = null
        nameViewFadeInAnimator?.cancel()
        nameViewFadeInAnimator = null
        nameViewFadeOutAnimator?.cancel()
        nameViewFadeOutAnimator = null
    }


    private fun updateVinText(vehicle: VehicleBean) {
        // A selected eye button shows getSecurityVin, an unselected one shows the plain vin.
        vehicleInfoViewBinding.vin.text =
            if (vehicleInfoViewBinding.vinEyeBtn.isSelected) {
                vehicle.getSecurityVin()
            } else {
                vehicle.vin
            }
        // The content description copies the shown text, so accessibility reads the same form.
        vehicleInfoViewBinding.vin.contentDescription = vehicleInfoViewBinding.vin.text
    }


    // 车辆数据变化时，刷新各个子界面显示的数据
    open fun onVehicleChanged() {
        // Nothing is recorded or refreshed while no vehicle is loaded.
        val vehicle = vehicleViewModel.vehicle.value?:return
        GarageView.VehicleDetail(vehicle.modelName, vehicle.modelCode).record()
        setMenu()
        setDealers()
        setVehicleInfo()
        setModelName()
        setRSA()
    }

    abstract fun initData()

    abstract fun setDealers()

    open fun setVehicleInfo() {
        val vehicle = vehicleViewModel.vehicle.value ?: return
        vehicleInfoViewBinding.apply {
            // A null production year shows as an empty string.
            productionYear.text = vehicle.productionYear ?: ""
            vinBtn.setOnClickListener {
                showVINDialog()
            }
            // The click listener captures this vehicle; the next setVehicleInfo call replaces it
            // with the new one.
            vinEyeBtn.setOnClickListener {
                vinEyeBtn.isSelected = !vinEyeBtn.isSelected
                updateVinText(vehicle)
            }
            // Each refresh resets the toggle to selected, so getSecurityVin shows first even if
            // the user had toggled it before.
            vinEyeBtn.isSelected = true
            updateVinText(vehicle)
            lastSyncTimeLayout.hideUi()
            mileageLayout.hideUi()
        }
    }

    open fun setModelName() {

        // Set before the null-vehicle return, so scroll tracking works even when no vehicle is
        // loaded.
        binding.scrollView.setOnScrollChangeListener(
            this@CommonVehicleDetailFragment::onModelNameScrolled
        )
        val vehicle = vehicleViewModel.vehicle.value ?: return
        binding.nameViewInToolbar.setModelName(
            vehicle.modelName,
            vehicle.blackBadgeIndicator,
            vehicle.subModelName,
            vehicle.nameColor
        )
        val modelNameView = this.modelNameView
        if (modelNameView != null) {
            // The toolbar copy starts hidden when the content has its own name view; the posted
            // check then corrects it once layout is known.
            binding.nameViewInToolbar.alpha = 0f
            modelNameView.setModelName(
                vehicle.modelName,
                vehicle.blackBadgeIndicator,
                vehicle.subModelName,
                vehicle.nameColor
            )
        } else {
            binding.nameViewInToolbar.alpha = 1f
        }
        // Posted so getTopInScreen reads positions after layout; the view may be destroyed by the
        // time this runs, hence the guard.
        binding.scrollView.post {
            checkPinnedStateIfBound()
        }
    }


    private fun onVehicleUpdated(bean: VehicleBean?) {
        // Null emissions are ignored rather than clearing the screen.
        if (bean != null) {
            onVehicleChanged()
        }
    }

    // post回调执行时视图可能已销毁
    private fun checkPinnedStateIfBound() {
        // A null getTempBinding is taken to mean the view is gone, so binding is not touched.
        if (getTempBinding() != null) {
            checkVehicleNameViewPinnedState()
        }
    }

    open fun setObservers() {
        // Bound to viewLifecycleOwner, so the observer ends with the view, and LiveData redelivers
        // the current vehicle when a new view starts.
        vehicleViewModel.vehicle.observe(
            viewLifecycleOwner, this@CommonVehicleDetailFragment::onVehicleUpdated
        )
    }

    open fun setRSA() {
        rsaViewBinding.root.setOnClickListener {
            onRsaClicked(it)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar and observers are set up before the subclass initData runs.
        addToolbarWithPressHandler(binding.toolbar)
        setObservers()

        initData()
    }

    private fun createVinParameters(): ParametersHolder {
        return parametersOf(vin)
    }

    private fun inflateMenuBinding(): DialogItemGarageDetailMenuBinding {
        // Uses the fragment's layoutInflater because no parent view exists for the dialog content.
        return DialogItemGarageDetailMenuBinding.inflate(layoutInflater)
    }

}
