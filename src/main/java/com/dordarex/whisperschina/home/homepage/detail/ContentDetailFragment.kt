/*
 * Drives the like and save buttons on a content detail screen on top of ContentDetailBaseFragment.
 * Clicks go through handleLikeClick or handleSaveClick, which record an analytics event and then
 * call the viewModel's like/unlike or save/unsave with success and error callbacks. Success
 * updates collectViewModel, error shows a toast, and both record a ProfileEvent. Here the buttons'
 * selected state is set only by observers of likeData and favoriteData, and every observer ends in
 * setLikeAndSaveIconEnable, so enabling stays in line with contentExistsState. Listeners and
 * observers are wired in onViewCreated, once the view exists.
 */
package com.dordarex.whisperschina.home.homepage.detail

import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentContentDetailBinding
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.model.bean.toFavorite
import unnamed.StringResourceIds

open class ContentDetailFragment : ContentDetailBaseFragment() {

    /**
     * Returns true so the base class's switch for loading save or like info is on; the class is
     * open, so a subclass can override this.
     */
    override fun shouldLoadSaveOrLikeInfo(): Boolean = true

    /**
     * The view's isSelected is read as the current like state, since onLikeCountChanged sets it
     * from likeData; selected means the click unlikes, otherwise it likes.
     */
    private fun handleLikeClick(it: View) {
        // The analytics event is recorded only when the content detail is loaded, but the like or
        // unlike request below is sent either way.
        viewModel.contentDetail.value?.let { content ->
            val action = if (it.isSelected) "Unlike" else "Like"
            // The key becomes e.g. Concierge-ContentDetail-Unlike-Tab for a selected button; each
            // missing id is sent as an empty string and tag ids are comma-joined, so tags 3 and 7
            // give 3,7.
            CountlyManager.getInstance().recordEvent(
                key = "Concierge-ContentDetail-$action-Tab",
                segmentation = mapOf(
                    "CategoryId" to (content.categoryId?.toString() ?: ""),
                    "ContentId" to (content.contentId?.toString() ?: ""),
                    "ContentTypeId" to (content.contentTypeId?.toString() ?: ""),
                    "TagId" to (content.tagList?.map { it.tagId }?.joinToString(",") ?: ""),
                ),
            )
        }
        if (it.isSelected) {
            // On success the item is dropped from collectViewModel by contentId, passing true as
            // the second argument, which the save path leaves out; nothing happens if either
            // contentId or collectViewModel is null.
            viewModel.unlike(
                onSuccess = {
                    ProfileEvent(
                        "content:content detail",
                        "my like",
                        tabName,
                        "content liked",
                        true
                    ).record()
                    viewModel.contentId?.let { id ->
                        collectViewModel?.remove(id, true)
                    }
                },
                onError = {
                    showToast(
                        requireContext(),
                        it ?: getString(StringResourceIds.common_server_error),
                        BlackToast,
                        ScreenUtils.dp2px(context, 16f)
                    )
                    ProfileEvent(
                        "content:content detail",
                        "my like",
                        tabName,
                        "content liked",
                        false
                    ).record()
                }
            )
        } else {
            // On success the current content detail is turned into a favorite and inserted, again
            // with true; on error the server message, or the generic server error string when it
            // is null, is toasted with a 16dp offset and a failed ProfileEvent is recorded.
            viewModel.like(
                onSuccess = {
                    ProfileEvent(
                        "content:content detail",
                        "my like",
                        tabName,
                        "cancel content liked",
                        true
                    ).record()
                    viewModel.contentDetail.value?.let {
                        collectViewModel?.insert(it.toFavorite(), true)
                    }
                },
                onError = {
                    showToast(
                        requireContext(),
                        it ?: getString(StringResourceIds.common_server_error),
                        BlackToast,
                        ScreenUtils.dp2px(context, 16f)
                    )
                    ProfileEvent(
                        "content:content detail",
                        "my like",
                        tabName,
                        "cancel content liked",
                        false
                    ).record()
                }
            )
        }
    }

    /**
     * The Boolean is ignored; setLikeAndSaveIconEnable reads contentExistsState from the viewModel
     * itself.
     */
    private fun onContentExistsChanged(it: Boolean?) {
        setLikeAndSaveIconEnable()
    }

    /**
     * A count above zero marks the button selected, so 0 shows it unselected and 1 or more
     * selected; a null count leaves the selection as it is but still recomputes enabling.
     */
    private fun onLikeCountChanged(it: Int?) {
        it?.let {
            binding.likeBtn.isSelected = it > 0
        }
        setLikeAndSaveIconEnable()
    }

