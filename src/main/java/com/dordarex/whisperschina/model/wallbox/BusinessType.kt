/*
 * Two constants, SNACK_BAR and DIALOG, used as CommonBusinessInfo's optional businessType.
 */
package com.dordarex.whisperschina.model.wallbox

enum class BusinessType {
    SNACK_BAR,
    DIALOG
}
