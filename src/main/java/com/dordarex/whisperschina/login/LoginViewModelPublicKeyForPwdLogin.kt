/*
 * Requests the server public key used for password login.
 */
package com.dordarex.whisperschina.login

internal suspend fun LoginViewModel.publicKeyForPwdLogin() = loginService.queryPublicKey()
