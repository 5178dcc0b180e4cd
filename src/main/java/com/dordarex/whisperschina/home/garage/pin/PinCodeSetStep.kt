/*
 * Steps of the PIN setup flow, from password through SMS code, PIN entry and confirmation to
 * finish.
 */
package com.dordarex.whisperschina.home.garage.pin

enum class PinCodeSetStep {
    STEP_PASSWORD,
    STEP_SMS_CODE,
    STEP_PIN_CODE,
    STEP_PIN_CODE_CONFIRM,
    STEP_FINISH;
}
