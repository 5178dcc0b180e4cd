/*
 * Adds an emergency-call contact section to a CDP screen. Subclasses supply the layout binding,
 * and the base class wires up the list, the add button and two bottom dialogs. The view model is
 * shared across the CDP navigation graph and supplies the contact list and the full flag through
 * LiveData. Adding a contact or tapping one opens the edit screen. A long press opens a confirm
 * dialog that removes the entry from a copy of the list and saves it locally through the view
 * model.
 */
package com.dordarex.whisperschina.home.garage.cdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.DialogItemEcallContactBinding
import com.dordarex.whisperschina.databinding.LayoutEcallContactBinding
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel
import unnamed.StringResources
import unnamed.ViewIds
import androidx.viewbinding.ViewBinding

abstract class CDPWithECallContactBaseFragment<T : ViewBinding> : CDPBaseFragment<T>() {

    // View model scoped to the CDP navigation graph
    val cdpViewModel: CDPViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The store comes from the nav_cdp graph entry rather than this fragment, so every
        // fragment in that graph gets the same instance; when the owner is not a
        // ComponentActivity, the fragment's own creation extras are used.
        val owner = getCdpNavOwner()
        resolveViewModel(
            CDPViewModel::class,
            owner.viewModelStore,
            extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { vinParametersOf() }
        )
    }

    private val eCallContactDialogBinding: DialogItemEcallContactBinding by lazy {
        createECallContactDialogBinding()
    }
    /**
     * Assigned in setupECallUI, so it must not be read before onViewCreated runs.
     */
    lateinit var eCallAdapter: ECallContactListAdapter

    private val eCallContactDescDialog: BottomWithAnimDialog by lazy {
        createECallContactDescDialog()
    }

    private val removeContactConfirmDialogBinding: DialogItemEcallContactBinding by lazy {
        createRemoveContactConfirmBinding()
    }

    private val removeContactDialog: BottomWithAnimDialog by lazy {
        createRemoveContactDialog()
    }
    /**
     * The subclass must assign this in initECallContactViewBinding, because setupECallUI reads it
     * right afterwards and an unassigned lateinit throws.
     */
    lateinit var eCallContactBinding: LayoutEcallContactBinding

    private fun getCdpNavOwner(): ViewModelStoreOwner = findNavController().getViewModelStoreOwner(
        ViewIds.nav_cdp
    )

    private fun onEcallDescClick(it: View) {
        showECallContactDescDialog()
    }

    private fun createECallContactDialogBinding(): DialogItemEcallContactBinding {
        val binding = DialogItemEcallContactBinding.inflate(LayoutInflater.from(requireContext()))
        // The fixed height of 375 dp is converted to pixels for the current screen density.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.dp2px(context, 375f)
        )
        binding.desc.setText(StringResources.cdp_ecall_contact_desc_dialog_text)
        binding.button1.setText(StringResources.already_known)
        // The listener reads the lazy dialog only when tapped, so creating this binding inside the
        // dialog's initializer causes no recursive initialization.
        binding.button1.setOnClickListener {
            eCallContactDescDialog.dismiss()
        }
        return binding
    }

    private fun createECallContactDescDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(eCallContactDialogBinding.root, ThemeStyle.DARK, true, true, true)
    }

    private fun updateAddContactAlpha(contactsFull: Boolean) {
        // Dim the add button when the contact list is full
        eCallContactBinding.addContactBtn.alpha = if (contactsFull) 0.3f else 1f
    }

    private fun submitECallContactList(contacts: List<ECallContact>?) {
        // A null emission is ignored, and the adapter keeps showing the last list it received.
        contacts?.let {
            eCallAdapter.submitList(it)
        }
    }

    private fun createRemoveContactDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(removeContactConfirmDialogBinding.root, ThemeStyle.DARK, true, true)
    }

    private fun createRemoveContactConfirmBinding(): DialogItemEcallContactBinding {
        val binding = DialogItemEcallContactBinding.inflate(LayoutInflater.from(requireContext()))
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.dp2px(context, 375f)
        )
        binding.desc.setText(StringResources.cdp_remove_ecall_contact_desc_dialog_text)
        // No click listener is set here, because showRemoveContactDialog sets one each time to
        // capture the long-pressed position.
        binding.button1.setText(StringResources.confirm_to_remove)
        return binding
    }

    private fun onAddContactClick(it: View) {
        onAddECallContact()
    }

    private fun vinParametersOf(): ParametersHolder = parametersOf(vin)

    private fun showECallContactDescDialog() {
        eCallContactDescDialog.show(childFragmentManager, "eCallContentDesc")
    }

    private fun onRemoveContactConfirmed(position: Int, it: View) {
        removeContactDialog.dismiss()
        // The position was captured when the dialog opened, so the bounds check skips the removal
        // if the list has shrunk since then; for example, position 2 is ignored when only two
        // contacts remain.
        val newContacts = cdpViewModel.getECallContactMutableList()
        if (position in newContacts.indices) {
            newContacts.removeAt(position)
            cdpViewModel.localSaveECallContactList(newContacts)
        }
    }

    // 长按的确认移除dialog
    private fun showRemoveContactDialog(position: Int) {
        // The dialog and binding are created once and reused, so the listener is replaced on every
        // show and only the latest position is acted on.
        removeContactConfirmDialogBinding.button1.setOnClickListener {
            onRemoveContactConfirmed(position, it)
        }
        removeContactDialog.show(childFragmentManager, "removeContact")
    }

    private fun onAddECallContact() {
        // A null value, meaning the flag has not been emitted yet, counts as not full, so
        // navigation goes ahead.
        if (cdpViewModel.contactsFull.value == true) {
            requireContext().showToast(StringResources.cdp_ecall_add_contact_limit)
            return
        }
        GarageEvent.CDPEvent.TapAddECallContact(vehicleViewModel.vehicle.value).record()
        with(NavControllerExtension) {
            // Only the VIN is passed, with no contact or index, so the edit screen opens for a new
            // contact.
            findNavController().navigateSafe(
                ViewIds.editECallContactFragment,
                bundleOf("vin" to vin),
                NavOptions.Builder()
                    .setRestoreState(true)
                    .build()
            )
        }
    }

    private fun setupECallUI() {
        eCallAdapter = ECallContactListAdapter().apply {
            onEmptyViewItemClick = {
                onAddECallContact()
            }
            // This records the same tap event as adding a contact, and passes the row index as
            // contactIndex along with the contact so the edit screen can tell which entry to
            // change.
            onECallContactItemClick = { position, eCallContact ->
                GarageEvent.CDPEvent.TapAddECallContact(vehicleViewModel.vehicle.value).record()
                with(NavControllerExtension) {
                    findNavController().navigateSafe(
                        ViewIds.editECallContactFragment,
                        bundleOf(
                            "vin" to vin,
                            "eCallContact" to eCallContact,
                            "contactIndex" to position
                        )
                    )
                }
            }
            onECallContactItemLongClick = { position, eCallContact ->
                showRemoveContactDialog(position)
            }
        }
        eCallContactBinding.eCallContactList.layoutManager = LinearLayoutManager(requireContext())
        eCallContactBinding.eCallContactList.adapter = eCallAdapter
        val contactsFullLiveData = cdpViewModel.contactsFull
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        contactsFullLiveData.observe(viewLifecycleOwner, ::updateAddContactAlpha)
        eCallContactBinding.addContactBtn.setOnClickListener(::onAddContactClick)
        eCallContactBinding.eCallContactTitle.setOnClickListener(::onEcallDescClick)
        val eCallContactListLiveData = cdpViewModel.eCallContactListLiveData
        eCallContactListLiveData.observe(viewLifecycleOwner, ::submitECallContactList)
    }

    abstract fun initECallContactViewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupECallUI, which immediately reads eCallContactBinding.
        initECallContactViewBinding()
        setupECallUI()
    }
}
