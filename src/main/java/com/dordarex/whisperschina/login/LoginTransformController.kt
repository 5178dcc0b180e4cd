/*
 * Routes the user after login based on the profile the server returns. preload starts collecting
 * profileViewModel.profileResource first and only then calls getProfile, so that call's result
 * reaches the collector. An error or unauthorized result goes to the phone check screen. A first
 * login goes to the mandatory info screen with the profile. A rejected coin check logs the user
 * out. A missing page level triggers checkLayer; otherwise the activity finishes. Each successful
 * profile is written to ProfileStore and LayerUpdateViewModel.
 */
package com.dordarex.whisperschina.login

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

object LoginTransformController {
	fun preload(
		profileViewModel: ProfileViewModel,
		loginViewModel: LoginViewModel,
		navController: NavController,
		lifecycleOwner: LifecycleOwner,
		weakActivity: WeakReference<Activity>,
		showLoading: Boolean,
	) {
		// loading
		if (showLoading) {
			(weakActivity.get() as? BaseActivity)?.showLoadingDialog()
		}
		// The collector stays active for the lifecycle scope's lifetime, so every later profile
		// emission is routed again, not just the first.
		lifecycleOwner.lifecycleScope.launch {
			profileViewModel.profileResource.collect {
				// loading
				if (showLoading) {
					(weakActivity.get() as? BaseActivity)?.setLoadingDialogFinish()
				}
				// return@collect only skips the rest of this emission; collection continues.
				if (it.isError || it.isUnauthorized) {
					navController.navigateSafe(R.id.action_global_checkPhoneFragment)
					return@collect

				}
				it.data?.data?.let { profile ->
					profile.layer?.let { layer ->
						LayerUpdateViewModel.setNewLayer(layer)
					}
					// The profile is stored on every successful emission before any branch,
					// including first logins and coin-check rejections.
					ProfileStore.setProfile(profile)
					// 如果没有补充信息则跳转补充页
					if (profile.firstLogin) {
						// 进入补充页
						val bundle = bundleOf("profile" to profile)
						navController.navigateSafe(
							R.id.action_global_mandatoryInfoFragment,
							bundle
						)
					} else {
						if (profile.isCoinCheckRejected()){
							BaseApplication.get().logout()
							return@collect
						}
						// 获取圈子的等级，如果没有层级信息，获取一次
						if (PageLevelStore.getPageLevel() == null) {
							// 重新获取层级信息
							loginViewModel.checkLayer()
						} else {
							// 非首次登录/注册，跳转首页
							if (weakActivity.get() is MainActivity) {
								(weakActivity.get() as MainActivity).goHomeActivity()
							}
							// This runs for any activity still referenced, after goHomeActivity
							// when it is a MainActivity; if the weak reference was cleared,
							// nothing happens.
							weakActivity.get()?.finish()
						}
					}
				}
			}
		}
		// 获取当前登录人信息，用于跳转处理
		profileViewModel.getProfile()
	}
}
