/*
 * Edits one emergency-call contact, or adds a new one, and writes the updated list back through
 * the shared CDPViewModel. The arguments decide the mode: with an "eCallContact" argument the
 * screen edits that contact, otherwise it adds a new one. Text watchers, focus listeners and the
 * relation buttons all call updateSaveButton, so saving is possible only when both names, a valid
 * phone and a relation are present. On save or confirmed removal the fragment copies the list,
 * changes it, stores it through localSaveECallContactList and navigates up.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import com.example.myjetpackapplication.extensions.isInputValidPhoneSyntax
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.CDPView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.core.utilities.trimText
import com.dordarex.whisperschina.widget.NameEmojiInputFilter
import com.dordarex.whisperschina.core.utilities.input_filter.RRNameFilter
import com.dordarex.whisperschina.databinding.DialogItemEcallContactBinding
import com.dordarex.whisperschina.databinding.FragmentEditEcallContactBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import com.dordarex.whisperschina.service.wvcs.model.Relation

class EditECallContactFragment :
    BaseSecondFragment<FragmentEditEcallContactBinding>(FragmentEditEcallContactBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Read from the "vin" argument in onCreate and passed as the parameter when the view model is
     * created.
     */
    private var vin: String? = null

    /**
     * The contact being edited. A non-null value switches the screen to edit mode (see isModify).
     */
    private var eCallContact: ECallContact? = null

    /**
     * Position of the edited contact in the view model's list. It is read only in edit mode and
     * stays -1 when adding.
     */
    private var contactIndex: Int = -1

    /**
     * The view model is scoped to the nav_cdp graph's back-stack entry, so other screens in that
     * graph share the same list. It is first used only inside click handlers, which run after
     * onCreate has set vin for parametersOf.
     */
    private val cdpViewModel: CDPViewModel by activityViewModel(
        ownerProducer = { findNavController().getViewModelStoreOwner(R.id.nav_cdp) },
        parameters = { parametersOf(vin) })

    private val removeContactConfirmDialogBinding by lazy {
        // Built lazily on the first remove request, so that requireContext is called only once the
        // fragment is attached.
        DialogItemEcallContactBinding.inflate(LayoutInflater.from(requireContext())).apply {
            root.layoutParams =
                ViewGroup.LayoutParams(-1, ScreenUtils.dp2px(context, 375f))
            desc.setText(R.string.cdp_remove_ecall_contact_desc_dialog_text)
            button1.setText(R.string.confirm_to_remove)
        }
    }
    /**
     * Created once and reused for every remove request. Its confirm button is rebound in
     * showRemoveContactDialog.
     */
    private val removeContactDialog by lazy {
        BottomWithAnimDialog(removeContactConfirmDialogBinding.root, ThemeStyle.DARK, true, true)
    }

    override fun countlyView(): CountlyView = CDPView.EmergContactEdit()

    /**
     * Id of the relation button that is currently checked, or -1 if none is. updateSaveButton
     * needs this to be set before Save can be enabled, and getRelationShip maps it to the saved
     * Relation.
     */
    private var currentCheckButtonId: Int = -1

    /**
     * Makes the separate relation buttons behave as one single-choice group. Unchecking the old
     * button calls back here with isChecked false, which returns at once. Setting the new button
     * to true changes nothing, because it is already checked, so no further callback fires.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            return
        }
        val checkButtonId = buttonView.id
        // Re-checking the button that is already current needs no update.
        if (checkButtonId != -1 && checkButtonId == currentCheckButtonId) {
            return
        }
        // 取消上一个选中项
        if (currentCheckButtonId != -1)
            setRelationButtonChecked(currentCheckButtonId, false)
        currentCheckButtonId = checkButtonId
        // 选中当前的
        setRelationButtonChecked(currentCheckButtonId, true)
        updateSaveButton()
    }

    /**
     * Sets the checked state of the relation button whose view id matches. Any other id, including
     * -1, is ignored.
     */
    private fun setRelationButtonChecked(buttonId: Int, isChecked: Boolean) {
        with(binding.contentLayout) {
            when (buttonId) {
                rbSpouse.id -> {
                    rbSpouse.isChecked = isChecked
                }

                rbMother.id -> {
                    rbMother.isChecked = isChecked
                }

                rbFather.id -> {
                    rbFather.isChecked = isChecked
                }

                rbSon.id -> {
                    rbSon.isChecked = isChecked
                }

                rbDaughter.id -> {
                    rbDaughter.isChecked = isChecked
                }

                rbBrother.id -> {
                    rbBrother.isChecked = isChecked
                }

                rbSister.id -> {
                    rbSister.isChecked = isChecked
                }

                rbFriend.id -> {
                    rbFriend.isChecked = isChecked
                }

                rbFiance.id -> {
                    rbFiance.isChecked = isChecked
                }

                rbRelative.id -> {
                    rbRelative.isChecked = isChecked
                }

                rbEmployee.id -> {
                    rbEmployee.isChecked = isChecked
                }

                rbOther.id -> {
                    rbOther.isChecked = isChecked
                }

                else -> {}
            }
        }
    }

    /**
     * Unknown ids fall to OTHER. For example, -1 (nothing chosen) would map to OTHER, but Save
     * stays disabled in that case.
     */
    private fun getRelationShip(checkedRadioButtonId: Int): Relation {
        return when (checkedRadioButtonId) {
            R.id.rbSpouse -> Relation.SPOUSE
            R.id.rbMother -> Relation.MOTHER
            R.id.rbFather -> Relation.FATHER
            R.id.rbSon -> Relation.SON
            R.id.rbDaughter -> Relation.DAUGHTER
            R.id.rbBrother -> Relation.BROTHER
            R.id.rbSister -> Relation.SISTER
            R.id.rbFiance -> Relation.FIANCEE
            R.id.rbFriend -> Relation.FRIEND
            R.id.rbRelative -> Relation.RELATIVE
            R.id.rbEmployee -> Relation.EMPLOYEE
            else -> Relation.OTHER
        }
    }

    private fun isModify(): Boolean = eCallContact != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        vin = arguments?.getString("vin", null)
        // Reading this argument decides the mode. With no contact the screen adds a new entry and
        // contactIndex keeps -1.
        eCallContact = arguments?.getParcelable("eCallContact")
        if (eCallContact != null) {
            contactIndex = arguments?.getInt("contactIndex", -1) ?: -1
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set the toolbar
        val binding = binding
        val toolbar = binding.toolbar
        addToolbarWithPressHandler(toolbar)

        val topSpace = binding.topSpace
        val topSpaceLayoutParams = topSpace.layoutParams as ViewGroup.LayoutParams
        // The top spacer is sized to the action bar plus status bar height, so the content starts
        // below the toolbar.
        topSpaceLayoutParams.height = getActionBarAndStatusBarHeight(requireContext())
        topSpace.layoutParams = topSpaceLayoutParams

        val contentLayout = binding.contentLayout

        // Emoji and name filters apply to each typed input, and each name is limited to
        // nameMaxCount (12) characters.
        contentLayout.familyName.filters = arrayOf(NameEmojiInputFilter(), RRNameFilter(), InputFilter.LengthFilter(nameMaxCount))
        contentLayout.givenName.filters = arrayOf(NameEmojiInputFilter(), RRNameFilter(), InputFilter.LengthFilter(nameMaxCount))

        contentLayout.familyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
                // Clears the selected (flagged) state once the field has text. The field is
                // flagged again only when focus leaves it while empty.
                if (contentLayout.familyName.text.isNotEmpty()) {
                    contentLayout.familyName.isSelected = false
                }
            }
        })
        contentLayout.familyName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // When focus leaves, the field is trimmed and flagged as selected if nothing is
                // left, so a name made only of spaces shows as empty.
                contentLayout.familyName.trimText()
                contentLayout.familyName.isSelected = contentLayout.familyName.text.isEmpty()
            }
        }
        contentLayout.givenName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
                if (contentLayout.givenName.text.isNotEmpty()) {
                    contentLayout.givenName.isSelected = false
                }
            }

        })
        contentLayout.givenName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                contentLayout.givenName.trimText()
                contentLayout.givenName.isSelected = contentLayout.givenName.text.isEmpty()
            }
        }

        contentLayout.mobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
                // While typing, the invalid-mobile message can only be hidden. It is shown only
                // when focus leaves (updateMobileInvalid), so partial input is not flagged.
                if (contentLayout.mobile.text?.isNotEmpty() == true && contentLayout.mobile.text?.isInputValidPhoneSyntax() == true) {
                    contentLayout.mobile.isSelected = false
                    contentLayout.mobileInvalid.hideUi()
                }
            }

        })
        contentLayout.mobile.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateMobileInvalid()
            }
        }
        // Must run before setRelationship below. The initial check then reaches onCheckedChanged
        // and sets currentCheckButtonId; without it, an edited contact would open with Save
        // disabled.
        setRelationButtonListener()
        contentLayout.saveBtn.setOnClickListener {
            // The checks run in order and the first failure shows its toast and stops the save.
            // Names are saved trimmed, but the mobile text is saved as entered.
            val familyName = contentLayout.familyName.text.toString().trim()
            if (familyName.isEmpty()) {
                context.showToast(R.string.my_data_tips_invalid_last_name)
                return@setOnClickListener
            }
            val givenName = contentLayout.givenName.text.toString().trim()
            if (givenName.isEmpty()) {
                context.showToast(R.string.my_data_tips_invalid_first_name)
                return@setOnClickListener
            }
            val mobile = contentLayout.mobile.text
            if (!mobile.isInputValidPhoneSyntax()) {
                context.showToast(R.string.ecall_tips_invalid_mobile)
                return@setOnClickListener
            }
            val relationShip = getRelationShip(currentCheckButtonId)
            val ecallContact = ECallContact(familyName, givenName, mobile.toString(), relationShip, 0)
            // Works on a mutable copy of the current list. If the list has no value yet, it starts
            // from an empty list.
            val contactList = cdpViewModel.eCallContactListLiveData.value?.toMutableList() ?: mutableListOf()

            // No new contact can be added once the list is full.
            if (!isModify() && cdpViewModel.contactsFull.value == true) {
                findNavController().navigateUp()
                return@setOnClickListener
            }

            if (isModify()) {
                val size = contactList.size
                // An in-range index replaces that entry. Any other index appends instead. For
                // example, with 3 contacts, index 1 overwrites the second entry, while index 5
                // adds a fourth entry.
                if (contactIndex in 0 until size) {
                    contactList[contactIndex] = ecallContact
                } else {
                    contactList.add(ecallContact)
                }
            } else {
                contactList.add(ecallContact)
            }
            cdpViewModel.localSaveECallContactList(contactList)
            findNavController().navigateUp()
        }
        // Setting these texts fires the watchers above, so the flagged states and the Save button
        // are refreshed for the loaded values.
        contentLayout.familyName.setText(eCallContact?.familyName ?: "")
        contentLayout.givenName.setText(eCallContact?.givenName ?: "")
        contentLayout.mobile.setText(eCallContact?.mobile ?: "")
        setRelationship(eCallContact?.relationship)
        setRemoveButton()
        updateSaveButton()
    }

    private fun setRelationButtonListener() {
        with(binding.contentLayout) {
            rbSpouse.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbMother.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbFather.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbSon.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbDaughter.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbBrother.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbSister.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbFriend.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbFiance.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbRelative.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbEmployee.setOnCheckedChangeListener(this@EditECallContactFragment)
            rbOther.setOnCheckedChangeListener(this@EditECallContactFragment)
        }
    }

    /**
     * A null relation (add mode) leaves every button unchecked and currentCheckButtonId at -1.
     */
    private fun setRelationship(relationShip: Relation?) {
        relationShip ?: return
        val rbId = when (relationShip) {
            Relation.SPOUSE -> R.id.rbSpouse
            Relation.MOTHER -> R.id.rbMother
            Relation.FATHER -> R.id.rbFather
            Relation.SON -> R.id.rbSon
            Relation.DAUGHTER -> R.id.rbDaughter
            Relation.BROTHER -> R.id.rbBrother
            Relation.SISTER -> R.id.rbSister
            Relation.FRIEND -> R.id.rbFriend
            Relation.FIANCEE -> R.id.rbFiance
            Relation.RELATIVE -> R.id.rbRelative
            Relation.EMPLOYEE -> R.id.rbEmployee
            Relation.OTHER -> R.id.rbOther
        }
        setRelationButtonChecked(rbId, true)
    }

    private fun setRemoveButton() {
        // Removal is offered only in edit mode, because a new contact has no list position yet.
        binding.removeBtn.visibility = if (isModify()) View.VISIBLE else View.GONE
        binding.removeBtn.setOnClickListener {
            if (isModify()) {
                showRemoveContactDialog(contactIndex)
            }
        }
    }

    private fun showRemoveContactDialog(contactIndex: Int) {
        // The listener is replaced on each request because the dialog binding is lazy and shared,
        // so the handler must capture the current index.
        removeContactConfirmDialogBinding.button1.setOnClickListener { v ->
            removeContactAt(contactIndex, v)
        }
        removeContactDialog.show(childFragmentManager, "removeContact")
    }

    private fun removeContactAt(contactIndex: Int, it: View?) {
        // The dialog is dismissed before the index check. If the index is out of range, nothing is
        // removed and the screen stays open.
        removeContactDialog.dismiss()
        val eCallContactList = cdpViewModel.getECallContactMutableList()
        if (contactIndex !in 0 until eCallContactList.size) {
            return
        }
        eCallContactList.removeAt(contactIndex)
        cdpViewModel.localSaveECallContactList(eCallContactList)
        findNavController().navigateUp()
    }

    private fun updateSaveButton() {
        with(binding.contentLayout) {
            // Requires non-empty names, a phone that passes the syntax check, and a chosen
            // relation. The name checks here do not trim, so spaces alone enable Save, and the
            // save handler then rejects them with a toast.
            saveBtn.isEnabled = familyName.text.isNotEmpty() &&
                    givenName.text.isNotEmpty() &&
                    mobile.text.isInputValidPhoneSyntax() &&
                    currentCheckButtonId != -1
        }
    }

    /**
     * Runs when focus leaves the mobile field. It sets the field's selected state and the message
     * visibility together, both from the same syntax check.
     */
    private fun updateMobileInvalid() {
        val mobileInput = binding.contentLayout.mobile
        val mobileText = mobileInput.text
        val mobileInvalid = binding.contentLayout.mobileInvalid
        val isValidPhone = mobileText.isInputValidPhoneSyntax()
        mobileInput.isSelected = !isValidPhone
        if (!isValidPhone) {
            mobileInvalid.showUi()
        } else {
            mobileInvalid.hideUi()
        }
    }

    companion object {
        /**
         * Maximum length of each name field, applied by the LengthFilter in onViewCreated.
         */
        private const val nameMaxCount = 12
        private const val mobileMaxCount = 11
    }
}
