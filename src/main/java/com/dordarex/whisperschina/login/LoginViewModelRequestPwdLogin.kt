/*
 * Sends a password login with the phone number passed through addRegionCode, plus the password and
 * key.
 */
package com.dordarex.whisperschina.login

import com.dordarex.whisperschina.extensions.addRegionCode

internal suspend fun LoginViewModel.requestPwdLogin(
	phoneNo: String,
	password: String,
	key: String
) = loginService.doPwdLogin(phoneNo.addRegionCode(),password,key)
