/*
 * States for a confirm button during an order action.
 */
package com.dordarex.whisperschina.home.garage.order.detail

enum class OrderedConfirmButtonStatus {
    normal,
    loading,
    success,
    error
}
