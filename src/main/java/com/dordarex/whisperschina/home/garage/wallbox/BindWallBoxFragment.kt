/*
 * Drives a form where the user types or scans a wall box serial number, names the box, picks an
 * address and submits a bind request. Text edits flow into BindWallBoxViewModel's LiveData fields,
 * whose observers ask that view model to re-evaluate the input, and it answers with UI actions
 * that enable the submit button or report bind success or failure. On success the fragment keeps
 * the serial, asks BindEasyChargeViewModel for its list, and only when that list arrives clears
 * the loading state and shows the success dialog. Scan and address screens report back through
 * fragment result listeners, and HomeViewModel supplies the hotline, dialed only for requests
 * flagged as coming from a click.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.Manifest
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.LetterNumberFilter
import com.dordarex.whisperschina.common.countly.WallBoxEvent
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.databinding.FragmentBindWallBoxBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.extensions.view.setLinkText
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.HomeViewModel.HomePageAction
import com.dordarex.whisperschina.home.garage.wallbox.BindWallBoxViewModel.BallBoxBindAction
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.BindEasyChargeViewModel
import com.dordarex.whisperschina.model.wallbox.WallBoxAddressInfoBean
import com.dordarex.whisperschina.model.wallbox.showError
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BindWallBoxFragment :
    BaseSecondFragment<FragmentBindWallBoxBinding>(FragmentBindWallBoxBinding::inflate) {

    /**
     * Screen identity handed to the analytics layer for this page.
     */
    override fun countlyView(): CountlyView? {
        return CountCommonView("Acme wall box", "Acme wall box:wall box binding", "garage")
    }

    /**
     * Serial from the last BindWallBoxSuccess action, kept so the success dialog, opened later
     * when the easy charge list arrives, can show it; null until a bind succeeds.
     */
    private var serialNumber: String? = null
    private val bindWallBoxViewModel: BindWallBoxViewModel by viewModel()
    /**
     * Obtained from the activity's scope rather than this fragment's, so the same HomeViewModel
     * instance is shared with other fragments of the activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    private val easyChargeViewModel: BindEasyChargeViewModel by viewModel()

    companion object {

        // Fragment result key under which onToChargeClick publishes the bound serial as
        // "inputResult".
        const val keyFromBind: String = "key_from_bind"
        // Argument key for a serial passed in by the caller to prefill the input.
        const val CodeInput: String = "code_input"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields "" rather than null, so argumentCode is never null here, and
            // the analytics event below fires only for a non-empty prefilled code.
            val code = it.getString(CodeInput, "")
            bindWallBoxViewModel.argumentCode = code
            if (bindWallBoxViewModel.argumentCode.isNotEmpty()) {
                CountLyCommonEventBuilder(
                    WallBoxEvent.eventName,
                    WallBoxEvent.eventName,
                    WallBoxEvent.tabName,
                    "Acme wall box:wall box bind",
                    "wall box series automatically entered"
                ).build().record()
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initListener must run before initData, because initData's setText
        // triggers the text listener, which pushes the prefilled code into scanInputCode and
        // updates the counter.
        enableDarkToolbar(binding.toolbar)
        initView()
        initListener()
        initData()

    }

    private fun initData() {
        if (bindWallBoxViewModel.argumentCode.isNotEmpty()) {
            binding.serialNumberInput.setText(bindWallBoxViewModel.argumentCode)
        }
        // This request passes no click flag, while onHelpLinkClick passes true; onHomeUiAction
        // dials only for actions whose fromClick is set.
        homeViewModel.requestHotLine(HotLineType.wallBox)
    }

    private fun initView() {
        binding.apply {
            val connectUs = getString(R.string.wall_box_connect_us)
            val hintLeft = getString(R.string.wall_box_bing_help)
            // The connectUs part of the help text is the link; tapping it requests the hotline so
            // it can be dialed.
            tvBindHelp.setLinkText(hintLeft, connectUs) {
                onHelpLinkClick(it)
            }
            // Initial counters before any text exists; the text listeners in initListener keep
            // them in step afterwards.
            serialNumberCounter.text = getString(R.string.text_counter_pattern, 0, BindWallBoxViewModel.MaxSerialInputLen)
            nameCounter.text = getString(R.string.text_counter_pattern, 0, BindWallBoxViewModel.MaxNameInputLen)
        }
        // Shows any address the view model already holds, for example when the view is rebuilt
        // while the view model survives.
        updateAddress()
    }

    private fun initListener() {
        binding.apply {
            // back click
            toolbar.setNavigationOnClickListener {
                onBackClick(it)
            }
            // scan click
            btnScanInput.setOnClickListener {
                onScanButtonClick(it)
            }
            // submit click
            btnSubmitBind.setOnClickListener {
                onSubmitClick(it)
            }
            // select address click
            tvSelectAddress.setOnClickListener {
                onSelectAddressClick(it)
            }
            // Both observers only call setInputChanged, so every change to serial or name makes
            // the view model re-evaluate and possibly emit BindBtnEnableAction.
            bindWallBoxViewModel.boxName.observe(viewLifecycleOwner) {
                onBoxNameChanged(it)
            }
            bindWallBoxViewModel.scanInputCode.observe(viewLifecycleOwner) {
                onScanInputChanged(it)
            }

            // serial number input
            serialNumberInput.doAfterTextChanged {
                bindWallBoxViewModel.scanInputCode.value = it.toString()
                val length = it?.length ?: 0
                binding.serialNumberCounter.text = getString(R.string.text_counter_pattern, length, BindWallBoxViewModel.MaxSerialInputLen)
                // Restyles on each edit using the current focus, so while the field is focused the
                // incomplete marker stays off.
                setSerialInputStyle(binding.serialNumberInput.hasFocus())
            }

            serialNumberInput.setOnFocusChangeListener { view, b ->
                onSerialFocusChanged(view, b)
            }
            // Filters run in array order: characters pass LetterNumberFilter first, then the
            // length cap truncates anything beyond MaxSerialInputLen, including pasted or scanned
            // text set via setText.
            serialNumberInput.filters = arrayOf(
                LetterNumberFilter(),
                InputFilter.LengthFilter(BindWallBoxViewModel.MaxSerialInputLen),
            )

            // name input
            nameInput.doAfterTextChanged {
                bindWallBoxViewModel.boxName.value = it.toString()
                val length = it?.length ?: 0
                binding.nameCounter.text = getString(R.string.text_counter_pattern, length, BindWallBoxViewModel.MaxNameInputLen)
            }
            // The name uses the same filter class with its flag set, and its own length cap.
            nameInput.filters = arrayOf(
                LetterNumberFilter(true),
                InputFilter.LengthFilter(BindWallBoxViewModel.MaxNameInputLen),
            )
        }
        // The scanned code arrives under "inputResult"; setting it into the field runs it through
        // the filters and the text listener, so the view model sees the filtered value.
        setFragmentResultListener("keyInputScanForResult") { key, bundle ->
            onInputResultReceived(key, bundle)
        }

        // The address screen returns a parcelable WallBoxAddressInfoBean under "address".
        setFragmentResultListener("wallBoxAddressResult") { key, bundle ->
            onAddressResultReceived(key, bundle)
        }
        //observe ui actions
        observeUiAction(bindWallBoxViewModel, ::onBindUiAction)

        //observe ui actions
        observeUiAction(homeViewModel, ::onHomeUiAction)

        easyChargeViewModel.easyChargeItemList.observe(viewLifecycleOwner){
            onEasyChargeListLoaded(it)
        }

    }

    /**
     * Acts as the completion signal of the bind flow: the loading shown by onSubmitClick ends here
     * rather than on BindWallBoxSuccess, and the list's contents are not used.
     */
    private fun onEasyChargeListLoaded(easyChargeList: List<*>) {
        activity?.setLoadingFinished()
        showBindSuccessDialog(serialNumber)
    }

    private fun onInputResultReceived(key: String, bundle: Bundle) {
        val result = bundle.getString("inputResult")
        Timber.i("setFragmentResultListener $key -- $bundle $result")
        binding.serialNumberInput.setText(bundle.getString("inputResult"))

    }

    private fun onAddressResultReceived(key: String, bundle: Bundle) {
        val result = bundle.getString("address")
        Timber.i("setFragmentResultListener $key -- $bundle $result")
        // A missing key sets the address to null, and updateAddress then falls back to the
        // select-address prompt.
        bindWallBoxViewModel.wallBoxAddressInfo = bundle.getParcelable<WallBoxAddressInfoBean>("address")
        updateAddress()
    }

    private fun onSubmitClick(it: View) {
        // Loading stays on until either BindWallBoxFail or the easy charge list arrives.
        activity?.setLoading()
        hideKeyboard(requireContext(), binding.btnSubmitBind)
        bindWallBoxViewModel.bindWallBox()
        CountLyCommonEventBuilder(
            WallBoxEvent.eventName,
            WallBoxEvent.eventName,
            WallBoxEvent.tabName,
            "Acme wall box:wall box bind",
            "wall box bind submitted"
        ).build().record()
    }

    /**
     * Requests only the camera permission; scanning starts on grant, and this code does nothing on
     * denial.
     */
    private fun requestPhotoGalleryPermission() {
        launchPermissions(
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {
                override fun onGranted() {
                    scanQrcode()
                }
            },
        )
    }

    private fun scanQrcode() {
        with(NavControllerExtension) {
            // The scan screen's result is handled by the keyInputScanForResult listener registered
            // in initListener.
            findNavController().navigateSafe(
                R.id.action_bindWallBoxFragment_to_scanQRCodeFragment,
                bundleOf("scanType" to "input_wall_box"),
            )
        }
    }

    private fun onScanInputChanged(scan: String) {
        bindWallBoxViewModel.setInputChanged()
    }

    private fun onBoxNameChanged(boxName: String) {
        bindWallBoxViewModel.setInputChanged()
    }

    private fun onBindUiAction(action: UiAction) {
        Timber.d("subscribeUiActions $action")
        // Only the three bind actions are handled; any other UiAction is ignored.
        when (action) {
            is BallBoxBindAction.BindBtnEnableAction -> {
                binding.btnSubmitBind.isEnabled = action.enable
            }

            is BallBoxBindAction.BindWallBoxSuccess -> {
                //to easy charge
                serialNumber = action.serialNumber
                // Loading is deliberately kept on here; onEasyChargeListLoaded ends it and opens
                // the dialog.
                easyChargeViewModel.fetchEasyChargeInfo()
            }

            is BallBoxBindAction.BindWallBoxFail -> {
                activity?.setLoadingFinished()
                // With a null exception only the loading state is cleared and no error is shown.
                action.exception?.let {
                    it.showError(
                        requireContext(),
                        childFragmentManager,
                    )
                }
            }

            else -> {}
        }

    }

    private fun onHomeUiAction(action: UiAction) {
        when(action){
            is HomePageAction.HotLineSuccess -> {
                if (action.fromClick) {
                    actionToPhoneNumber(action.hotline)
                }
            }
            else -> {}
        }
    }

    private fun setSerialInputStyle(hasFocus: Boolean) {
        val inputLength = binding.serialNumberInput.text?.length ?: 0
        // mark an incomplete serial number once the input loses focus
        val isInputFilled = !hasFocus && inputLength > 0 && inputLength < BindWallBoxViewModel.MaxSerialInputLen
        // isSelected lets the field's and counter's selector drawables show the incomplete state.
        binding.serialNumberInput.isSelected = isInputFilled
        binding.serialNumberCounter.isSelected = isInputFilled
    }

    private fun showBindSuccessDialog(serialNumber: String?) {
        val dialog = BindWallBoxSuccessDialog().apply {
            arguments = bundleOf("serialNumber" to serialNumber)
        }
        dialog.show(childFragmentManager, "BindWallBoxSuccessDialog")
        // The callback is attached after show(); it is invoked only when the user taps the
        // dialog's charge action.
        dialog.toChargeCallback = {
            onToChargeClick(serialNumber)
        }
    }

    private fun onToChargeClick(serialNumber: String?) {
        // The result is set before navigating so whichever screen listens for keyFromBind receives
        // the serial when it becomes active again.
        setFragmentResult(
            keyFromBind, bundleOf("inputResult" to serialNumber)
        )
         // popBackStack returns false when wallBoxListFragment is not on the back stack; in that
         // case this screen is left and the wall box graph is opened through the global action.
         if (!findNavController().popBackStack(R.id.wallBoxListFragment, inclusive = false)) {
             findNavController().navigateUp()
             with(NavControllerExtension) {
                 findNavController().navigateSafe(R.id.action_global_nav_wallBox)
             }
         }

    }

    private fun updateAddress() {
        // A null address info leaves the text empty and, below, selects the "select address" label
        // instead of "change address".
        binding.tvAddress.text = bindWallBoxViewModel.wallBoxAddressInfo?.getAddressFormat()
        binding.tvSelectAddress.text =
            if (bindWallBoxViewModel.wallBoxAddressInfo?.getAddressFormat().isNullOrEmpty()) {
                getString(R.string.wall_box_select_address)
            } else {
                getString(R.string.wall_box_change_address)
            }
    }

    private fun onSerialFocusChanged(view: View, hasFocus: Boolean) {
        setSerialInputStyle(hasFocus)
    }

    private fun onSelectAddressClick(it: View?) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                R.id.action_bindWallBoxFragment_to_wallboxBindSelectAddress,
                bundleOf("scanType" to "input_wall_box", "address" to bindWallBoxViewModel.wallBoxAddressInfo),
            )
        }
        CountLyCommonEventBuilder(
            WallBoxEvent.eventName,
            WallBoxEvent.eventName,
            WallBoxEvent.tabName,
            "Acme wall box:wall box bind",
            "wall box bind address selection started"
        ).build().record()
    }

    private fun onBackClick(it: View?) {
        // Leaves without setting any fragment result.
        findNavController().popBackStack()
    }

    private fun onScanButtonClick(it: View) {
        requestPhotoGalleryPermission()
    }

    private fun onHelpLinkClick(it: View) {
        // The true flag marks the request as coming from a click, so the resulting HotLineSuccess
        // dials the number.
        homeViewModel.requestHotLine(HotLineType.wallBox, true)
    }
}
