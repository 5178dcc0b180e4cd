/*
 * Active or inactive climate state, parcelled by name in ClimateControls.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class ClimateActivity {
    ACTIVE,
    INACTIVE
}
