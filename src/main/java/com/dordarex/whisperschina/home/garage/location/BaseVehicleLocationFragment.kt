/*
 * Base fragment for map screens that turns view-model actions into consent dialogs, popups and
 * overridable hooks, and that tracks the phone's compass heading. onViewCreated sets up the action
 * observer and the sensor manager, then runs startQueryStatusJob while the fragment is resumed;
 * onDestroyView ends that job. Each consent-related action shows a terms dialog when tcGroups is
 * non-empty and otherwise goes straight to its accept hook. Accelerometer and magnetometer
 * readings arrive between onResume and onPause, and each one recomputes the heading, which is
 * passed to onMobileDirectionChanged only when it moves by more than one degree.
 */
package com.dordarex.whisperschina.home.garage.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.home.garage.chargingstation.LocationFragment
import com.dordarex.whisperschina.home.garage.location.LocationButtonView.LocationButtonClickListener
import com.dordarex.whisperschina.home.garage.location.LocationViewModel.LocationAction
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCDialogFragment
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.StringResourceIds7
import androidx.viewbinding.ViewBinding

abstract class BaseVehicleLocationFragment<T : ViewBinding>(
        inflate: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> T
) : LocationFragment<T>(inflate), LocationButtonClickListener {

    /*----------------------------------base fun--------------------------------------*/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLocationObserver()
        setupSensorManager()
        // The launch uses the view lifecycle scope, but the block follows the fragment's own
        // lifecycle, so startQueryStatusJob is called again each time the fragment returns to
        // RESUMED, and the launch is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                locationViewModel.startQueryStatusJob()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup is dismissed and dropped so that no reference outlives the view, and the
        // status job is ended here to match its start in onViewCreated.
        noVehicleLocationPopup?.dismiss()
        noVehicleLocationPopup = null
        locationViewModel.endQueryStatusJob()
    }

    override fun onResume() {
        super.onResume()
        // Registration here pairs with unregistration in onPause, so sensor events only arrive
        // while the fragment is resumed.
        startSensorRequest()
    }

    override fun onPause() {
        super.onPause()
        stopSensorRequest()
    }

    /*----------------------------------UiAction--------------------------------------*/

    private fun setLocationObserver() {
        observeUiAction(this, locationViewModel) { action -> handleUiAction(action) }
    }

    private fun handleUiAction(action: UiAction) {
        // Action types not matched below fall into the empty else branch and are ignored.
        when (action) {
            is LocationAction.TCCompleted -> onTCCompleted()
            is LocationAction.TCCompletedClickVehicle -> onTCCompletedForClickVehicle()
            is LocationAction.TCCompletedS2C -> onTCCompletedForS2C(action.sourceOfS2C)
            is LocationAction.ShowAllVehicles -> onShowAllVehicles(action.isMultiple, action.vehicle)
            is LocationAction.ToastNoVehicleLocation -> onNoVehicleLocation()
            is LocationAction.SendChargingStation -> onChargingStationS2C(action.chargingStation)
            is LocationAction.SendChargingStationDetail -> onChargingStationDetailS2C(action.chargingStationDetail)
            else -> {}
        }
    }

    /**显示所有车辆*//*----------------------------------click--------------------------------------*/
    open fun onShowAllVehicles(isMultiple: Boolean, vehicle: VehicleBean?) {}

    /**一键找车，同意条款后*/
    open fun onVehicleLocationTCAccepted() {
        // Subclasses that override this skip the view-model call unless they invoke super.
        locationViewModel.onVehicleLocationTCAccepted()
    }

    open fun onTCAccepted() {}
    /**一键找车model隐私条款*/
    private fun onTCCompletedForClickVehicle() {
        // When there are terms documents, the dialog comes first. Accepting runs
        // onVehicleLocationTCAccepted and cancelling leaves the screen. An empty list skips the
        // dialog and accepts at once.
        val groups = locationViewModel.tcGroups
        if (groups.isNotEmpty()) {
            showTCDialog(
                groups,
                { onVehicleLocationTCAccepted() }, { findNavController().navigateUp() })
        } else {
            onVehicleLocationTCAccepted()
        }
    }

    /*-----------------------------------S2C--------------------------------------*/
    /**sendToCar隐私条款*/
    private fun onTCCompletedForS2C(sourceOfS2C: Int) {
        // Follows the same dialog-or-accept pattern, passing sourceOfS2C through unchanged to the
        // accept hook.
        val groups = locationViewModel.tcGroups
        if (groups.isNotEmpty()) {
            showTCDialog(groups, { onSendToCarTCAccepted(sourceOfS2C) }, { findNavController().navigateUp() })
        } else {
            onSendToCarTCAccepted(sourceOfS2C)
        }
    }

    /**
     * Generic variant of the same pattern; its accept hook onTCAccepted does nothing unless a
     * subclass overrides it.
     */
    private fun onTCCompleted() {
        val groups = locationViewModel.tcGroups
        if (groups.isNotEmpty()) {
            showTCDialog(groups, { onTCAccepted() }, { findNavController().navigateUp() })
        } else {
            onTCAccepted()
        }
    }

    //sendToCar隐私条款同意后
    open fun onSendToCarTCAccepted(sourceOfS2C: Int) {
    }

    open fun onChargingStationS2C(chargingStation: ChargingStationBean) {
    }

    open fun onChargingStationDetailS2C(chargingStationDetail: ChargingStationDetailBean) {
    }

    /*----------------------------------sensor--------------------------------------*/
    override fun onMyLocationClick() {
        super.onMyLocationClick()
    }

    override fun onVehicleLocationClick() {
        locationViewModel.onVehicleLocationClick()
    }

    private fun setupSensorManager() {
        // Runs from onViewCreated, after the fragment is attached. Either sensor field stays null
        // if the device has no sensor of that type.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mMagneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    private var noVehicleLocationPopup: NormalPopup? = null
    private fun onNoVehicleLocation() {
        // Any popup already on screen is dismissed before a new one is built, so at most one is
        // shown.
        noVehicleLocationPopup?.dismiss()
        noVehicleLocationPopup = NormalPopup()
                .setShowTitle(true)
                .setTitle(getString(StringResourceIds7.switch_on_vehicle_location_title))
                .setDescription(getString(StringResourceIds7.switch_on_vehicle_location_description))
                .setShowCancelBtn(false)
                .setConfirmBtn(getString(StringResourceIds7.already_known))
                .setShowBlur(false)
        noVehicleLocationPopup?.show(childFragmentManager, "noVehicleLocationPopup")
    }

    /**
     * These hold the latest readings from each sensor and stay all zeros until that sensor
     * delivers its first event.
     */
    private var mAccelerometerValues = FloatArray(3)
    private var mMagneticValues = FloatArray(3)
    private var sensorManager: SensorManager? = null
    private var mAccelerometerSensor: Sensor? = null
    private var mMagneticSensor: Sensor? = null
    /**
     * Holds the last heading reported to onMobileDirectionChanged, in degrees, starting at 0.
     */
    private var degress = 0f

    private fun calculateOrientation() {
        var values = FloatArray(3)
        val R = FloatArray(9)

        //根据加速度传感器数据跟地磁传感器数据计算R
        SensorManager.getRotationMatrix(R, null, mAccelerometerValues, mMagneticValues)
        //通过R计算方向values[]
        SensorManager.getOrientation(R, values)
        // getOrientation gives azimuth in radians from -π to π, so the degree value falls between
        // -180 and 180, and % 360 leaves it unchanged. For example, 1.5708 rad becomes 90°. With
        // degress at 89.5 the 0.5° change is not reported, while 91.2 is reported and stored. A
        // jump from 179 to -179 counts as a 358° change.
        values[0] = Math.toDegrees(values[0].toDouble()).toFloat()
        if (abs((values[0] % 360) - degress) > 1) {
            degress = values[0] % 360
            onMobileDirectionChanged(degress)
        }
    }

    open fun onMobileDirectionChanged(direction: Float) {}

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        //重写onSensorChanged，实时接收传感器的数据
        override fun onSensorChanged(event: SensorEvent) {
            // Each event replaces only its own sensor's array, and the orientation is then
            // recomputed with the other sensor's last stored values.
            val sensor = event.sensor
            //判断传感器的类型
            if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
                //若是加速度传感器，则给mAccelerometerValues赋值
                mAccelerometerValues = event.values
            }
            if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                //若是地磁传感器，则给mMagneticValues赋值
                mMagneticValues = event.values
            }
            calculateOrientation()
        }

        // Accuracy changes are ignored.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    //设置SensorDelay
    private fun startSensorRequest() {
        // Both sensors share one listener at the normal delay rate.
        sensorManager?.registerListener(sensorListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager?.registerListener(sensorListener, mMagneticSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun stopSensorRequest() {
        // Unregistering by listener alone removes it from both sensors.
        sensorManager?.unregisterListener(sensorListener)
    }

    private var tcDialog: ConnectedTCDialogFragment? = null

    private fun showTCDialog(groups: List<LatestDocumentWithFeatureName>, onAccept: () -> Unit = {}, onCancel: () -> Unit = {}) {
        // Any earlier dialog is dismissed and replaced, so only one terms dialog is kept.
        tcDialog?.dismiss()
        tcDialog = ConnectedTCDialogFragment()
        // The groups are copied into an ArrayList and passed under the key "groups".
        tcDialog?.arguments = bundleOf("groups" to ArrayList(groups))
        // Both callbacks run only while this fragment is visible, so a result that arrives after
        // it is hidden is dropped.
        tcDialog?.onAcceptSuccess = {
            if (isVisible) {
                onAccept.invoke()
            }
        }
        tcDialog?.onCancel = {
            if (isVisible) {
                onCancel.invoke()
            }
        }
        tcDialog?.show(childFragmentManager, "tcDialog")
    }
}
