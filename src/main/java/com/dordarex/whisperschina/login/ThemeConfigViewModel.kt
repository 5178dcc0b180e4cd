/*
 * Fetches the theme configuration once per call and spreads it out: the grey flag goes to isGrey,
 * the splash list to SplashController and the festival list to FestivalThemeController. Festival
 * themes are loaded only when grey is off.
 */
package com.dordarex.whisperschina.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.service.FestivalThemeController
import com.dordarex.whisperschina.service.SplashController
import kotlinx.coroutines.launch
import timber.log.Timber

class ThemeConfigViewModel(private val loginService: LoginService) : BaseViewModel() {
    var inGreyStyle = false

    var isGrey = MutableLiveData(false)

    fun getThemeConfig() {
        viewModelScope.launch {
            val result = loginService.getThemeConfig()
            // On failure nothing is posted and no controller is called, so isGrey keeps its last
            // value, which starts as false.
            if (result.isSuccess()) {
                val themeBean = result.data?.data
                themeBean?.let {
                    val greyStyle = it.greyTheme?.greyStyle ?: false
                    Timber.i("grey theme: $greyStyle")
                    // postValue can be called from any thread, and observers get the value on the
                    // main thread.
                    this@ThemeConfigViewModel.isGrey.postValue(greyStyle)

                    // A missing list counts as empty and still goes to both calls, loading first
                    // and then removing inactive splashes.
                    val splashList = it.splashScreenMaterial ?: emptyList()
                    Timber.i("getSplashList $splashList")
                    SplashController.startLoadSplashList(splashList)
                    SplashController.removeUnActiveSplash(splashList)

                    // Festival themes are only applied when the grey theme is off
                    if (!greyStyle) {
                        val festivalList = it.festivalTheme ?: emptyList()
                        Timber.i("get festival config $festivalList")
                        FestivalThemeController.startLoadThemeList(festivalList)
                        FestivalThemeController.removeUnActiveTheme(festivalList)
                    } else {
                        // In grey mode no festival theme is loaded, and an empty list is passed as
                        // the set of active themes.
                        FestivalThemeController.removeUnActiveTheme(emptyList())
                    }
                }
            }
        }
    }
}
