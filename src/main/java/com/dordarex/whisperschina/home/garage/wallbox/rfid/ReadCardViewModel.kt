/*
 * Polls the wallbox service for the result of an RFID card read and reports the outcome as UI
 * actions. startReadCard stores the serial number, waiting time and timestamp, then launches a
 * coroutine in viewModelScope that first emits a loading action and then requests the read result.
 * The request repeats every three seconds while the returned status is 0 and the waiting window is
 * still open. The loop stops on status 1 (card number captured), on any other status, on a failed
 * call (exception captured) or when the window closes. A single final action then reports success,
 * error or timeout.
 */
package com.dordarex.whisperschina.home.garage.wallbox.rfid

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.BaseWallBoxViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.wallbox.WallBoxException
import com.dordarex.whisperschina.model.wallbox.WallBoxRFIDCard
import com.dordarex.whisperschina.model.wallbox.WallBoxUnKnownException
import com.dordarex.whisperschina.network.service.IWallBoxService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ReadCardViewModel(private val wallBoxService: IWallBoxService) : BaseWallBoxViewModel() {
    /**
     * Length of the polling window in seconds; while it is null, isTimeArrived treats the window
     * as already closed.
     */
    private var waitingTimeInSeconds: Int? = null

    private var serialNumber: String? = null
    private var timestamp: String? = null

    /**
     * The window closes at loopBeginTime plus the waiting time in milliseconds; for example, a
     * 30-second window starting at 1000 ms closes at 31000 ms.
     */
    private fun isTimeArrived(loopBeginTime: Long) =
        waitingTimeInSeconds?.let {
            System.currentTimeMillis() >= loopBeginTime + it * 1000L
        } ?: true

    fun startReadCard(
        serialNumber: String?,
        waitingTime: Int?,
        timestamp: String?
    ) {
        // If any argument is null, no coroutine starts and no UI action is sent, not even the
        // loading one.
        if (serialNumber != null && waitingTime != null && timestamp != null) {
            this.serialNumber = serialNumber
            this.waitingTimeInSeconds = waitingTime
            this.timestamp = timestamp

            // Pause between polls while the card status stays 0.
            val delayTimeForPolling = 3_000L

            viewModelScope.launch {
                val loopBeginTime = System.currentTimeMillis()

                sendUiAction(ReadCardResultUiAction.ReadCardLoading)

                var rfidCardNumber: String? = null
                var wallBoxException: WallBoxException? = null

                // A waiting time of zero or less makes this true at once, so no request is made
                // and the result below is a timeout.
                var isTimeArrived = isTimeArrived(loopBeginTime)

                // Poll until the card is read, an error occurs or the waiting time elapses
                if (!isTimeArrived) {
                    Timber.d("reading rfid: SN:$serialNumber, T:$timestamp")

                    var wallBoxResult = wallBoxService.readRFIDCardResult(
                        serialNumber = serialNumber,
                        timeStamp = timestamp,
                    )

                    while (true) {
                        if (wallBoxResult.isSuccessful) {
                            // Data that is null or not a WallBoxRFIDCard gives a null status,
                            // which falls to the else branch and ends the loop without a result.
                            when ((wallBoxResult.data as? WallBoxRFIDCard)?.status) {
                                0 -> {
                                    Timber.d("delay ${delayTimeForPolling}ms to read rfid")
                                    delay(delayTimeForPolling)

                                    // Time is checked only after each delay, so the loop can end
                                    // up to one poll interval plus request time after the window
                                    // closes.
                                    isTimeArrived = isTimeArrived(loopBeginTime)

                                    if (isTimeArrived) break

                                    Timber.d("reading rfid: SN:$serialNumber, T:$timestamp")
                                    wallBoxResult = wallBoxService.readRFIDCardResult(
                                        serialNumber = serialNumber,
                                        timeStamp = timestamp,
                                    )
                                }
                                1 -> {
                                    // If the card number is null here, neither the success nor the
                                    // error branch applies, and with the window still open the
                                    // result is an unknown error.
                                    rfidCardNumber = (wallBoxResult.data as? WallBoxRFIDCard)?.rfidCardNumber

                                    Timber.d("success to read rfid: rfidCardNumber:$rfidCardNumber SN:$serialNumber, T:$timestamp")
                                    break
                                }
                                else -> {
                                    Timber.w("failed to read rfid: SN:$serialNumber, T:$timestamp")
                                    break
                                }
                            }
                        } else {
                            // A null exception here likewise leads to the unknown-error fallback
                            // below.
                            wallBoxException = wallBoxResult.exception
                            Timber.w("read rfid error: SN:$serialNumber, T:$timestamp")
                            break
                        }
                    }
                }

                when {
                    // Success wins over error. A loop that ended with neither is reported as a
                    // timeout only if the window has closed, and otherwise as an unknown error.
                    rfidCardNumber != null -> sendUiAction(
                        ReadCardResultUiAction.ReadCardResultSuccess(
                            rfidCardNumber
                        )
                    )
                    wallBoxException != null -> sendUiAction(
                        ReadCardResultUiAction.ReadCardResultError(
                            wallBoxException
                        )
                    )
                    else -> {
                        if (isTimeArrived) {
                            sendUiAction(
                                ReadCardResultUiAction.ReadCardTimeout
                            )
                        } else {
                            sendUiAction(
                                ReadCardResultUiAction.ReadCardResultError(
                                    WallBoxUnKnownException(null)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each started read emits ReadCardLoading first and then exactly one of the other three
     * actions.
     */
    sealed class ReadCardResultUiAction : UiAction {
        object ReadCardLoading : ReadCardResultUiAction()

        data class ReadCardResultError(val exception: WallBoxException) : ReadCardResultUiAction()

        data class ReadCardResultSuccess(val rfidCardNumber: String) : ReadCardResultUiAction()

        object ReadCardTimeout : ReadCardResultUiAction()
    }
}
