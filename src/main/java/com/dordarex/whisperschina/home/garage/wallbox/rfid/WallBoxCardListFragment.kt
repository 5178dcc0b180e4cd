/*
 * Shows the RFID cards bound to one wall box and lets the user add or delete them through popups.
 * The wall box is identified by a serial number taken from the fragment arguments. Each time the
 * view reaches RESUMED, the fragment asks WallBoxCardViewModel for the list. It then reacts to the
 * view model's LiveData and UI actions by updating the list, the limit text, the loading
 * indicator, the error view and the popups. Results from child popups come back as fragment
 * results on childFragmentManager: a read card number opens the bind popup, and a status result
 * triggers a refetch.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.countly.wallBoxSetting
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.databinding.FragmentWallBoxCardListBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.model.wallbox.WallBoxNoNetworkException
import com.dordarex.whisperschina.model.wallbox.WallBoxWaitingTime
import com.dordarex.whisperschina.model.wallbox.showError
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResources

class WallBoxCardListFragment :
    BaseSecondFragment<FragmentWallBoxCardListBinding>(FragmentWallBoxCardListBinding::inflate) {

    /**
     * Read once in onCreate and may be null. Every view model call passes it through orEmpty, so a
     * missing argument becomes an empty string.
     */
    private var serialNumber: String? = null

    private val wallBoxCardViewModel: WallBoxCardViewModel by viewModel()

    /**
     * Lazy at fragment scope, so the same adapter is reattached whenever the view is recreated. A
     * row's delete click opens the delete popup with that row's card number.
     */
    private val adapter: WallBoxCardListAdapter by lazy {
        WallBoxCardListAdapter().apply {
            onDeleteClick = this@WallBoxCardListFragment::showDeleteCardPopup
        }
    }

    private var readCardPopup: ReadCardPopup? = null

    private var bindCardPopup: NormalPopup? = null

    private var deleteCardPopup: NormalPopup? = null

    private var cardListFullPopup: NormalPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serialNumber = arguments?.getString(SERIAL_NUMBER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        setCardListView()
        setListeners()
        setObservers()
        // repeatOnLifecycle restarts the block on every return to RESUMED, so the list is
        // refetched on each resume, for example after coming back from another screen. The
        // coroutine ends when the view's scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fetchWallBoxCardList()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it referencing the
        // destroyed RecyclerView. The popup fields are only cleared, not dismissed.
        binding.cardListView.adapter = null
        cardListFullPopup = null
        readCardPopup = null
        bindCardPopup = null
        deleteCardPopup = null
        super.onDestroyView()
    }

    private fun setCardListView() {
        binding.cardListView.layoutManager = LinearLayoutManager(requireContext())
        binding.cardListView.adapter = adapter
    }

    fun fetchWallBoxCardList() {
        wallBoxCardViewModel.fetchWallBoxCardList(serialNumber.orEmpty())
    }

    private fun showEmpty() {
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun hideEmpty() {
        binding.emptyView.visibility = View.GONE
    }

    private fun showListView() {
        binding.cardListView.visibility = View.VISIBLE
    }

    private fun hideListView() {
        binding.cardListView.visibility = View.GONE
    }

    private fun setListeners() {
        binding.addCardBtn.setOnClickListener { onAddCard(it) }
        binding.bindCardBtn.setOnClickListener { onAddCard(it) }
        // Expects the card number under "rfidCardNumber". A result without one is dropped;
        // otherwise the bind popup opens for that number.
        childFragmentManager.setFragmentResultListener(
            "read_rfid_card_result",
            this
        ) { requestKey, bundle ->
            when (requestKey) {
                "read_rfid_card_result" -> {
                    val rfidCardNumber =
                        bundle.getString("rfidCardNumber") ?: return@setFragmentResultListener
                    showBindCardPopup(rfidCardNumber)
                }
            }
        }
        // Any result under this key refreshes the list, and its bundle is not read.
        childFragmentManager.setFragmentResultListener(
            "wallbox_rfid_card_status",
            this
        ) { requestKey, _ ->
            when (requestKey) {
                "wallbox_rfid_card_status" -> {
                    fetchWallBoxCardList()
                }
            }
        }
    }

    private fun setObservers() {
        wallBoxCardViewModel.rfidMaxNum.observe(viewLifecycleOwner) {
            // A null maximum is shown as "-" in the description text.
            binding.desc.text = getString(StringResources.wall_box_rfid_card_desc, it ?: "-")
        }
        // A null or empty list shows the empty view and hides the RecyclerView. Otherwise the list
        // is shown and the empty view is hidden.
        wallBoxCardViewModel.rfidCardList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            if (it.isNullOrEmpty()) {
                showEmpty()
                hideListView()
            } else {
                hideEmpty()
                showListView()
            }
        }
        observeUiAction(wallBoxCardViewModel) { action ->
            when (action) {
                WallBoxCardViewModel.RFIDCardAction.GetCardPageLoading -> {
                    activity?.setLoading()
                }
                WallBoxCardViewModel.RFIDCardAction.GetCardPageSuccess -> {
                    activity?.setLoadingFinished()
                    hideErrorView(binding.contentView)
                    binding.contentView.visibility = View.VISIBLE
                    binding.addCardBtn.visibility = View.VISIBLE
                }
                is WallBoxCardViewModel.RFIDCardAction.GetCardPageError -> {
                    activity?.setLoadingFinished()
                    // With no page info loaded yet, the content and add button are hidden and
                    // replaced by an error view whose retry refetches. It is shown as a network
                    // error when the exception is WallBoxNoNetworkException. Once a page exists,
                    // the current list stays visible and the error is shown through showError
                    // instead.
                    if (wallBoxCardViewModel.getRfidCardPageInfo() == null) {
                        binding.contentView.visibility = View.GONE
                        binding.addCardBtn.visibility = View.GONE
                        showErrorView(binding.contentView) {
                            fetchWallBoxCardList()
                        }.supportNetworkError(action.exception is WallBoxNoNetworkException)
                    } else {
                        action.exception.showError(requireContext(), childFragmentManager)
                    }
                }
                WallBoxCardViewModel.RFIDCardAction.CardListFull -> {
                    showCardListFullPopup()
                    // The segment is the current list size as text. If the LiveData has no value,
                    // the nullable size yields the string "null".
                    CountLyCommonEventBuilder.wallBoxSetting(
                        "RR wall box:wall box RFID card",
                        "Start add RFID card",
                        serialNumber
                    ).setEventType(false).addSegments(
                        "rfidCardNumber",
                        wallBoxCardViewModel.rfidCardList.value?.size.toString()
                    ).build().record()
                }
                is WallBoxCardViewModel.RFIDCardAction.ReadCardLoading -> {
                    activity?.setLoading()
                }
                is WallBoxCardViewModel.RFIDCardAction.ReadCardSuccess -> {
                    activity?.setLoadingFinished()
                    // A null read result only ends the loading state and shows no popup.
                    action.readResult?.let { showReadCardPopup(it) }
                }
                is WallBoxCardViewModel.RFIDCardAction.ReadCardError -> {
                    activity?.setLoadingFinished()
                    action.exception.showError(requireContext(), childFragmentManager)
                }
            }
        }
    }

    private fun showReadCardPopup(wallBoxWaitingTime: WallBoxWaitingTime) {
        readCardPopup = ReadCardPopup.create(serialNumber, wallBoxWaitingTime)
        readCardPopup?.show(childFragmentManager, "readCardPopup")
    }

    private fun showBindCardPopup(rfidCardNumber: String) {
        // The same BindCardPopup is used for deleting. The last argument is false here and true in
        // showDeleteCardPopup.
        bindCardPopup = BindCardPopup.create(serialNumber, rfidCardNumber, false)
        bindCardPopup?.show(childFragmentManager, "bindCardPopup")
    }

    private fun showCardListFullPopup() {
        // Dismisses a limit popup that is still open before creating a new one, so repeated
        // CardListFull actions do not stack dialogs.
        cardListFullPopup?.dismiss()
        cardListFullPopup = NormalPopup()
            .setShowTitle(false)
            .setDescription(getString(StringResources.wall_box_rfid_card_number_limited_desc))
            .setShowConfirmBtn(true)
            .setShowCancelBtn(false)
            .setConfirmBtn(getString(StringResources.already_known))
        cardListFullPopup?.show(childFragmentManager, "cardNumberLimited")
    }

    private fun showDeleteCardPopup(rfidCardNumber: String) {
        deleteCardPopup = BindCardPopup.create(serialNumber, rfidCardNumber, true)
        deleteCardPopup?.show(childFragmentManager, "deleteCardPopup")
        // The event is recorded when the delete popup opens, not when the deletion finishes.
        CountLyCommonEventBuilder.wallBoxSetting(
            "RR wall box:wall box RFID card",
            "Delete RFID card from list",
            serialNumber
        ).addSegments("rfidCardID", rfidCardNumber).build().record()
    }

    /**
     * Both the add and bind buttons start card reading here. The outcome arrives later as
     * ReadCardLoading, ReadCardSuccess or ReadCardError actions.
     */
    private fun onAddCard(view: View) {
        wallBoxCardViewModel.readRFIDCard(serialNumber.orEmpty())
    }

    companion object {
        /**
         * Argument key from which onCreate reads the serial number.
         */
        private const val SERIAL_NUMBER = "serialNumber"
    }
}
