/*
 * Lists four registration states, whose ordinals follow this declaration order.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class RegisterStatus {
    SUBMIT,
    REGISTERED,
    CANCEL,
    ATTENDED
}
