/*
 * Lists the four states a FreeBenefitOrder status can hold, matched by constant name when decoded.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class FreeBenefitOrderStatus {
    R_TO_BE_ACCEPTED, FOLLOWED, R_ACCEPTED, CANCELLED;
}
