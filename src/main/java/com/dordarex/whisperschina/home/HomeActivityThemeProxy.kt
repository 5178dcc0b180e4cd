/*
 * Applies a downloaded festival theme to the home screen's bottom navigation bar.
 * loadFestivalTheme runs only when the grey flag is false, records the available theme and swaps
 * the nav icons. If the theme has a tab background file, that file plays as a looping Lottie
 * animation behind a transparent bar, clipped to rounded corners. A missing file, an exception or
 * a playback failure restores the default bar drawable. observeThemeDownload ties a WorkManager
 * job to the activity's lifecycle and reruns loadFestivalTheme when the job reports SUCCEEDED.
 */
package com.dordarex.whisperschina.home

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.model.bean.FestivalThemeBean
import com.dordarex.whisperschina.service.FestivalThemeController
import java.io.FileInputStream
import java.util.UUID
import timber.log.Timber

class HomeActivityThemeProxy(val activity: HomeActivity) {
    /**
     * Holds the last bean passed to updateBottomNavIcon; setDefaultTheme does not clear it.
     */
    var appearanceTheme: FestivalThemeBean? = null

    /** Apply theme. */
    fun loadFestivalTheme() {
        // Comparing with false means a null grey value also skips theming, so nothing is applied
        // until the flag is known to be false.
        if (activity.themeConfigViewModel.isGrey.value == false) {
            val availableTheme = FestivalThemeController.getAvailableTheme()
            availableTheme?.let { bean ->
                updateBottomNavIcon(bean)
            }
        }
    }

    fun observeThemeDownload(workId: UUID) {
        WorkManager.getInstance(activity)
            .getWorkInfoByIdLiveData(workId)
            .observe(activity, Observer<WorkInfo>(::onThemeWorkInfoChanged))
    }

    fun setDefaultTheme() {
        setBottomDefaultBackground()
        activity.binding.bottomNav.setDefaultIcon()
    }

    private fun onThemeWorkInfoChanged(info: WorkInfo?) {
        // A null info and every other state, including FAILED and CANCELLED, are ignored, so the
        // bar keeps whatever it currently shows.
        if (info?.state == WorkInfo.State.SUCCEEDED) {
            loadFestivalTheme()
        }
    }

    private fun onBottomTransitionError(error: Throwable) {
        setBottomDefaultBackground()
        Timber.e("bottom navigation bar transition play error: ${error.message}")
    }

    /**
     * Undoes the success path of updateBottomNavIcon by hiding the animation view and giving the
     * bar back its own drawable.
     */
    private fun setBottomDefaultBackground() {
        val layout = activity.binding.ivBottomBack
        layout.hideUi()
        activity.binding.bottomNav.setBackgroundResource(R.drawable.background_bottom_navigation)
    }

    private fun updateBottomNavIcon(bean: FestivalThemeBean) {
        appearanceTheme = bean
        val bottom = activity.binding.bottomNav
        val tabBack = activity.binding.ivBottomBack
        activity.binding.bottomNav.updateBottomNavIcon(bean)
        bean.getTabBackground()?.let {
            try {
                // Opening the file comes before any view change, so if it throws, the catch only
                // has to restore the default background.
                val inputStream = FileInputStream(it)
                tabBack.showUi()
                // The bar is made transparent so the animation view behind it shows through.
                bottom.setBackgroundResource(R.color.transparency)
                tabBack.setRepeatCount(LottieDrawable.INFINITE)
                tabBack.setAnimation(inputStream, null)
                tabBack.playAnimation()
                tabBack.setFailureListener(LottieListener<Throwable> { onBottomTransitionError(it) })
                tabBack.setClipToOutline(true)
                tabBack.setOutlineProvider(object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline?) {
                        // The corner radius is 5dp converted to pixels for the current screen, for
                        // example 15px at a density of 3.
                        outline?.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            ScreenUtils.dpTopx(activity, 5f).toFloat()
                        )
                    }
                })
            } catch (e: Exception) {
                Timber.e("bottom navigation background error: ${e.message}")
                setBottomDefaultBackground()
            }
        } ?: setBottomDefaultBackground()
    }
}
