/*
 * Holds the current PinCodeSetStep as observable LiveData, plus the first entered code, which
 * starts empty.
 */
package com.dordarex.whisperschina.home.garage.pin

import androidx.lifecycle.MutableLiveData
import com.dordarex.whisperschina.core.base.BaseViewModel

class VerifyPinCodeViewModel : BaseViewModel() {
    var pinVerifyStep = MutableLiveData<PinCodeSetStep>()
    var pinFirstInputCode = ""

    fun setVerifyStep(step: PinCodeSetStep) {
        pinVerifyStep.value = step
    }
}