    /**
     * Same rule as onLikeCountChanged, applied to the save button from favoriteData.
     */
    private fun onFavoriteCountChanged(it: Int?) {
        it?.let {
            binding.saveBtn.isSelected = it > 0
        }
        setLikeAndSaveIconEnable()
    }

    /**
     * Mirrors handleLikeClick, with Collect or Uncollect in the event key and save or unsave
     * calls.
     */
    private fun handleSaveClick(it: View) {
        viewModel.contentDetail.value?.let { content ->
            val action = if (it.isSelected) "Uncollect" else "Collect"
            CountlyManager.getInstance().recordEvent(
                key = "Concierge-ContentDetail-$action-Tab",
                segmentation = mapOf(
                    "CategoryId" to (content.categoryId?.toString() ?: ""),
                    "ContentId" to (content.contentId?.toString() ?: ""),
                    "ContentTypeId" to (content.contentTypeId?.toString() ?: ""),
                    "TagId" to (content.tagList?.map { it.tagId }?.joinToString(",") ?: ""),
                ),
            )
        }
        if (it.isSelected) {
            viewModel.unsave(
                onSuccess = {
                    ProfileEvent(
                        "content:content detail",
                        "my bookmark",
                        tabName,
                        "content bookmarked",
                        true
                    ).record()
                    viewModel.contentId?.let { id ->
                        collectViewModel?.remove(id)
                    }
                },
                onError = {
                    ProfileEvent(
                        "content:content detail",
                        "my bookmark",
                        tabName,
                        "content bookmarked",
                        false
                    ).record()
                    showToast(
                        requireContext(),
                        it ?: getString(StringResourceIds.common_server_error),
                        BlackToast,
                        ScreenUtils.dp2px(context, 16f)
                    )
                }
            )
        } else {
            // Saving is the only path that also toasts on success; on unsave success the item is
            // removed from collectViewModel without the extra argument used for likes.
            viewModel.save(onSuccess = {
                showToast(context,
                    StringResourceIds.toast_save_success,
                    BlackToast,
                    ScreenUtils.dp2px(context, 16f))
                ProfileEvent(
                    "content:content detail",
                    "my bookmark",
                    tabName,
                    "cancel content bookmarked",
                    true
                ).record()
                viewModel.contentDetail.value?.let {
                    collectViewModel?.insert(it.toFavorite())
                }
            }, onError = {
                showToast(
                    requireContext(),
                    it ?: getString(StringResourceIds.common_server_error),
                    BlackToast,
                    ScreenUtils.dp2px(context, 16f)
                )
                ProfileEvent(
                    "content:content detail",
                    "my bookmark",
                    tabName,
                    "cancel content bookmarked",
                    false
                ).record()
            })
        }
    }

    // When the content no longer exists, the buttons stay usable only to undo an existing like/save
    private fun setLikeAndSaveIconEnable() {
        // Only an explicit false disables; a null state, before existence is known, falls to the
        // branch that enables both buttons.
        if (viewModel.contentExistsState.value == false) {
            // Elvis binds tighter than the comparison, so this is (value ?: 0) > 0: a like count
            // of 2 keeps the button usable at full alpha, while 0 or null disables it at 0.4.
            val likeEnable = viewModel.likeData.value ?: 0 > 0
            binding.likeBtn.isEnabled = likeEnable
            binding.likeBtn.alpha = if (likeEnable) 1f else 0.4f
            val saveEnable = viewModel.favoriteData.value ?: 0 > 0
            binding.saveBtn.isEnabled = saveEnable
            binding.saveBtn.alpha = if (saveEnable) 1f else 0.4f
        } else {
            binding.saveBtn.isEnabled = true
            binding.likeBtn.isEnabled = true
            binding.likeBtn.alpha = 1f
            binding.saveBtn.alpha = 1f
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they must be registered once the view exists and stop
     * when it is destroyed; all three end in setLikeAndSaveIconEnable, so the last value to arrive
     * settles the buttons.
     */
    private fun setLikeAndSaveObserver() {
        viewModel.likeData.observe(viewLifecycleOwner, this::onLikeCountChanged)
        viewModel.favoriteData.observe(viewLifecycleOwner, this::onFavoriteCountChanged)
        viewModel.contentExistsState.observe(viewLifecycleOwner, this::onContentExistsChanged)
    }

    private fun setListeners() {
        binding.likeBtn.setOnClickListener {
            handleLikeClick(it)
        }
        binding.saveBtn.setOnClickListener {
            handleSaveClick(it)
        }
    }

    /**
     * Wiring happens after super.onViewCreated so viewLifecycleOwner is available for the
     * observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setLikeAndSaveObserver()
    }

}
