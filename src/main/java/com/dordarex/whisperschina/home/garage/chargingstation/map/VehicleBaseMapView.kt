/*
 * Hosts a Tencent map inside a ConstraintLayout, draws clustered vehicle markers and a
 * phone-location marker on it, and forwards marker clicks and finished camera moves to a
 * VehicleMapListener. The MapView is built only once the view is attached, because attaching calls
 * updateUI, which creates the map, and so do the data setters (updateVehicles, setPersonLocation,
 * setMapInitialPosition). Data set earlier is kept in fields and drawn when the map is created.
 * The enclosing fragment's lifecycle events are forwarded to the MapView, and detaching tears the
 * map down so the next attach builds a fresh one. Gesture callbacks set a flag that the next
 * finished camera change reports and then clears.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.dordarex.whisperschina.common.map.MapAPI
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutVehicleBaseMapViewBinding
import com.dordarex.whisperschina.extensions.parseToTencentLatLng
import com.dordarex.whisperschina.extensions.whisperLatLng
import com.dordarex.whisperschina.home.garage.location.LSCVehicle
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.RotateAnimation
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer
import java.util.Objects
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import timber.log.Timber

open class VehicleBaseMapView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent,
	TencentMapGestureListener {

	/**
	 * Inflated with attachToParent true, so the layout's views become children of this view;
	 * mapViewContainer is where the MapView is inserted.
	 */
	private val binding: LayoutVehicleBaseMapViewBinding =
		LayoutVehicleBaseMapViewBinding.inflate(
			LayoutInflater.from(context), this, true
		)

	/**
	 * Set only by onMapCameraChangeFinished, so getMetersPerPixel returns null until the first
	 * camera move has finished.
	 */
	private var mapCenterPosition: CameraPosition? = null
	/**
	 * Once set, later setMapInitialPosition calls are ignored; only backToPreviousPosition
	 * overwrites it.
	 */
	private var initialPosition: LatLng? = null
	var myLocation: TencentLocation? = null
	var mapBaseListener: VehicleMapListener? = null
	var vehicles: List<LSCVehicle> = emptyList()
	/**
	 * Set to true by onDown and onUp, and to false by onSingleTap and after every finished camera
	 * change, so programmatic moves report false.
	 */
	private var changeCameraByGesture = false

	var tencentMap: TencentMap? = null

	var selectedVin: String? = null

	var mapView: MapView? = null

	var clusterManager: ClusterManager<MarkerClusterItem>? = null
	/**
	 * Keyed by VIN; only vehicles with a non-null VIN are stored here, and only stored markers are
	 * re-iconed or removed later.
	 */
	var vehicleMarks: MutableMap<String, Marker> = mutableMapOf()
	/**
	 * Z-index values, 1 and 0 by default; setVehicleTop and setMobileLocationTop swap them, and a
	 * selected vehicle uses 2 so it stays above both.
	 */
	private var vehicleIndex = 1
	private var mobileIndex = 0
	private var myLocationMarker: Marker? = null
	private var myDirection = 0f
	private var animation: RotateAnimation? = null

	/**
	 * Resolved from the enclosing fragment's Koin scope; findFragment throws outside a fragment,
	 * so first access must happen while attached, which createMapView ensures through updateUI.
	 */
	private val mapAPI: MapAPI by lazy { findFragment<Fragment>().getKoinScope().get() }

	private var observedLifecycle: androidx.lifecycle.Lifecycle? = null

	/**
	 * Mirrors the fragment lifecycle onto the MapView; ON_CREATE and ON_ANY are ignored.
	 */
	private val lifecycleObserver = androidx.lifecycle.LifecycleEventObserver { _, event ->
		when (event) {
			androidx.lifecycle.Lifecycle.Event.ON_START -> onStart()
			androidx.lifecycle.Lifecycle.Event.ON_RESUME -> onResume()
			androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> onPause()
			androidx.lifecycle.Lifecycle.Event.ON_STOP -> onStop()
			androidx.lifecycle.Lifecycle.Event.ON_DESTROY -> onDestroy()
			else -> Unit
		}
	}

	/**
	 * The null check makes this run once per MapView. The map is added at index 0, below the
	 * container's other children. The cluster manager is created before the listeners because the
	 * camera listener calls cluster(). The markers are then built from whatever vehicles and
	 * myLocation were set before the map existed.
	 */
	open fun createMapView() {
		if (mapView == null) {
			val mapOptions = TencentMapOptions().apply {
				setCustomAssetsPath("styleMapView/")
			}
			val mapView = MapView(context, mapOptions)
			tencentMap = mapView.getMap()
			binding.mapViewContainer.addView(mapView, 0, ViewGroup.LayoutParams(-1, -1))
			this@VehicleBaseMapView.mapView = mapView

			tencentMap?.setForeignLanguage(mapAPI.mapLanguage())
			tencentMap?.setMapStyle(1)
			tencentMap?.uiSettings?.apply {
				val logoScale = 0.7f
				this.setLogoScale(logoScale)
				isScaleViewEnabled = true
			}
			tencentMap?.let { createClusterManager(it) }
			setMapListener()
			setMarkerClickListener()
			createVehicleMarker()
			updateMyLocation()

			setLogoPosition(ScreenUtils.dp2px(context, 12f), ScreenUtils.dp2px(context, 76f))
			binding.mapViewContainer.showUi()
		}
	}

	/**
	 * A min cluster size of 1 lets even a single item be rendered by the cluster renderer, and the
	 * buckets group cluster counts for labelling.
	 */
	private fun createClusterManager(tencentMap: TencentMap) {
		clusterManager = ClusterManager(context, tencentMap)
		val clusterAlgorithm = NonHierarchicalDistanceBasedAlgorithm<MarkerClusterItem>(context)
		clusterAlgorithm.setMaxDistanceAtZoom(60)
		clusterManager?.setAlgorithm(clusterAlgorithm)
		val clusterRender: DefaultClusterRenderer<MarkerClusterItem> =
			CustomIconClusterRenderer(Objects.requireNonNull(context), tencentMap, clusterManager!!)
		clusterRender.setMinClusterSize(1)
		clusterRender.setBuckets(intArrayOf(5, 10, 20, 50))
		clusterManager?.setRenderer(clusterRender)
	}

	/**
	 * 获取地图的缩放级别
	 */
	fun getZoom(): Float? = tencentMap?.cameraPosition?.zoom

	/**
	 * 获取表示一个像素单位里面的米
	 */
	fun getMetersPerPixel(): Double? {
		// The elvis `return null` exits early when no camera position has been recorded yet.
		return tencentMap?.projection?.metersPerPixel(mapCenterPosition?.target?.latitude ?: return null)
	}

	fun showCenterMarker() {
		binding.ivCenter.showUi()
	}

	fun hideCenterMarker() {
		binding.ivCenter.hideUi()
	}

	open fun onVehicleMarkerClicked(vehicle: LSCVehicle) {
		mapBaseListener?.onVehicleMarkerClicked(vehicle)
	}

	open fun onMobileLocationMarkerClicked() {
		mapBaseListener?.onMobileMarkerClicked()
	}

	/**
	 * Returning false leaves the SDK's default handling for markers without a vehicle or mobile
	 * tag; subclasses override this to claim them.
	 */
	open fun onMarkerClicked(marker: Marker): Boolean {
		return false
	}

	private fun setMobileIndex() {
		myLocationMarker?.zIndex = mobileIndex.toFloat()
	}

	private fun setVehicleIndex() {
		vehicleMarks.forEach {
			it.value.zIndex = vehicleIndex.toFloat()
		}
	}

	/**
	 * Both setters update the index fields, which new markers read, and then reapply them to the
	 * existing markers.
	 */
	fun setMobileLocationTop() {
		vehicleIndex = 0
		mobileIndex = 1
		setVehicleIndex()
		setMobileIndex()
	}

	fun setVehicleTop() {
		vehicleIndex = 1
		mobileIndex = 0
		setVehicleIndex()
		setMobileIndex()
	}

	open fun setMarkerClickListener() {
		tencentMap?.setOnMarkerClickListener {
			// Vehicle and mobile clicks are always consumed (true), even when the tag's value is
			// not an LSCVehicle and no callback runs.
			when ((it.options.tag as? MarkerTag)?.type) {
				MarkerType.VehicleTag -> {
					(((it.options.tag as? MarkerTag)?.value as? LSCVehicle))?.let(::onVehicleMarkerClicked)
					true
				}
				MarkerType.MobileTag -> {
					onMobileLocationMarkerClicked()
					true
				}
				else -> onMarkerClicked(it)
			}
		}
	}

	open fun setMapListener() {
		tencentMap?.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
			override fun onCameraChange(cameraPosition: CameraPosition?) {
			}

			// Notifies with the gesture flag first, then re-clusters for the new zoom, then resets
			// the flag so the next programmatic move reports false.
			override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
				onMapCameraChangeFinished(cameraPosition, changeCameraByGesture)
				if (clusterManager != null) {
					clusterManager?.cluster()
				}
				changeCameraByGesture = false
			}
		})
		tencentMap?.addTencentMapGestureListener(this)
	}

	/**
	 * The array passes bottom before left, so it is the reverse of this method's parameter order.
	 */
	fun setLogoPosition(left: Int, bottom: Int) {
		tencentMap?.uiSettings?.apply {
			this.setLogoPosition(
				0, intArrayOf(bottom, left)
			)
		}
	}

	// 刷新车辆数据
	fun updateVehicles(vehicles: List<LSCVehicle>) {
		this.vehicles = vehicles
		updateUI()
		createVehicleMarker()
	}

	/**
	 * Defaults to zoom 14, while the other positioning methods default to DefaultZoom (13).
	 */
	fun moveToCenterWithZoom(position: LatLng, zoomLevel: Float = 14f, animate: Boolean = false) {
		val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
			position.parseToTencentLatLng(), zoomLevel
		)

		if (animate) {
			tencentMap?.animateCamera(cameraUpdate)
		} else {
			tencentMap?.moveCamera(cameraUpdate)
		}
	}

	/**
	 * Unlike setMapInitialPosition, this always overwrites initialPosition and centers the camera
	 * on targetPosition rather than on initialPosition.
	 */
	fun backToPreviousPosition(
		initialPosition: LatLng, targetPosition: LatLng, zoomLevel: Float = DefaultZoom
	) {
		if (!isAttachedToWindow) return
		this.initialPosition = initialPosition
		updateUI()
		val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
			targetPosition.parseToTencentLatLng(),
			zoomLevel
		)
		tencentMap?.moveCamera(cameraUpdate)
	}

	/**
	 * Returns early only when both the new and the current VIN are null; otherwise every tracked
	 * marker is re-iconed, even if the VIN is unchanged.
	 */
	open fun setSelectVehicle(vin: String?) {
		if (vin == null && selectedVin == null) return
		selectedVin = vin
		updateVehicleSelected()
	}

	/**
	 * isInEditMode skips findFragment in the layout preview, where there is no fragment.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (isInEditMode) return
		observedLifecycle = findFragment<Fragment>().lifecycle.also { it.addObserver(lifecycleObserver) }
		updateUI()
	}

	/**
	 * Clearing mapView lets a later updateUI build a new map. Markers are only dropped from
	 * tracking, while vehicles and myLocation are kept for the rebuild.
	 */
	open fun onDestroy() {
		mapView?.onDestroy()
		mapView?.let {
			binding.mapViewContainer.removeView(mapView)
		}
		tencentMap?.removeTencentMapGestureListener(this)
		mapView = null
		myLocationMarker = null
		vehicleMarks.clear()
	}

	/**
	 * The observer is removed before onDestroy, so a later fragment ON_DESTROY does not tear the
	 * map down a second time.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		observedLifecycle?.removeObserver(lifecycleObserver)
		observedLifecycle = null
		onDestroy()
	}

	fun onPause() {
		mapView?.onPause()
	}

	fun onRestart() {
		mapView?.onRestart()
	}

	fun onResume() {
		mapView?.onResume()
	}

	fun onStart() {
		mapView?.onStart()
		mapView?.setOnTop(true)
		mapView?.showUi()
	}

	/**
	 * INVISIBLE keeps the MapView's layout space, while onStart shows it again.
	 */
	fun onStop() {
		mapView?.onStop()
		mapView?.setOnTop(false)
		mapView?.hideUi(View.INVISIBLE)
	}

	fun setMapInitialPosition(position: LatLng, zoomLevel: Float = DefaultZoom) {
		if (!isAttachedToWindow) return
		if (initialPosition != null) return
		initialPosition = position
		updateUI()
		val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
			position.parseToTencentLatLng(), zoomLevel
		)
		tencentMap?.moveCamera(cameraUpdate)
	}

	/**
	 * Skips vehicles without a location. The marker whose VIN equals selectedVin gets the selected
	 * style; all others get vehicleIndex as their z-index.
	 */
	private fun createVehicleMarker() {
		vehicleMarks.forEach { (_, u) ->
			u.remove()
		}
		vehicleMarks.clear()
		vehicles.forEach { vehicle ->
			vehicle.location?.let {
				MarkerOptions(it.parseToTencentLatLng()).apply {
					if (vehicle.vin == selectedVin) {
						this.vehicleSelected(context)
					} else {
						this.vehicle(context)
					}
					tag(MarkerTag(MarkerType.VehicleTag, vehicle))
					tencentMap?.addMarker(this)?.let {
						it.setZIndex(vehicleIndex.toFloat())
						vehicle.vin?.let { vin ->
							vehicleMarks[vin] = it
						}
					}
				}
			}
		}
	}

	// 手机位置
	fun setPersonLocation(location: TencentLocation) {
		myLocation = location
		myDirection = location.direction.toFloat()
		updateUI()
		updateMyLocation()
	}

	/**
	 * The marker is created once on the first known location and only moved afterwards; if the map
	 * is not created yet, creation waits until createMapView calls this.
	 */
	private fun updateMyLocation() {
		myLocation?.let {
			if (myLocationMarker == null) {
				myLocationMarker = tencentMap?.let { map ->
					val options = MarkerOptions(
						com.tencent.tencentmap.mapsdk.maps.model.LatLng(
							it.latitude, it.longitude
						)
					)
					map.addMarker(options.mobile(context).tag(MarkerTag(MarkerType.MobileTag)))
						?.also { marker ->
							marker.setZIndex(mobileIndex.toFloat())
						}
				}
			}
			myLocationMarker?.setPosition(LatLng(it.latitude, it.longitude).parseToTencentLatLng())
		}
	}

	private fun updateUI() {
		if (!isAttachedToWindow) return
		createMapView()
	}

	/**
	 * The selected marker is placed at z-index 2, above both index levels; the two icons use
	 * slightly different vertical anchors.
	 */
	private fun updateVehicleSelected() {
		vehicleMarks.forEach {
			val vin = it.key
			val marker = it.value
			if (vin == selectedVin) {
				marker.setIcon(BitmapDescriptorFactory.fromView(VehicleSelectAnchorView(Objects.requireNonNull(context), null)))
				marker.setAnchor(0.5f, 0.77f)
				marker.setZIndex(2f)
			} else {
				val icon = BitmapDescriptorFactory.fromView(VehicleAnchorView(Objects.requireNonNull(context), null))
				marker.setZIndex(vehicleIndex.toFloat())
				marker.setIcon(icon)
				marker.setAnchor(0.5f, 0.75f)
			}
		}
	}

	/**
	 * With two or more located vehicles, the camera fits their bounds with padding passed in left,
	 * right, top, bottom order. With one, it animates to it at zoom 14. With none, nothing
	 * happens.
	 */
	open fun showAllVehicles(pt: Int = 0, pb: Int = 0, pl: Int = 0, pr: Int = 0) {
		val vehicleLatLngList = vehicles.mapNotNull {
			it.location?.parseToTencentLatLng()
		}
		if (vehicleLatLngList.size > 1) {
			tencentMap?.animateCamera(
				CameraUpdateFactory.newLatLngBoundsRect(
					LatLngBounds.Builder().include(vehicleLatLngList).build(), pl, pr, pt, pb
				)
			)
		} else {
			vehicleLatLngList.firstOrNull()
				?.whisperLatLng()
				?.let { moveToCenterWithZoom(it, animate = true) }
		}
	}
	/**
	 * Any touch-down or touch-up marks the next finished camera change as user-driven.
	 */
	override fun onDown(x: Float, y: Float): Boolean {
		changeCameraByGesture = true
		Timber.i("MapViewChange onDown")
		return false
	}

	override fun onUp(x: Float, y: Float): Boolean {
		changeCameraByGesture = true
		Timber.i("MapViewChange onUp")
		return false
	}

	override fun onSingleTap(x: Float, y: Float): Boolean {
		changeCameraByGesture = false
		Timber.i("MapViewChange onSingleTap")
		return false
	}

	override fun onDoubleTap(x: Float, y: Float): Boolean {
		Timber.i("MapViewChange onDoubleTap")
		return false
	}

	override fun onLongPress(x: Float, y: Float): Boolean {
		Timber.i("MapViewChange onLongPress")
		return false
	}

	override fun onFling(velocityX: Float, velocityY: Float): Boolean {
		Timber.i("MapViewChange onFling")
		return false
	}

	override fun onScroll(distanceX: Float, distanceY: Float): Boolean {
		Timber.i("MapViewChange onScroll")
		return false
	}

	override fun onMapStable() {
		Timber.i("MapViewChange onMapStable")
	}

	/**
	 * A null position is ignored entirely, so neither mapCenterPosition nor the listener is
	 * updated.
	 */
	open fun onMapCameraChangeFinished(cameraPosition: CameraPosition?, changeByGesture: Boolean) {
		if (cameraPosition == null) return
		mapCenterPosition = cameraPosition
		mapBaseListener?.onCameraChangeFinished(cameraPosition, changeByGesture)
	}

	interface VehicleMapListener {
		fun onVehicleMarkerClicked(vehicle: LSCVehicle)

		fun onMobileMarkerClicked()

		fun onCameraChangeFinished(cameraPosition: CameraPosition, changeByGesture: Boolean)
	}

	fun updateMobileDirection(direction: Float) {
		animateToRotateMyLocation(direction)
	}

	/**
	 * Rotates the phone marker the short way round. Kotlin's % keeps the sign. Example: start 350,
	 * end 10 gives a difference of -340, which is ≤ -180, so the target becomes 370 and the marker
	 * turns 20° forward. Start 10, end 350 gives 340, so the target becomes -10. The one animation
	 * object is reused, its listener is replaced on each call, and on end the rotation is set to
	 * the raw endAngle.
	 */
	private fun animateToRotateMyLocation(endAngle: Float) {
		// 创建一个动画对象并启动
		if (animation == null) {
			animation = RotateAnimation(0f, 0f, 0.5f, 0.5f, 0f).apply {
				duration = 200
				interpolator = DecelerateInterpolator()
			}
		}

		// 计算起始角度和结束角度之间的差值，并且保证动画方向正确
		val startAngle = myLocationMarker?.rotation?.takeIf { !it.isNaN() } ?: 0f
		val normalizedStartAngle = startAngle % 360
		val normalizedEndAngle = endAngle % 360
		val angleDifference = normalizedEndAngle - normalizedStartAngle

		// 选择最短路径
		val correctedEndAngle = when {
			angleDifference >= 180 -> normalizedEndAngle - 360
			angleDifference <= -180 -> normalizedEndAngle + 360
			else -> normalizedEndAngle
		}

		animation?.apply {
			mFromDegree = normalizedStartAngle
			mToDegree = correctedEndAngle

			setAnimationListener(object : AnimationListener {
				override fun onAnimationStart() {
					// 在动画开始时更新标记的旋转状态
					myLocationMarker?.rotation = (myLocationMarker?.rotation ?: 0f) % 360
				}

				override fun onAnimationEnd() {
					// 在动画结束时同步标记的旋转状态
					myLocationMarker?.rotation = endAngle
				}
			})
		}

		myLocationMarker?.setAnimation(animation)
		myLocationMarker?.startAnimation()
	}

	/**
	 * DefaultZoom is the default for setMapInitialPosition and backToPreviousPosition.
	 */
	companion object {
		const val DefaultZoom = 13f
		const val PinSelectedZoom = 14f
		const val PinChargeStationZoom = 16f

		const val IndexDefault = 0
		const val IndexLevel1 = 1
		const val IndexLevel2 = 2
		const val IndexLevel3 = 3
	}
}
