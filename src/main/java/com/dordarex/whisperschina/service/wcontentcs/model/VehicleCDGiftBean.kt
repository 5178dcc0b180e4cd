package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * Card gift status.
 * @param status NO_GIFT: no gift; NO_ACTIVATION: not activated; ACTIVATED_NO_ADDRESS: activated without address;
 *              ACTIVATED_HAS_ADDRESS: activated with address.
 */
data class VehicleCDGiftBean(
    val status: VehicleCDGiftStatus?
)
