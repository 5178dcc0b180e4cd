/*
 * Shows the user's avatar at full screen width and lets them replace it from the gallery or delete
 * it, working through the activity-scoped PersonalInfoViewModel. onViewCreated makes the image
 * square, reloads it through Glide whenever avatarUrl changes, and shows either upload or update
 * controls depending on whether an avatar exists. A gallery pick is started through the
 * TakePhotoFragment base and comes back through onPhotoChoose, while deletion goes through a
 * confirmation dialog that is built lazily. User actions record Countly events, and a saved pick
 * or a successful deletion pops this screen off the back stack.
 */
package com.dordarex.whisperschina.home.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ProfileObjectEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentAvatarPreviewBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import com.dordarex.whisperschina.personalinfo.TakePhotoFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.navigation.fragment.findNavController

class AvatarPreviewFragment : TakePhotoFragment<FragmentAvatarPreviewBinding>(
    FragmentAvatarPreviewBinding::inflate) {

    /**
     * Scoped to the activity, so the avatarUrl and profile data read here are the same instances
     * that other screens of that activity use.
     */
    private val personalInfoViewModel: PersonalInfoViewModel by activityViewModel()

    /**
     * Built on first use and then reused, so every later show reuses the same dialog and content
     * view.
     */
    private val confirmDeleteDialog by lazy {
        createConfirmDeleteDialog()
    }

    private fun openGalleryPicker(view: View) {
        // The selected photo arrives later through onPhotoChoose. The event below is recorded
        // right after the request, before any photo is chosen.
        requestPictureSelectPermission()


        CountLyCommonEventBuilder(
            ProfileObjectEvent.eventName,
            ProfileObjectEvent.eventName,
            ProfileObjectEvent.tabName,
            "profile:customer avatar",
            "gallery picker started"
        ).build().record()
    }

    private fun setListeners() {
        binding.galleryBtn.setOnWhispersClickListener(::openGalleryPicker)
        binding.deleteBtn.setOnWhispersClickListener(::onDeleteClicked)
    }

    private fun showDeleteDialog() {
        // Cancel behaviour is set after show is called.
        confirmDeleteDialog.show(childFragmentManager, "confirmDeleteDialog")
        confirmDeleteDialog.setCanceledOnTouchOutside(true)
        confirmDeleteDialog.setCancelable(true)
        // The confirm listener is replaced on every show, so only one deleteAvatar handler is
        // bound at a time.
        confirmDeleteDialog.getContentView().findViewById<Button>(R.id.button_confirm).setOnClickListener(::deleteAvatar)
    }

    private fun deleteAvatar(view: View) {
        // Both callbacks clear the loading state. Success leaves the screen, and failure shows the
        // message in a toast, or an empty string when it is null.
        activity?.setLoading()
        confirmDeleteDialog.dismiss()
        personalInfoViewModel.deleteProfileImage(success = {
            activity?.setLoadingFinished()
            findNavController().popBackStack()
        }, fail = {
            activity?.setLoadingFinished()
            showToast(context, it.orEmpty())
        })

        CountLyCommonEventBuilder(
            ProfileObjectEvent.eventName,
            ProfileObjectEvent.eventName,
            ProfileObjectEvent.tabName,
            "profile:customer avatar",
            "avatar deletion started"
        ).build().record()
    }


    private fun onDeleteClicked(view: View) {
      showDeleteDialog()
    }

    private fun createConfirmDeleteDialog(): BottomWithAnimDialog {
        return BottomWithAnimDialog(
            View.inflate(context, R.layout.dialog_confirm_delete, null),
            themeStyle = ThemeStyle.DARK,
            canceledOutside = true
        )
    }

    /**
     * When imagePath is null it falls back to defaultProfileImage. The placeholder shows while the
     * image loads and when both values are null.
     */
    private fun updateAvatarImage(imagePath: String?) {
        Glide.with(requireContext())
            .load(imagePath ?: personalInfoViewModel.profileData.value?.defaultProfileImage)
            .fitCenter()
            .placeholder(R.drawable.ic_default_avatar)
            .into(binding.ivAvatar)
    }

    /**
     * Asks the photo base class for a square 1:1 crop.
     */
    override fun getAspectRatio(): Pair<Int, Int> {
        return 1 to 1
    }

    override fun onPhotoChoose(imagePath: String?) {
        super.onPhotoChoose(imagePath)
        // A null path only runs the base handling. Otherwise the avatar is saved and the screen
        // pops at once, without waiting for the save to finish.
        imagePath?.let {
            personalInfoViewModel.saveAvatar(it)
            findNavController().popBackStack()

            CountLyCommonEventBuilder(
                ProfileObjectEvent.eventName,
                ProfileObjectEvent.eventName,
                ProfileObjectEvent.tabName,
                "media:gallery picker",
                "avatar selection confirmed"
            ).build().record()
        }
    }


    

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableDarkToolbar(binding.toolbar)
        // The top padding equals the action bar plus status bar height, which keeps content out
        // from under the toolbar.
        binding.content.setPadding(0, requireContext().getActionBarAndStatusBarHeight(), 0, 0)
        setListeners()
        // Setting the height to the screen width makes the image area square, matching the 1:1
        // crop.
        binding.ivAvatar.layoutParams.height = ScreenUtils.getScreenW(context)

        personalInfoViewModel.avatarUrl.observe(viewLifecycleOwner) {
            updateAvatarImage(it)
        }

        // if no avatar
        if (personalInfoViewModel.profileData.value?.profileImage == null && personalInfoViewModel.avatarUrl.value == null) {
            binding.deleteBtn.hideUi()
            binding.galleryBtn.setText(R.string.profile_upload_avatar)
            binding.vLine.hideUi()
        } else {
            binding.deleteBtn.showUi()
            binding.galleryBtn.setText(R.string.profile_update_avatar)
            binding.vLine.showUi()
        }

        //Countly
        ProfileView.CustomerAvatarView(isDefaultAvatar = personalInfoViewModel.profileData.value?.defaultProfileImage == personalInfoViewModel.profileData.value?.profileImage).record()
    }
}
