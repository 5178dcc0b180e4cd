/*
 * Carries a nullable success flag and message, both of them mutable.
 */
package com.dordarex.whisperschina.service.wccs.model

data class AuthAcceptBean(var isSuccess: Boolean?, var message: String?)
