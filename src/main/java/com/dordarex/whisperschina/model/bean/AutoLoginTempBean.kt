/*
 * Mutable holder pairing non-null phone and pwd strings with an isRegister flag.
 */
package com.dordarex.whisperschina.model.bean

data class AutoLoginTempBean(
    var phone: String,
    var pwd: String,
    var isRegister: Boolean
)
