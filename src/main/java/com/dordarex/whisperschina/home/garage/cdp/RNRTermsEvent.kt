/*
 * Events that change which features are selected on the terms screen.
 */
package com.dordarex.whisperschina.home.garage.cdp

sealed interface RNRTermsEvent {
    data class ToggleItem(val featureName: String, val selected: Boolean) : RNRTermsEvent
    data class ToggleAll(val selected: Boolean) : RNRTermsEvent
}
