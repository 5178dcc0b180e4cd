/*
 * Runs a free-text charging station search with debounced requests. Each text change cancels any
 * pending message and, for non-empty text, queues a new one on a main-looper Handler 500 ms later.
 * When it fires, the text at that moment goes to the shared view model's free search and a
 * recommend event is recorded. Results arrive through freeSearchChargingStations, which refills
 * the adapter and switches between list and empty state. Picking a result stores it on the view
 * model and posts a fragment result before popping back. Enter stores the text, runs the full
 * query and pops back.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showKeyboard
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentChargeStationSearchBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.chargestation.ChargingStationViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationBaseViewModel
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationView
import com.dordarex.whisperschina.network.exception.NoNetworkException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.StringResourceIds7
import unnamed.ViewIds

class ChargeStationSearchFragment :
    BaseSecondFragment<FragmentChargeStationSearchBinding>(FragmentChargeStationSearchBinding::inflate) {

    override fun countlyView(): CountlyView = ChargeStationView.FreeSearch()

    /**
     * Scoped to the nav_charge_station graph's store owner, so searchText, results and the
     * selected item are shared with other destinations in that graph and outlive this screen.
     */
    private val chargingStationViewModel: ChargingStationViewModel by activityViewModel(ownerProducer = {
        findNavController().getViewModelStoreOwner(ViewIds.nav_charge_station)
    })

    private val searchAdapter = ChargeStationSearchAdapter()

    companion object {
        const val SearchMessageWhat = 1001
        const val SearchHandlerDelay = 500L
    }

    /**
     * Debounce handler: only messages with SearchMessageWhat trigger a search, and the text is
     * read when the message fires, not when it was queued.
     */
    private val searchHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == SearchMessageWhat) {
                val text = binding.toobarLayout.searchEditText.text
                chargingStationViewModel.freeSearchChargingStationsRequest(text.toString())
                ChargeStationEvent.FreeSearchRecommend(text.toString()).record()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any queued search so it cannot read the binding after the view is gone.
        searchHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toobarLayout.buttonClose.hideUi()
        binding.toobarLayout.buttonCancelSearch.showUi()
        binding.toobarLayout.searchEditText.requestFocus()
        setRecyclerView()
        setListener()
        setSubviewVisible()
        initUiAction()
        context?.let { it.showKeyboard(binding.toobarLayout.searchEditText) }
        // setText runs after setListener, so the watcher sees it and a non-empty saved text
        // schedules a search 500 ms later; the cursor goes to the end, or 0 if the saved text is
        // null.
        binding.toobarLayout.searchEditText.setText(chargingStationViewModel.searchText)
        binding.toobarLayout.searchEditText.setSelection(chargingStationViewModel.searchText?.length ?: 0)
    }

    private fun initUiAction() {
        observeUiAction(chargingStationViewModel) {
            if (it is ChargeStationBaseViewModel.ChargingStationUIAction.ChargeStationRequestFinish &&
                it.exception is NoNetworkException
            ) {
                // Only a finished request failing with NoNetworkException shows a toast; other
                // actions are ignored here.
                showToast(activity, getString(StringResourceIds7.network_error_toast))
            }
        }
    }

    private fun setRecyclerView() {
        binding.list.adapter = searchAdapter
        binding.list.layoutManager = LinearLayoutManager(context)
        searchAdapter.itemClickListener = {
            chargingStationViewModel.searchItemSelected = it
            setFragmentResult("SearchUpdateChargeStations", bundleOf())
            findNavController().popBackStack()
        }
    }

    private fun setSubviewVisible() {
        // The list shows only with results and non-empty text; old results with cleared text still
        // show the empty state.
        val showList = chargingStationViewModel.freeSearchChargingStations.value
            .orEmpty().isNotEmpty() && !binding.toobarLayout.searchEditText.text.isNullOrEmpty()
        binding.list.visibility = if (showList) View.VISIBLE else View.GONE
        binding.layoutSearchEmpty.visibility = if (!showList) View.VISIBLE else View.GONE

        // Empty text shows the destination prompt; non-empty text with no results shows the
        // no-results message.
        if (binding.toobarLayout.searchEditText.text.isNullOrEmpty()) {
            binding.tvEmptyTitle.text =
                getString(StringResourceIds7.charging_station_search_your_destination)
            binding.tvEmptyDesc.text =
                getString(StringResourceIds7.charging_station_search_your_destination_hit)
        } else {
            binding.tvEmptyTitle.text =
                getString(StringResourceIds7.charging_station_search_empty)
            binding.tvEmptyDesc.text =
                getString(StringResourceIds7.charging_station_search_empty_hit)
        }
    }

    fun setListener() {
        binding.toobarLayout.buttonCancelSearch.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.toobarLayout.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = binding.toobarLayout.searchEditText.text
                // Removing the pending message restarts the delay, so quick typing sends one
                // search 500 ms after the last change.
                if (searchHandler.hasMessages(SearchMessageWhat)) {
                    searchHandler.removeMessages(SearchMessageWhat)
                }

                if (!text.isNullOrEmpty()) {
                    searchHandler.sendEmptyMessageDelayed(
                        SearchMessageWhat,
                        SearchHandlerDelay
                    )
                } else {
                    // Clearing the text posts an empty list, which the observer turns into the
                    // empty state.
                    chargingStationViewModel.freeSearchChargingStations.postValue(emptyList())
                }
            }
        })

        // Acts only on an Enter key-down event; a null event does nothing, and returning false
        // lets default editor handling go on.
        binding.toobarLayout.searchEditText.setOnEditorActionListener { v, _, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
                chargingStationViewModel.searchText = v?.text.toString()
                chargingStationViewModel.queryChargingStations()
                findNavController().popBackStack()
                ChargeStationEvent.FreeSearchConfirmed(v?.text.toString()).record()
            }
            false
        }

        binding.toobarLayout.searchEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                binding.toobarLayout.searchTextInputLayout.isEndIconVisible = hasFocus
            }

        // Runs on each posted result: clears loading, scrolls to the top and passes the current
        // text as highlight.
        chargingStationViewModel.freeSearchChargingStations.observe(viewLifecycleOwner) {
            activity?.setLoadingFinished()
            binding.list.scrollToPosition(0)
            searchAdapter.setDataList(it, binding.toobarLayout.searchEditText.text.toString())
            setSubviewVisible()
        }
    }
}
