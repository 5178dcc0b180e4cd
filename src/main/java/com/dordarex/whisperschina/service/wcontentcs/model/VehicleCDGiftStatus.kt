package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * Card gift status enumeration.
 */
enum class VehicleCDGiftStatus {
    /** No card gift */
    NO_GIFT,
    /** Gift not activated yet */
    NO_ACTIVATION,
    /** Activated; no address set */
    ACTIVATED_NO_ADDRESS,
    /** Activated; address set */
    ACTIVATED_HAS_ADDRESS
}
