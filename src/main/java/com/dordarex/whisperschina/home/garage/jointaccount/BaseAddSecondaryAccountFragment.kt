/*
 * Builds the screen where a user enters a phone number to invite a co-user onto a vehicle, and
 * hands the actual request to a subclass through acceptDocumentAndSendRequest. Arguments packed by
 * toAddSecondaryAccount are copied into the view model in onCreate. onViewCreated then fills the
 * views, wires the listeners and asks homeViewModel for the login-support hotline. Typing checks
 * the number's syntax and shows or hides an error tip; tapping send opens a confirm dialog, and
 * confirming copies the chosen region code into the view model before the subclass sends. A
 * failure dialog, built once on first use, shows text from InviteFailDialogData, and tracking
 * events are recorded at each step.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.isInputValidPhoneSyntax
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.databinding.FragmentAddSecondaryAccountBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.CommonActiveDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.sha256
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.repository.hotline.HotLineStore
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseAddSecondaryAccountFragment :
    BaseSecondFragment<FragmentAddSecondaryAccountBinding>(FragmentAddSecondaryAccountBinding::inflate) {
    companion object {
        /**
         * Keys here must match the ones read in onCreate. A null maxInvitationCount is stored as
         * null and reads back as the default 0 through Bundle.getInt.
         */
        fun toAddSecondaryAccount(
            vin: String,
            modelName: String?,
            modelCode: String?,
            maxInvitationCount: Int?
        ) = bundleOf(
            "vin" to vin,
            "modelCode" to modelCode, "modelName" to modelName, "maxInvitationCount" to maxInvitationCount
        )
    }

    val viewModel: AddSecondaryAccountViewModel by viewModel()
    private val homeViewModel by activityViewModel<HomeViewModel>()
    /**
     * Holds 0 until onCreate overwrites it from the arguments; initView formats it into the
     * invitation description.
     */
    private var maxInvitationCount: Int? = 0
    /**
     * Kept so a repeated send tap can dismiss a still-visible earlier dialog, and so the button
     * callbacks can dismiss the current one.
     */
    var confirmInviteDialog: CommonActiveDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or one mapped to null yields the empty-string default rather than
            // null.
            viewModel.modelCode = it.getString("modelCode", "")
            viewModel.modelName = it.getString("modelName", "")
            viewModel.vin = it.getString("vin", "")
            maxInvitationCount = it.getInt("maxInvitationCount", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolbar)
        initView()
        addListener()
        // Requests the same hotline type that showFailDialog later reads from HotLineStore.
        homeViewModel.requestHotLine(HotLineType.loginSupport)
    }

    /**
     * Open so subclasses can extend the setup; it must run after the binding exists, which
     * onViewCreated guarantees.
     */
    open fun initView() {

        binding.tvTitle.text = getString(R.string.lmm_invite_co_user_title)
        binding.tvVin.text = viewModel.vin
        // Shows the view model's current region code with a leading plus sign, and setRegionIndex
        // selects the matching entry in the region picker.
        binding.layoutRegion.regionText.text = "+" + viewModel.regionCode
        binding.layoutRegion.setRegionIndex(viewModel.regionCode)
        binding.tvVehicleModelName.text = viewModel.modelName
        binding.tvInvitationDesc.text = String.format(
            getString(R.string.lmm_add_co_user_description),
            maxInvitationCount
        )
        // Limits input to the current region's phone number length. Assigning this array replaces
        // any filters the field already had.
        binding.etSecondaryPhoneNumber.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    RegionManager.get().region.phoneNumberLength
                )
            )
        binding.etSecondaryPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit copies the text into viewModel.inviteeMobile. The error tip is refreshed
            // here only while the field lacks focus, since the focus listener covers the focused
            // case. Once the syntax is valid the keyboard is hidden.
            override fun afterTextChanged(s: Editable?) {
                viewModel.inviteeMobile = s.toString()
                if (!binding.etSecondaryPhoneNumber.hasFocus()) {
                    setPhoneErrorTipStatus(false)
                }
                if (s.isInputValidPhoneSyntax()) {
                    context?.let { hideKeyboard(it, binding.etSecondaryPhoneNumber) }
                }
            }
        })
        // Gaining focus passes true, which always hides the tip; losing focus passes false, which
        // shows it if the text is invalid.
        binding.etSecondaryPhoneNumber.setOnFocusChangeListener { view, b ->
            setPhoneErrorTipStatus(b)
        }
    }

    open fun addListener() {
        viewModel.sendBtnEnable.observe(viewLifecycleOwner) {
            onSendButtonEnabledChanged(it)
        }
        binding.btnSendInvitation.setOnClickListener {
            onSendInvitationClicked(it)
        }
    }

    /**
     * The error appears only when the field is unfocused, non-empty and fails the syntax check, so
     * an empty field never shows it. The underline switches between warning and grey to match.
     */
    private fun setPhoneErrorTipStatus(hasFocus: Boolean) {
        binding.run {
            if (!hasFocus && etSecondaryPhoneNumber.text.isNotEmpty() && !etSecondaryPhoneNumber.text.isInputValidPhoneSyntax()) {
                tvPhoneError.visibility = View.VISIBLE
                horizontalLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.warning))
            } else {
                tvPhoneError.visibility = View.GONE
                horizontalLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey))
            }
        }
    }

    /**
     * Dismisses a still-visible earlier dialog, then creates, shows and fills a new one that
     * back-press or outside taps cannot cancel.
     */
    private fun showConfirmDialog() {
        if (confirmInviteDialog?.isVisible == true)
            confirmInviteDialog?.dismiss()
        val dialog = CommonActiveDialog.create(showCancelBtn = false).apply {
            show(this@BaseAddSecondaryAccountFragment.childFragmentManager, "confirmInviteDialog")
            isCancelable = false
        }
        // In CN builds the number is prefixed with a space before being formatted into the
        // description.
        val phoneNumber =
            (if (GarageFeatureManager.isCN) " " else "") + binding.etSecondaryPhoneNumber.text
        val desc = String.format(
            getString(R.string.lmm_add_co_user_pop_description),
            phoneNumber,
            viewModel.modelName,
            viewModel.vin
        )
        dialog.setContent(
            getString(R.string.lmm_add_co_user_pop_title),
            desc,
            getString(R.string.lmm_add_co_user_pop_send_invitation_button),
            getString(R.string.cancel)
        )
        CountCommonView(
            "lmm",
            "lmm:reconfirmSendInvitation",
            "garage"
        ).record()
        confirmInviteDialog = dialog
        confirmInviteDialog?.setBtnListener(object : CommonActiveDialog.OnBtnClickListener {
            override fun onCancel() {
                confirmInviteDialog?.dismiss()
                trackConfirmSendInvitation(false)
            }

            // The region code is read from the picker only at confirm time and stored in the view
            // model before the subclass sends, so the request uses the region shown at that
            // moment.
            override fun onOk() {
                confirmInviteDialog?.dismiss()
                val regionCode = binding.layoutRegion.regionCode
                viewModel.regionCode = regionCode
                acceptDocumentAndSendRequest()
                trackConfirmSendInvitation(true)
            }
        })
    }

    /**
     * The VIN is hashed with sha256 before recording; a null VIN yields a null segment value.
     */
    private fun trackConfirmSendInvitation(confirm: Boolean) {
        CountLyCommonEventBuilder(
            "double confirm sending invitation", "lmm",
            "garage",
            "lmm: reconfirmSendInvitation", "Reconfirm sending invitation"
        )
            .addSegments("Operation", if (confirm) "Send the invitation" else "Cancel")
            .addSegments("vin", viewModel.vin?.sha256()).build().record()
    }

    /**
     * Sends the invitation. It is called only from the confirm dialog's OK button, after
     * viewModel.regionCode has been updated.
     */
    abstract fun acceptDocumentAndSendRequest()

    /**
     * Opens the confirm dialog and records the send-tap event with model and hashed VIN segments.
     */
    fun onSendInvitationClicked(view: View) {
        showConfirmDialog()
        CountLyCommonEventBuilder(
            "Send invitation", "lmm",
            "garage",
            "lmm:inviteCoUser", "Initiate invitation page"
        )
            .addSegments("ModelName", viewModel.modelName)
            .addSegments("ModelCode", viewModel.modelCode)
            .addSegments("vin", viewModel.vin?.sha256()).build().record()
    }

    override fun countlyView(): CountlyView {
        return CountCommonView(
            "lmm",
            "lmm:inviteCoUser",
            "garage"
        )
    }

    /**
     * Driven by the sendBtnEnable observer registered in addListener.
     */
    fun onSendButtonEnabledChanged(enabled: Boolean) {
        binding.btnSendInvitation.isEnabled = enabled
    }

    /**
     * Lazy, so one dialog instance is built on first failure and reused; showFailDialog rewrites
     * its texts and listener each time.
     */
    private val failedDialog by lazy {
        createFailedDialog()
    }

    fun createFailedDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(
            View.inflate(
                context,
                R.layout.dialog_item_lmm_failed, null
            ), ThemeStyle.DARK,
            true,
            true,
            false
        )
    }

    /**
     * When showConnectUs is set, the description resource is formatted with the stored
     * login-support hotline; otherwise it is used as is. The confirm listener captures that same
     * hotline value.
     */
    fun showFailDialog(dialogData: InviteFailDialogData) {
        val localHotLine = HotLineStore.getLocalHotLine(HotLineType.loginSupport)
        failedDialog.getContentView().findViewById<TextView>(R.id.title).text =
            getString(dialogData.title)
        failedDialog.getContentView().findViewById<TextView>(R.id.desc).text =
            if (dialogData.showConnectUs) String.format(getString(dialogData.desc), localHotLine)
            else getString(dialogData.desc)
        failedDialog.getContentView().findViewById<Button>(R.id.button_confirm).text =
            getString(dialogData.btnName)
        failedDialog.getContentView().findViewById<Button>(R.id.button_confirm).setOnClickListener {
            onFailDialogConfirmClicked(dialogData, localHotLine, it)
        }
        failedDialog.show(childFragmentManager, "lmmFailedDialog")
        CountCommonView("lmm", "lmm:sendInvitationFailedPopup", "garage").record()
    }

    /**
     * Always closes the dialog; only when showConnectUs is set does it go on to contactUS with the
     * captured hotline.
     */
    fun onFailDialogConfirmClicked(
        dialogData: InviteFailDialogData,
        localHotLine: String,
        view: View
    ) {
        failedDialog.close()
        if (dialogData.showConnectUs) {
            contactUS(localHotLine, this)
        }
    }
}
