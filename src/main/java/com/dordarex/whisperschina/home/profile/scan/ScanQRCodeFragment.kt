/*
 * Runs a camera barcode-scanning screen. A CameraScan sends preview frames to a barcode analyzer,
 * and results return through onScanResultCallback, which marks the detected codes on the
 * viewfinder and passes the chosen code's text to handleScanContent. Depending on scanType, that
 * text either goes straight back to the calling screen as a fragment result or goes to the view
 * model, whose UiAction replies arrive in handleUiAction and lead to login, navigation, dialogs or
 * a business-conflict query. pauseScan and resumeScan switch the scan-bar animation, the countdown
 * timer, the camera and scan enabling together, driven by onPause and onResume, and resumeScan
 * does nothing while any of the four dialogs is showing.
 */
package com.dordarex.whisperschina.home.profile.scan

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.openMessageLink
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.google.mlkit.vision.barcode.common.Barcode
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentProfileScanMultiQrBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.model.bean.ScanQRResultType
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.CameraScan
import unnamed.ColorRes
import unnamed.PointMapper
import unnamed.PreviewCameraScan
import unnamed.ImageAnalyzer
import unnamed.ScanResult
import unnamed.StringResourceIds7
import unnamed.ViewIds

class ScanQRCodeFragment :
	BaseSecondFragment<FragmentProfileScanMultiQrBinding>(FragmentProfileScanMultiQrBinding::inflate),
	CameraScan.ResultCallback {
	
	/**
	 * Actions from this view model are collected in subscribeUiActions and dispatched in
	 * handleUiAction.
	 */
	private val scanQRCodeViewModel: ScanQRCodeViewModel by viewModel()
	
	/**
	 * Created in initUI from the layout's preview view and released in onDestroyView; it is null
	 * before onViewCreated, so every use goes through a safe call.
	 */
	private var mCameraScan: CameraScan? = null
	/**
	 * Scan-bar animation, paused and resumed together with the camera in pauseScan and resumeScan.
	 */
	private var animatorSet: AnimatorSet? = null
	/**
	 * Each dialog field keeps the last instance shown, so it can be dismissed before a new one
	 * replaces it and isDialogShowing can check it.
	 */
	private var scanTimeOutDialog: CommonActiveDialog? = null
	private var scanTextDialog: CommonActiveDialog? = null
	private var browserTipDialog: CommonActiveDialog? = null
	private var scanLoginFailDialog: CommonActiveDialog? = null
	/**
	 * Countdown that replaces the status text with a no-result message when it finishes; cancelled
	 * in pauseScan and restarted in resumeScan.
	 */
	private var timer: CountDownTimer? = null
	/**
	 * Read from the "scanType" argument in onCreate; it selects the branch in handleScanContent
	 * and whether the manual input button is shown.
	 */
	private var scanType = "scan_default"
	
	private fun createAnalyzer(): ImageAnalyzer {
		// Accepts every barcode format, so results are not limited to QR codes.
		return BarcodeScanningAnalyzer(Barcode.FORMAT_ALL_FORMATS)
	}
	
	private fun createCameraScan(previewView: PreviewView): CameraScan {
		return PreviewCameraScan(this, previewView)
	}
	
	
	private fun ftuLogin(content: String) {
		activity?.setLoading()
		var userCode: String? = Uri.parse(content).getQueryParameter("user_code")
		if (userCode == null) {
			userCode = content
		}
		scanQRCodeViewModel.ftuLogin(userCode)
	}
	
	
	private fun handleQRCodeResult(type: ScanQRResultType?, content: String) {
		// The checks below run in order and the first matching type wins; a null type returns
		// without resuming the scan that handleScanContent paused.
		if (type == null) return
		
		if (type.isFTU()) {
			ftuLogin(content)
		} else if (type.isInnerLink()) {
			// Leaves the scan screen first so the web page replaces it instead of opening on top
			// of it.
			findNavController().navigateUp()
			with(NavControllerExtension) {
				findNavController().navigateSafe(ViewIds.whispersWebFragment, bundleOf("url" to content))
			}
		} else if (type.isOuterLink()) {
			showBrowserTipDialog(content)
		} else if (type.isText()) {
			showResultTextDialog(content)
		} else if (type.isRoute()) {
			findNavController().navigateUp()
			val bean = content.toNavigationBean()
			activity?.openMessageLink(bean)
		} else if (type.isWallBox()) {
			//墙插扫码 将二维码内容给输入弹框
			pauseScan(false)
			// Returns the raw text under keyFromScan with the inputResult key to the screen that
			// opened the scanner, then pops this one.
			setFragmentResult(keyFromScan, bundleOf(inputResult to content))
			findNavController().popBackStack()
		} else if (type.isLMM()) {
			//LMM 二维码 冲突返回 先进行冲突接口请求
			queryLMMBusinessConflict(content)
		}
	}
	
	
	/**
	 * Every known mode pauses scanning first, so no second result arrives while this one is
	 * handled. The three non-debug modes send the text to the view model with the loading state
	 * on; the debug mode skips the lookup and returns the text to the caller. Any other scanType
	 * value matches no branch and changes nothing.
	 */
	fun handleScanContent(content: String) {
		Timber.i("content ${content} $scanType")
		when (scanType) {
			"scan_wall_box" -> {
				pauseScan(false)
				this.activity?.setLoading()
				scanQRCodeViewModel.scanQRCode(content)
			}
			"scan_default" -> {
				pauseScan(false)
				this.activity?.setLoading()
				scanQRCodeViewModel.scanQRCode(content)
			}
			"input_wall_box" -> {
				pauseScan(false)
				this.activity?.setLoading()
				scanQRCodeViewModel.scanQRCode(content)
			}
			"scan_type_debug" -> {
				pauseScan(false)
				
				setFragmentResult(keyFromScan, bundleOf(inputResult to content))
				findNavController().popBackStack()
			}
		}
	}

	/**
	 * Shared by QR lookup failures and LMM failures: shows the message and leaves the screen.
	 */
	private fun handleScanFail(message: String) {
		showToast(context, message)
		findNavController().navigateUp()
	}
	
	private fun initCameraScan(cameraScan: CameraScan?) {
		// Smoothing is turned on and this fragment is registered to receive results in
		// onScanResultCallback.
		cameraScan?.setAnalyzer(createAnalyzer())?.setSmoothing(true)
			?.setResultCallback(this)
	}
	
	/**
	 * The value is in milliseconds: the default 10 * 1000 gives a 10,000 ms countdown that ticks
	 * every 1,000 ms. This only builds the timer; resumeScan starts it.
	 */
	private fun initTimer(timeSeconds: Long = 10 * 1000L) {
		// Cancels any previous countdown so two cannot run at the same time.
		timer?.cancel()
		timer = object : CountDownTimer(timeSeconds, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				Timber.i("onTick $millisUntilFinished")
				
			}
			
			override fun onFinish() {
				Timber.i("onTick onFinish")
				setScanMsg(getString(StringResourceIds7.scan_no_things_get))
			}
		}
	}
	
	private fun initUI() {
		val previewView = binding.previewView
		
		// The camera is created, configured and started in that order; startCamera requests camera
		// permission before starting.
		mCameraScan = this.createCameraScan(previewView)
		initCameraScan(mCameraScan)
		startCamera()
	}
	
	private fun initView() {
		binding.toolbar.setNavigationOnClickListener {
			onBackClick(it)
		}
		
		// Ends an earlier animation before a new set replaces the field.
		this.animatorSet?.end()
		val scanBar: AppCompatImageView = binding.ivScanBar
		// The bar moves down by half the screen height on each 2.5 s cycle, e.g. from 0 to 1,200
		// px on a 2,400 px screen. The three alpha values keep it fully opaque for the first half
		// and fade it to 0.2 over the second half.
		val animatorY = ObjectAnimator.ofFloat(
			scanBar,
			"translationY",
			0f,
			ScreenUtils.getScreenH(context).toFloat() / 2
		)
		val animatorAlpha = ObjectAnimator.ofFloat(scanBar, "alpha", 1.0f, 1.0f, 0.2f)
		animatorY.repeatMode = ObjectAnimator.RESTART
		animatorY.duration = 2500
		animatorY.interpolator = LinearInterpolator()
		animatorY.repeatCount = Animation.INFINITE
		
		animatorAlpha.repeatMode = ObjectAnimator.RESTART
		animatorAlpha.duration = 2500
		animatorAlpha.interpolator = LinearInterpolator()
		animatorAlpha.repeatCount = Animation.INFINITE
		//设置动画集合
		animatorSet = AnimatorSet().apply {
			playTogether(animatorY, animatorAlpha)
		}
		
		this.animatorSet?.start()
		
		//是否为墙插
		val btnInput = binding.zxingInput
		// Only wall box scanning shows the manual input button; the tip icon is shown in both
		// branches.
		if (scanType == "scan_wall_box") {
			btnInput.showUi()
			binding.ivTip.showUi()
			btnInput.setOnClickListener {
				onInputConfirmClick(it)
			}
		} else {
			binding.ivTip.showUi()
			btnInput.hideUi()
		}
		binding.ivTip.setOnClickListener { onTipClick(it) }
		
		setScanMsg(WhispersScanType.getTipContent(requireContext(), scanType))
	}
	
	
	private fun isDialogShowing(): Boolean {
		// A dialog counts only while it is visible and not being removed, so a dialog that is
		// being dismissed does not block resumeScan.
		if (scanTimeOutDialog?.isVisible == true && scanTimeOutDialog?.isRemoving == false) {
			return true
		}
		if (browserTipDialog?.isVisible == true && browserTipDialog?.isRemoving == false) {
			return true
		}
		if (scanTextDialog?.isVisible == true && scanTextDialog?.isRemoving == false) {
			return true
		}
		if (scanLoginFailDialog?.isVisible == true && scanLoginFailDialog?.isRemoving == false) {
			return true
		}
		return false
	}
	
	/**
	 * With fromSystem true (a lifecycle pause or several codes found), the current status text
	 * stays. With false, it is reset to the mode's tip. Scanning is disabled as well as the camera
	 * stopped, and resumeScan turns both back on.
	 */
	private fun pauseScan(fromSystem: Boolean = true) {
		animatorSet?.pause()
		timer?.cancel()
		if (!fromSystem) {
			setScanMsg(WhispersScanType.getTipContent(requireContext(), scanType))
		}
		binding.zxingStatusView.hideUi()
		binding.ivScanBar.hideUi()
		mCameraScan?.stop()
		mCameraScan?.setScanEnabled(false)
		
	}
	
	/**
	 * 查询LMM扫码二维码返回的数据
	 */
	private fun queryLMMBusinessConflict(content: String) {
		// Requires a vin parameter; gcid_hash is optional and may be passed as null. Without a vin
		// the content is dropped and scanning resumes.
		val uri = Uri.parse(content)
		val vin = uri.getQueryParameter("vin")
		val gcid = uri.getQueryParameter("gcid_hash")
		if (vin != null) {
			this.activity?.setLoading()
			scanQRCodeViewModel.queryBusinessConflict(vin, gcid)
		} else {
			resumeScan()
		}
	}
	
	private fun resumeScan() {
		// Skipped while a dialog is open; each dialog's buttons call this again after dismissing.
		// The countdown restarts from its full length on each call.
		if (isDialogShowing()) return
		animatorSet?.resume()
		timer?.start()
		binding.ivScanBar.showUi()
		binding.zxingStatusView.showUi()
		mCameraScan?.start()
		setScanViewReady()
	}
	
	private fun scan() {
		initUI()
		initTimer()
	}
	
	fun setScanMsg(msg: String) {
		binding.zxingStatusView.text = msg
	}
	
	private fun setScanViewReady() {
		mCameraScan?.setScanEnabled(true)
		binding.viewfinderView.showScanner()
		// Clears the still frame that onScanResultCallback laid over the live preview.
		binding.ivResult.setImageResource(ColorRes.transparency)
		
	}
	
	private fun showBrowserTipDialog(url: String) {
		// Any visible instance is dismissed before a new one replaces it, and the dialog cannot be
		// cancelled, so the user must choose a button.
		if (browserTipDialog?.isVisible == true) {
			browserTipDialog?.dismiss()
		}
		browserTipDialog = CommonActiveDialog.create()
		browserTipDialog?.show(childFragmentManager, "browserTipDialog")
		browserTipDialog?.isCancelable = false
		browserTipDialog?.setContent(
			getString(StringResourceIds7.scan_out_link_title),
			getString(StringResourceIds7.scan_out_link_desc),
			getString(StringResourceIds7.scan_browser_visit),
			getString(StringResourceIds7.cancel)
		)
		browserTipDialog?.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
			override fun onOk() {
				val intent = Intent(Intent.ACTION_VIEW)
				intent.data = Uri.parse(url)
				val component = this@ScanQRCodeFragment.context?.packageManager?.let {
					intent.resolveActivity(it)
				}
				// The browser is opened only when some activity resolves the URL; the scan screen
				// closes either way.
				if (component != null) {
					startActivity(intent)
				}
				//这里需要关闭二维码识别当前页面
				browserTipDialog?.dismiss()
				findNavController().navigateUp()
			}
			
			override fun onCancel() {
				browserTipDialog?.dismiss()
				resumeScan()
			}
		})
	}
	
	private fun showLoginFailDialog() {
		// Same pattern as the browser tip: the restart button resumes scanning, and cancel leaves
		// the screen.
		if (scanLoginFailDialog?.isVisible == true) {
			scanLoginFailDialog?.dismiss()
		}
		scanLoginFailDialog = CommonActiveDialog.create()
		scanLoginFailDialog?.show(childFragmentManager, "scanLoginFailDialog")
		scanLoginFailDialog?.isCancelable = false
		scanLoginFailDialog?.setContent(
			getString(StringResourceIds7.scan_login_fail),
			getString(StringResourceIds7.scan_login_content),
			getString(StringResourceIds7.scan_restart),
			getString(StringResourceIds7.cancel)
		)
		scanLoginFailDialog?.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
			override fun onOk() {
				scanLoginFailDialog?.dismiss()
				resumeScan()
			}
			
			override fun onCancel() {
				scanLoginFailDialog?.dismiss()
				findNavController().navigateUp()
			}
		})
	}
	
	/**
	 * 处理二维码结果类型为文本提示框
	 */
	private fun showResultTextDialog(text: String) {
		// Both buttons dismiss the dialog and resume scanning; the cancel label is empty.
		if (scanTextDialog?.isVisible == true) {
			scanTextDialog?.dismiss()
		}
		scanTextDialog = CommonActiveDialog.create()
		scanTextDialog?.show(childFragmentManager, "scanTextDialog")
		scanTextDialog?.isCancelable = false
		scanTextDialog?.setContent(
			getString(StringResourceIds7.scan_error_text_tip_title),
			getString(StringResourceIds7.scan_error_text_tip_content),
			getString(StringResourceIds7.ok),
			""
		)
		scanTextDialog?.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
			override fun onOk() {
				scanTextDialog?.dismiss()
				resumeScan()
			}
			
			override fun onCancel() {
				scanTextDialog?.dismiss()
				resumeScan()
			}
			
		})
	}
	
	
	private fun showTimeoutDialog() {
		// Same pattern as the text dialog: both buttons dismiss it and resume scanning.
		if (scanTimeOutDialog?.isVisible == true) {
			scanTimeOutDialog?.dismiss()
		}
		scanTimeOutDialog = CommonActiveDialog.create()
		scanTimeOutDialog?.show(childFragmentManager, "switchFailDialog")
		scanTimeOutDialog?.isCancelable = false
		scanTimeOutDialog?.setContent(
			getString(StringResourceIds7.scan_time_out_tip_title),
			getString(StringResourceIds7.scan_time_out_tip_content),
			getString(StringResourceIds7.ok),
			""
		)
		scanTimeOutDialog?.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
			override fun onOk() {
				scanTimeOutDialog?.dismiss()
				resumeScan()
			}
			
			override fun onCancel() {
				scanTimeOutDialog?.dismiss()
				resumeScan()
			}
			
		})
	}
	
	
	private fun startCamera() {
		// The camera is started only inside onGranted, after CAMERA permission is given.
		val permissions: Array<String> = ArrayList<String>().apply {
			add(android.Manifest.permission.CAMERA)
		}.toTypedArray()
		launchPermissions(permissions, object : PermissionCallback {
			override fun onGranted() {
				mCameraScan?.start()
			}
		})
	}
	
	private fun subscribeUiActions() {
		observeUiAction(scanQRCodeViewModel) {
			handleUiAction(it)
		}
	}
	
	
	fun handleUiAction(action: UiAction) {
		// Cleared for every action first, because each reply ends a request that was started with
		// setLoading. FtuLoginSuccess is matched by equality, while the others are matched by
		// type.
		activity?.setLoadingFinished()
		when (action) {
			ScanQRCodeViewModel.ScanQRCodeAction.FtuLoginSuccess -> {
				showToast(context, getString(StringResourceIds7.scan_ftu_login_success))
				findNavController().navigateUp()
			}
			is ScanQRCodeViewModel.ScanQRCodeAction.FtuLoginFail -> {
				showLoginFailDialog()
			}
			is ScanQRCodeViewModel.ScanQRCodeAction.QRCodeSuccess -> {
				handleQRCodeResult(action.type, action.content)
			}
			is ScanQRCodeViewModel.ScanQRCodeAction.QRCodeDail -> {
				handleScanFail(action.msg)
			}
			
			is ScanQRCodeViewModel.ScanQRCodeAction.LMMFail -> {
				handleScanFail(action.msg)
			}
			is ScanQRCodeViewModel.ScanQRCodeAction.LMMSuccess -> {
				// Leaves the scan screen, then passes the result on only when the host is
				// HomeActivity.
				findNavController().navigateUp()
				val activity = this.activity
				if (activity is HomeActivity) {
					activity.handleBusinessConflict(action.bean, action.vin)
				}
			}
		}
	}
	
	
	fun onInputConfirmClick(view: View) {
		//跳转手动输入二维码页面
		pauseScan(false)
		// Sends true under keyInputFromFinger so the calling screen opens manual code entry.
		setFragmentResult(keyInputFromFinger, bundleOf(inputResult to true))
		findNavController().popBackStack()
	}
	
	fun onTipClick(view: View) {
		with(NavControllerExtension) {
			findNavController().navigateSafe(
				ViewIds.scanGuidanceFragment,
				bundleOf("scanType" to "tip_scan")
			)
		}
	}
	
	
	fun onBackClick(view: View) {
		findNavController().popBackStack()
	}
	
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// A missing "scanType" key falls back to "scan_default". With no arguments at all,
			// scanType keeps its default and no view event is recorded. Wall box mode records its
			// own event; every other mode records the garage one.
			scanType = it.getString("scanType", "scan_default")
			if (scanType == "scan_wall_box"){
				CountCommonView("RR wall box","RR wall box:wall box scanning", "").record()
			} else {
				CountCommonView("garage","garage:scanning", "garage").record()
			}
		}
	}
	
	override fun onDestroyView() {
		// The countdown is cancelled and the camera released while the view still exists; the
		// animation is ended after super.
		timer?.cancel()
		timer = null
		mCameraScan?.release()
		super.onDestroyView()
		animatorSet?.end()
	}
	
	override fun onPause() {
		super.onPause()
		// Uses the default fromSystem = true, so the status text is left as it is.
		pauseScan()
	}
	
	override fun onResume() {
		super.onResume()
		// Runs after onViewCreated on first display and after every return to the screen,
		// restarting the camera, timer and animation unless a dialog is open.
		resumeScan()
	}
	
	override fun onScanResultCallback(result: ScanResult) {
		// Scanning is disabled at once so further frames produce no results while this one is
		// shown. The current preview bitmap is frozen into ivResult. Each code's bounding-box
		// centre is mapped from image coordinates to viewfinder coordinates, and codes without a
		// box get no marker.
		mCameraScan?.setScanEnabled(false)
		val barcodeList: List<Barcode> = result.barcodes
		binding.ivResult.setImageBitmap(binding.previewView.bitmap)
		val viewPoints = mutableListOf<Any>()
		val imageWidth = result.imageWidth
		val imageHeight = result.imageHeight
		for (barcode in barcodeList) {
			barcode.boundingBox?.let {
				viewPoints.add(
					PointMapper.toViewPoint(
						it.centerX(),
						it.centerY(),
						imageWidth,
						imageHeight,
						binding.viewfinderView.width,
						binding.viewfinderView.height
					)
				)
			}
		}
		binding.viewfinderView.setOnWhispersItemClickListener(object : WhispersViewfinderView.OnWhispersItemClickListener {
			// Tapping a marker handles the code at that position, which lets the user choose when
			// several codes were found.
			override fun onItemClick(position: Int) {
				val intent = Intent()
				intent.putExtra(CameraScan.RESULT_EXTRA, barcodeList[position].displayValue)
				barcodeList[position].displayValue?.let { handleScanContent(it) }
			}
		})
		binding.viewfinderView.showResultPoints(viewPoints, true)
		//扫码成功
		if (barcodeList.size == 1) {
			val intent = Intent()
			intent.putExtra(CameraScan.RESULT_EXTRA, barcodeList[0].displayValue)
			barcodeList[0].displayValue?.let { handleScanContent(it) }
		} else if (barcodeList.size > 1) {
			pauseScan()
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The view and animation are set up first, then the camera and timer, then the action
		// observer, so any reply finds the bindings ready.
		initView()
		scan()
		subscribeUiActions()
	}
	
	companion object {
		/**
		 * Fragment result keys: keyFromScan carries scanned text, and keyInputFromFinger asks the
		 * caller to open manual entry; both store their value under inputResult.
		 */
		const val keyFromScan = "keyInputScanForResult"
		const val keyInputFromFinger = "keyInputForResult"
		const val inputResult = "inputResult"
	}
	
	
}
