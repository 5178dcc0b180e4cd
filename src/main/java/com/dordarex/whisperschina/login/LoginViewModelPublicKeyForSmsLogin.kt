/*
 * Requests the public key for SMS login, the same call as password login.
 */
package com.dordarex.whisperschina.login

internal suspend fun LoginViewModel.publicKeyForSmsLogin() = loginService.queryPublicKey()
