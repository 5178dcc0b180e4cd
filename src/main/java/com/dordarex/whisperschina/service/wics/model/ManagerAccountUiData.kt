/*
 * Wraps a mutable, untyped list of user entries for the UI.
 */
package com.dordarex.whisperschina.service.wics.model

data class ManagerAccountUiData(
    val userList: MutableList<Any>
)
