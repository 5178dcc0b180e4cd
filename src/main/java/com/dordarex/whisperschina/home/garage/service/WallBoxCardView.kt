/*
 * Shows a compact wall box summary card whose subtitle follows
 * WallBoxViewModel.wallBoxEntranceInfo. The view model is looked up lazily from the hosting
 * fragment's store. The LiveData observer is registered forever when the view is attached and
 * removed when it is detached. Each emitted value is sorted into an error, none, single or
 * multiple state, and each state writes the subtitle's leading part, either as text or as a tinted
 * dot, followed by its trailing text.
 */
package com.dordarex.whisperschina.home.garage.service

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.databinding.LayoutServiceSmallCardBinding
import com.dordarex.whisperschina.model.wallbox.WallBoxStatus
import com.dordarex.whisperschina.model.wallbox.WallboxEntranceInfo
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class WallBoxCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this card when it
     * is constructed.
     */
    private val binding: LayoutServiceSmallCardBinding =
        LayoutServiceSmallCardBinding.inflate(LayoutInflater.from(context), this, true)

    // Resolved through Koin from the view model store of the hosting fragment
    @OptIn(KoinInternalApi::class)
    private val viewModel: WallBoxViewModel by lazy {
        // findFragment throws if the view is not inside a fragment, so the first access must wait
        // until the view is attached, which observe does.
        val fragment = findFragment<Fragment>()
        // Because the fragment's store holds the instance, the view model lives as long as that
        // store, not as long as this view.
        resolveViewModel(
            WallBoxViewModel::class,
            fragment.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
        )
    }

    private fun observe() {
        // observeForever is not tied to a lifecycle, so onDetachedFromWindow has to remove it. If
        // the LiveData already holds a value, that value is delivered right away.
        viewModel.wallBoxEntranceInfo.observeForever(wallBoxEntranceInfoObserver)
    }

    /**
     * Branch order matters. A total of 1 with no singleWallboxInfo is caught as an error before
     * the single case, and null counts are checked only after 0 and 1 are ruled out. For example,
     * totalCount 3 with usableCount 2 gives multiple, totalCount null gives error, and totalCount
     * 1 with singleWallboxInfo gives single.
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
        // Setting the leading part as text also removes any status dot left over from a single
        // state.
        setSubtitlePreText("")
        setSubtitlePost(
            context.getString(R.string.service_collection_wall_no_data)
        )
    }

    private fun setMultiple() {
        // The getters read wallBoxEntranceInfo.value, which LiveData stores before it notifies, so
        // they match the info this observer received. For example, usableCount 2 and totalCount 3
        // give "2" and the multi string formatted with 3.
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
        // firstStatus falls back to ERROR when singleWallboxInfo or its status is missing. Any
        // status not listed here leaves the subtitle as it was.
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

    private fun setSubtitlePost(subTitle: String) {
        binding.serviceSubtitlePost.text = subTitle
    }

    private fun setSubtitlePreDrawable(@ColorInt color: Int) {
        // The tint is held by the TextView, so it applies to the circle drawable attached below.
        binding.serviceSubtitlePre.setCompoundDrawableTintList(ColorStateList.valueOf(color))
        binding.serviceSubtitlePre.text = ""
        // If the drawable cannot be loaded, no dot is set and the leading part stays empty,
        // because its text was just cleared.
        ContextCompat.getDrawable(context, R.drawable.circle_solid)?.let {
            binding.serviceSubtitlePre.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
    }

    private fun setSubtitlePreText(subTitle: String) {
        binding.serviceSubtitlePre.text = subTitle
        // Removing the compound drawables stops a dot from an earlier single state showing next to
        // the text.
        binding.serviceSubtitlePre.setCompoundDrawables(null, null, null, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout editor has no hosting fragment, so observation is skipped there.
        if (isInEditMode) return
        observe()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this removal, the forever observer would keep this view referenced and updating
        // after it leaves the window.
        viewModel.wallBoxEntranceInfo.removeObserver(wallBoxEntranceInfoObserver)
    }

    fun setTitle(title: String) {
        binding.serviceTitle.text = title
    }
}
