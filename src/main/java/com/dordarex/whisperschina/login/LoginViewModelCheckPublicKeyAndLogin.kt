/*
 * Fetches the server public key and passes it, with the credentials and callbacks, to
 * doPwdLoginRequest; failures are reported to the UI.
 */
package com.dordarex.whisperschina.login

internal suspend fun LoginViewModel.checkPublicKeyAndLogin(
	loadStart: (() -> Unit)?,
	phoneNo: String,
	password: String,
	biometricLogin: Boolean,
	biometricLoginFail: (() -> Unit)?,
	isRegister: Boolean,
	loadEnd: (() -> Unit)?,
	resetPwd: Boolean
) {
	loadStart?.invoke()
	// 获取公钥
	//@注解:获取公钥服务
	getResource({ publicKeyForPwdLogin() }).let { r ->
		if (r.isSuccess()) {
			r.data?.data?.let { result ->
				result.publicKey?.let { publicKey ->
					if (publicKey.isNotEmpty()) {
						//@注解 公钥请求成功 进行密码登录的服务
						doPwdLoginRequest(
							phoneNo,
							password,
							publicKey,
							biometricLogin,
							biometricLoginFail,
							isRegister,
							loadEnd,
							resetPwd
						)
					}
				}
			}
			// loadEnd is called here only when the key is missing or empty; a present key hands
			// loadEnd to doPwdLoginRequest instead.
			if (r.data?.data?.publicKey.isNullOrEmpty()) {
				loadEnd?.invoke()
			}
		} else {
			if (!biometricLogin) {
				sendUiAction(
					LoginViewModel.LoginResultAction.ErrorToEndLoading(
						r.errorMsg
					)
				)
			} else {
				// During a biometric login, a failure other than a network error switches the
				// screen to password entry.
				if (!r.isNoNetWorkError()) {
					loginStateType.value = LoginStateType.Password
				}
			}
			loadEnd?.invoke()
			// This toast is sent on every failed key request, whether the login is biometric or
			// not.
			sendUiAction(
				LoginViewModel.ActivityResultAction.ShowToastAction(r.errorMsg)
			)
		}
	}
}
