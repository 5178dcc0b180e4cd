/*
 * Binds the wall box entrance summary to a ServiceCardView subclass. It uses the same four-way
 * sorting as WallBoxCardView but writes through the base card's subtitle helpers. The
 * WallBoxViewModel is resolved lazily from the hosting fragment's view model store. The observer
 * is added in observe after the base class's own setup and removed on detach, and each value from
 * wallBoxEntranceInfo picks the error, none, single or multiple subtitle.
 */
package com.dordarex.whisperschina.home.garage.service

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.WallboxEntranceInfo
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class WallboxServiceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ServiceCardView(context, attrs) {

    // Resolved through Koin from the view model store of the hosting fragment
    @OptIn(KoinInternalApi::class)
    private val viewModel: WallBoxViewModel by lazy {
        // findFragment throws when the view has no hosting fragment, so viewModel must not be
        // touched before the view sits inside one.
        val fragment = findFragment<Fragment>()
        resolveViewModel(
            WallBoxViewModel::class,
            fragment.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
        )
    }

    override fun observe() {
        // The base observation runs first, then the forever observer is added. It is not bound to
        // a lifecycle and depends on onDetachedFromWindow for removal.
        super.observe()
        viewModel.wallBoxEntranceInfo.observeForever(wallBoxEntranceInfoObserver)
    }

    /**
     * Checks run in order: null info, and then a total of 1 with no singleWallboxInfo, are errors
     * before the none and single cases, and a null count is an error only once 0 and 1 are ruled
     * out. For example, totalCount 5 with usableCount 1 gives multiple.
     */
    private val wallBoxEntranceInfoObserver = Observer<WallboxEntranceInfo?> { info ->
        when {
            null == info -> setError()
            info.totalCount == 1 && null == info.singleWallboxInfo -> setError()
            info.totalCount == 0 -> setNone()
            info.totalCount == 1 -> setSingle()
            null == info.usableCount || null == info.totalCount -> setError()
            else -> setMultiple()
        }
    }

    private fun setError() {
        setSubtitlePreText("")
        setSubtitlePost(
            context.getString(R.string.service_collection_wall_no_data)
        )
    }

    private fun setMultiple() {
        // idleCount and totalCount fall back to 0, but the observer reaches this point only when
        // both counts are non-null.
        setSubtitlePreText("${viewModel.idleCount}")
        setSubtitlePost(
            String.format(
                context.getString(R.string.service_collection_wall_box_multi),
                viewModel.totalCount
            )
        )
    }

    private fun setNone() {
        setSubtitlePreText(
            context.getString(R.string.service_collection_wall_box_bind)
        )
        setSubtitlePost("")
    }

    private fun setSingle() {
        // A listed status sets a tinted dot and its text. Any other status leaves the previous
        // subtitle in place.
        when (viewModel.firstStatus) {
            WallBoxStatus.OFFLINE -> {
                setSubtitlePreDrawable(context.getColor(com.dordarex.whisperschina.R.color.rr_grey))
                setSubtitlePost(context.getString(R.string.service_collection_wall_box_offline))
            }

            WallBoxStatus.CHARGING -> {
                setSubtitlePreDrawable(context.getColor(com.dordarex.whisperschina.R.color.rr_ultra_violet))
                setSubtitlePost(context.getString(R.string.service_collection_wall_box_charging))
            }

            WallBoxStatus.IDLE -> {
                setSubtitlePreDrawable(context.getColor(com.dordarex.whisperschina.R.color.rr_aqua))
                setSubtitlePost(context.getString(R.string.service_collection_wall_box_available))
            }

            WallBoxStatus.ERROR -> {
                setSubtitlePreDrawable(context.getColor(com.dordarex.whisperschina.R.color.rr_grey))
                setSubtitlePost(context.getString(R.string.service_collection_wall_box_error))
            }

            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with observe. Without it, the forever observer keeps this view alive and updating
        // after it is detached.
        viewModel.wallBoxEntranceInfo.removeObserver(wallBoxEntranceInfoObserver)
    }

}
