/*
 * Controls a compact map overlay with a vehicle-location button, a my-location button, a divider
 * between them and two tooltips. Button states come from two LiveData streams on a
 * LocationViewModel, resolved lazily from the hosting fragment. Tooltip requests come from that
 * view model's UI actions. Work starts on attach: click listeners are set and the streams are
 * observed forever. On detach, both status observers are removed. Observers, clicks and actions
 * all pass through the companion's static entry points. Those entry points drive the private
 * setters or the external click listener.
 */
package com.dordarex.whisperschina.home.garage.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.databinding.LocationButtonViewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import timber.log.Timber

class LocationButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's children sit directly inside this
     * FrameLayout.
     */
    private val binding: LocationButtonViewBinding = LocationButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These defaults only record state and are never pushed to the views. The buttons keep their
     * layout appearance until the first observed value arrives.
     */
    private var vehicleLocationStatus: LocationButtonStatus = LocationButtonStatus.ENABLED
    private var myLocationStatus: LocationButtonStatus = LocationButtonStatus.DISABLED

    // Resolved through Koin from the view model store of the hosting fragment.
    private val locationViewModel: LocationViewModel by lazy {
        // findFragment throws if this view is not inside a fragment. The first access happens on
        // attach, and edit mode returns before then.
        val fragment = findFragment<Fragment>()
        resolveViewModel(
            LocationViewModel::class,
            fragment.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }

    /**
     * When this is null, clicks on either button are ignored because of the safe call.
     */
    var locationButtonClickListener: LocationButtonClickListener? = null

    interface LocationButtonClickListener {
        fun onVehicleLocationClick()
        fun onMyLocationClick()
    }

    /**
     * Each static entry takes the target view explicitly. The instance observers and click lambdas
     * call these, so status, click and tooltip handling all live here.
     */
    companion object {
        @JvmStatic
        fun onVehicleLocationStatusChanged(view: LocationButtonView, status: LocationButtonStatus) {
            view.setVehicleLocationStatus(status)
        }

        @JvmStatic
        fun onMyLocationStatusChanged(view: LocationButtonView, status: LocationButtonStatus) {
            view.setMyLocationStatus(status)
        }

        @JvmStatic
        fun dispatchVehicleLocationClick(view: LocationButtonView, onClick: View?) {
            view.locationButtonClickListener?.onVehicleLocationClick()
        }

        @JvmStatic
        fun dispatchMyLocationClick(view: LocationButtonView, onClick: View?) {
            view.locationButtonClickListener?.onMyLocationClick()
        }

        @JvmStatic
        fun handleUiAction(view: LocationButtonView, action: UiAction) {
            // Only the two tooltip actions are handled; any other UiAction is ignored. The
            // my-location prompt goes to the mobile tooltip, and the missing-vehicle prompt goes
            // to the vehicle tooltip.
            when (action) {
                is LocationViewModel.LocationAction.ShowLocationToolTip -> {
                    view.binding.mobileTooltip.showTip(action.message)
                }

                is LocationViewModel.LocationAction.ShowNoVehicleLocationToolTip -> {
                    view.binding.vehicleTooltip.showTip(action.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Kept as fields so the exact instances passed to observeForever can be removed on detach,
     * since removeObserver matches by instance.
     */
    private val vehicleLocationStatusObserver = Observer<LocationButtonStatus> { status ->
        onVehicleLocationStatusChanged(this, status)
    }

    private val myLocationStatusObserver = Observer<LocationButtonStatus> { status ->
        onMyLocationStatusChanged(this, status)
    }

    private fun setVehicleLocationStatus(status: LocationButtonStatus) {
        Timber.d("setVehicleLocationStatus $status")
        vehicleLocationStatus = status
        // The divider disappears only for INVISIBLE. With DISABLED, the vehicle button is still
        // shown at 0.3 alpha, so the divider stays.
        if (status == LocationButtonStatus.INVISIBLE) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        setButtonStatus(binding.vehicleLocation, vehicleLocationStatus)
    }

    private fun setMyLocationStatus(status: LocationButtonStatus) {
        myLocationStatus = status
        setButtonStatus(binding.myLocation, myLocationStatus)
    }

    /**
     * DISABLED only dims the button. Its click listener stays active, so clicks are still
     * dispatched. INVISIBLE leaves alpha untouched, but ENABLED and DISABLED set it again when the
     * button returns.
     */
    private fun setButtonStatus(locationButton: ImageView, status: LocationButtonStatus) {
        when (status) {
            LocationButtonStatus.ENABLED -> {
                locationButton.visibility = View.VISIBLE
                locationButton.alpha = 1f
            }

            LocationButtonStatus.DISABLED -> {
                locationButton.visibility = View.VISIBLE
                locationButton.alpha = 0.3f
            }

            LocationButtonStatus.INVISIBLE -> {
                locationButton.visibility = View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews have no fragment or Koin, so listeners and observers are skipped there.
        if (isInEditMode) return

        setListeners()
        setObservers()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        // observeForever has no lifecycle owner, so without this removal the view model's LiveData
        // would keep calling into a detached view.
        locationViewModel.vehicleLocationStatus.removeObserver(vehicleLocationStatusObserver)
        locationViewModel.myLocationStatus.removeObserver(myLocationStatusObserver)
    }

    private fun setObservers() {
        // If the LiveData already holds a value, LiveData delivers it on registration, so the
        // buttons update immediately on attach.
        locationViewModel.vehicleLocationStatus.observeForever(vehicleLocationStatusObserver)
        locationViewModel.myLocationStatus.observeForever(myLocationStatusObserver)

        observeUiAction(locationViewModel) { action ->
            handleUiAction(this, action)
        }
    }

    private fun setListeners() {
        binding.vehicleLocation.setOnClickListener { view ->
            dispatchVehicleLocationClick(this, view)
        }

        binding.myLocation.setOnClickListener { view ->
            dispatchMyLocationClick(this, view)
        }
    }

}
