/*
 * Shows a bottom popup that plays an animation while its view model reads an RFID card for a wall
 * box, then reports the outcome and closes. `create` packs the arguments, `onCreate` unpacks them,
 * and `onViewCreated` subscribes to UI actions and starts the read. Success publishes the card
 * number as a fragment result under `readCardRequestKey`. Errors and timeouts show a message
 * instead, and every outcome except loading dismisses the popup.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.BottomPopup
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.ReadCardPopupBinding
import com.dordarex.whisperschina.model.wallbox.WallBoxWaitingTime
import com.dordarex.whisperschina.model.wallbox.showError
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StringResources

class ReadCardPopup : BottomPopup<ReadCardPopupBinding>() {

    /**
     * Filled from the arguments in `onCreate`; it stays null when no arguments were set, and the
     * read then starts with null.
     */
    private var serialNumber: String? = null

    private var wallBoxWaitingTime: WallBoxWaitingTime? = null

    private val readCardViewModel: ReadCardViewModel by viewModel()

    /**
     * Casts the base class's content binding, so it is usable only between `createContentView` and
     * the end of `onDestroyView`.
     */
    private val readCardBinding: ReadCardPopupBinding
        get() = contentViewBinding as ReadCardPopupBinding

    private fun setObservers() {
        observeUiAction(readCardViewModel) { handleUiAction(it) }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        contentView: ViewGroup?,
        savedInstanceState: Bundle?
    ): ReadCardPopupBinding {
        return ReadCardPopupBinding.inflate(inflater, contentView, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serialNumber = it.getString(KEY_SERIAL_NUMBER)
            wallBoxWaitingTime = it.getParcelable(KEY_WAIT_TIME)
        }
    }

    override fun onDestroyView() {
        // Runs before `super` so the binding is still reachable when the animation is stopped.
        readCardBinding.readCardAnimationView.cancelAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            // The read is cancelled whenever the lifecycle drops below RESUMED and starts again,
            // with the same arguments, on the next resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                readCardViewModel.startReadCard(
                    serialNumber,
                    wallBoxWaitingTime?.waitingTime,
                    wallBoxWaitingTime?.timeStamp
                )
            }
        }

        // Started once per created view and stopped in `onDestroyView`.
        readCardBinding.readCardAnimationView.playAnimation()
    }

    private fun handleUiAction(uiAction: UiAction) {
        when (uiAction) {
            is ReadCardViewModel.ReadCardResultUiAction.ReadCardLoading -> {}
            is ReadCardViewModel.ReadCardResultUiAction.ReadCardResultSuccess -> {
                // A listener registered for `readCardRequestKey` receives a bundle holding the
                // card number under the `rfidCardNumber` key.
                setFragmentResult(readCardRequestKey, bundleOf(KEY_RFID_CARD_NUMBER to uiAction.rfidCardNumber))
                animateToDismiss()
            }

            is ReadCardViewModel.ReadCardResultUiAction.ReadCardResultError -> {
                uiAction.exception.showError(requireContext(), parentFragmentManager)
                animateToDismiss()
            }

            is ReadCardViewModel.ReadCardResultUiAction.ReadCardTimeout -> {
                animateToDismiss()
                requireContext().showToast(getString(StringResources.wall_box_read_rfid_card_timeout))
            }
        }
    }

    companion object {
        /**
         * Either value may be null. Waiting time and timestamp then reach `startReadCard` as null.
         */
        fun create(serialNumber: String?, wallBoxWaitingTime: WallBoxWaitingTime?): ReadCardPopup {
            val args = bundleOf(
                KEY_SERIAL_NUMBER to serialNumber,
                KEY_WAIT_TIME to wallBoxWaitingTime
            )
            val popup = ReadCardPopup()
            popup.arguments = args
            return popup
        }

        private const val KEY_SERIAL_NUMBER = "serialNumber"
        private const val KEY_WAIT_TIME = "wallBoxWaitingTime"
        /**
         * Public, so the caller can register a result listener with the same key the popup sets.
         */
        const val readCardRequestKey = "read_rfid_card_result"
        private const val KEY_RFID_CARD_NUMBER = "rfidCardNumber"
    }
}
