/*
 * Immutable row state for one dealer in a list, holding its number, name, location, an optional
 * tag and a disabled flag that defaults to false.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import com.dordarex.whisperschina.feature.perferreddealer.view.OSDealerTagType

data class OSDealerItemUiState (
    val dealerNumber : String,
    val name : String,
    val city : String,
    val country : String,
    val province : String,
    val tag : OSDealerTagType? = null,
    val disable: Boolean = false
)
