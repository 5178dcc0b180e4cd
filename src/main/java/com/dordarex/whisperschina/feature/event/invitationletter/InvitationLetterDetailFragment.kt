/*
 * Shows one event invitation letter passed in the fragment arguments: it fills in the title, guest
 * line, headline and the optional date, address and requirements, and loads a background image
 * with Glide. The loaded background bitmap is kept in a field so that the save button can compose
 * a single image. That image stacks the resized background, a rendering of the shadow overlay, a
 * rendering of the content view and the brand logo onto one canvas. After the event module grants
 * storage permission, the image is written to the album as a JPEG. Arguments are read in onCreate,
 * before onViewCreated uses them, and saving works only once Glide has delivered the background.
 */
package com.dordarex.whisperschina.feature.event.invitationletter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.entrance
import com.dordarex.whisperschina.core.base.ext.resizeCenterBitmap
import com.dordarex.whisperschina.core.base.ext.saveImageToAlbum
import com.dordarex.whisperschina.core.base.ext.scaleImage
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.feature.event.EventModuleInterface
import com.dordarex.whisperschina.feature.event.databinding.EventFragmentInvitationLetterDetailBinding
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationItemModel
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import unnamed.StringResourceIds
import unnamed.DrawableResources6

@Route(viewPage = "event_invitation_letter")
class InvitationLetterDetailFragment : BaseSecondFragment<EventFragmentInvitationLetterDetailBinding>(EventFragmentInvitationLetterDetailBinding::inflate) {

    /**
     * Read from the arguments in onCreate; it stays null when there are no arguments or no entry
     * under the key, which disables saving and makes updateInvitationLetter return early.
     */
    private var invitationLetter: InvitationItemModel? = null
    /**
     * Set only by the Glide listener's onResourceReady, so it stays null until the download
     * finishes or for good if the load fails.
     */
    private var letterBackgroundBitmap: Bitmap? = null
    /**
     * Resolved from the Koin scope on first access, which happens in saveBitmap.
     */
    private val moduleImplement: EventModuleInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 on, the typed getParcelable overload is used; older releases only offer
            // the untyped one.
            invitationLetter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(INVITATION_LETTER_KEY, InvitationItemModel::class.java)
            } else {
                it.getParcelable(INVITATION_LETTER_KEY)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // Saving needs letter data, so the button is enabled only when a letter was passed.
        binding.saveBtn.isEnabled = invitationLetter != null
        setContentMinHeight()
        updateInvitationLetter()
        binding.saveBtn.setOnClickListener { saveInvitationCard(it) }

    }

    override fun countlyView(): CountlyView {
        return CountCommonView("campaign", "campaign:invitationDetailPage", "profile").addSegments(
            "invitation title", invitationLetter?.invitationHeadLine
        ).addSegments(
            "invitation description", invitationLetter?.headLine
        ).addSegments(
            "event address", invitationLetter?.activityLocation
        ).addSegments(
            "event date", invitationLetter?.activityTime
        ).addSegments(
            "entrance", entrance()
        ).addSegments(
            "event notice", invitationLetter?.activityRequirement
        )
    }

    private fun saveInvitationCard(view: View) {
        if (letterBackgroundBitmap == null) {
            showToast(getString(StringResourceIds.event_image_downloading))
            return
        }
        // Renders the view at its current laid-out size; Bitmap.createBitmap throws for a zero
        // width or height, so this relies on the views already being measured.
        val cameraBitmap = convertViewToBitmap(binding.overlayView)
        val logoImage = BitmapFactory.decodeResource(resources, DrawableResources6.event_ic_letter_brand)

        val logoWidth = ScreenUtils.dp2px(context, 160f)
        val logoHeight = ScreenUtils.dp2px(context, 40f)

        val iconTopMargin = ScreenUtils.dp2px(context, 22f)
        val iconBottomMargin = ScreenUtils.dp2px(context, 40f)

        val contentBitmap = convertViewToBitmap(binding.clContent)
        val iconBitmap = logoImage.scaleImage(logoWidth, logoHeight)
        // The canvas height is the content height plus the logo height plus both margins. For
        // example, content at 2000 px, a 120 px logo and margins of 66 and 120 px give a 2306 px
        // tall image. If the content is 1080 px wide and logoWidth is 480 px, offsetLeft is 300,
        // which centres the logo.
        val commBitmap = combineBitmaps(
            backgroundBimap = letterBackgroundBitmap!!,
            shadowBitmap = cameraBitmap,
            contentBitmap = contentBitmap,
            bottomBitmap = iconBitmap,
            offsetLeft = (contentBitmap.width - logoWidth) / 2,
            iconTopMargin = iconTopMargin,
            iconBottomMargin = iconBottomMargin,
        )
        // saveBitmap only launches a coroutine, so the tracking event below is recorded whether or
        // not permission is granted or the save succeeds.
        saveBitmap(commBitmap)
        val hashMap = CountLyCommonEventBuilder(
            "exclusive campaign",
            "campaign",
            "profile",
            countlyView().viewName,
            "save invitation card",
        ).addSegments(
            "contentId", invitationLetter?.contentId?.toString()
        )
        hashMap.build().record()
    }

    private fun combineBitmaps(
        backgroundBimap: Bitmap,
        shadowBitmap: Bitmap,
        contentBitmap: Bitmap,
        bottomBitmap: Bitmap,
        offsetLeft: Int = 0,
        iconTopMargin: Int = 0,
        iconBottomMargin: Int = 0,
    ): Bitmap {
        // The output width comes from the content rendering; every layer is drawn from x = 0, and
        // only the background is resized to fit.
        val width = contentBitmap.width
        val height =
            contentBitmap.height + bottomBitmap.height + iconTopMargin + iconBottomMargin
        val combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)
        val backgroundResize = backgroundBimap.resizeCenterBitmap(width, height)
        canvas.drawBitmap(backgroundResize, 0f, 0f, null)
        // Places the shadow so that its bottom edge meets the canvas bottom. For example, with a
        // canvas height of 2306 and a shadow height of 800, the shadow is drawn at y = 1506. A
        // shadow taller than the canvas gets a negative offset and loses its top.
        canvas.drawBitmap(shadowBitmap, 0f, min(height - shadowBitmap.height, height).toFloat(), null)
        // Drawn after the shadow so that the letter text stays above it.
        canvas.drawBitmap(contentBitmap, 0f, 0f, null)
        // The logo sits below the content, with iconTopMargin between them.
        canvas.drawBitmap(
            bottomBitmap,
            offsetLeft.toFloat(),
            contentBitmap.height.toFloat() + iconTopMargin,
            null
        )
        // Both bitmaps are used only inside this method, and their pixels have already been copied
        // into combinedBitmap.
        backgroundResize.recycle()
        contentBitmap.recycle()
        return combinedBitmap
    }

    private fun convertViewToBitmap(view: View): Bitmap {
        // Draws the view into an ARGB_8888 bitmap of the same size, including its children and
        // background.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun saveBitmap(toBitmap: Bitmap?) {

        // Bound to the view lifecycle, so the permission request is not started once the view has
        // been destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            toBitmap?.let { bitmap ->
                moduleImplement.launchPermissions(
                    this@InvitationLetterDetailFragment,
                    moduleImplement.imageStoragePermission,
                    object : PermissionCallback {
                        override fun onGranted() {
                            // Writing happens only after permission is granted, at JPEG quality
                            // 100, with one callback for success and one for failure.
                            saveImageToAlbum(
                                bitmap,
                                Bitmap.CompressFormat.JPEG,
                                100,
                                {
                                    // The callbacks are not assumed to run on the main thread, so
                                    // each one switches to Main before showing its toast.
                                    lifecycleScope.launch {
                                        withContext(Dispatchers.Main) {
                                            showToast(getString(StringResourceIds.event_my_data_save_success))
                                        }
                                    }
                                },
                                {
                                    lifecycleScope.launch {
                                        withContext(Dispatchers.Main) {
                                            showToast(getString(StringResourceIds.event_my_data_save_error))
                                        }
                                    }
                                }
                            )
                        }
                    })
            }
        }
    }

    private fun setContentMinHeight() {
        // The content area is kept at least as tall as the screen height minus 110 dp and 158 dp.
        val minHeight =
            ScreenUtils.getScreenH(context) - ScreenUtils.dp2px(context, 110f) - ScreenUtils.dp2px(
                context,
                158f
            )
        binding.llContent.minimumHeight = minHeight
    }

    private fun setShadowHeight() {
        val layoutParams = binding.ivBottomShadow.layoutParams as ConstraintLayout.LayoutParams
        // The shadow is sized to half the screen height; this is called only when a guest name is
        // shown.
        layoutParams.height = ScreenUtils.getScreenH(context) / 2
        binding.ivBottomShadow.layoutParams = layoutParams
    }

    private fun showToast(message: String) {
        // Posts to the UI thread through the activity and does nothing if the fragment is
        // detached; the inner call is the two-argument extension, not this method.
        activity?.runOnUiThread {
            showToast(context, message)
        }
    }

    private fun updateInvitationLetter() {
        val items = invitationLetter ?: return
        binding.letterTitle.text = items.invitationHeadLine

        val displayName = items.getDisplayName()
        // An empty display name hides the guest line entirely, and the shadow keeps its layout
        // height.
        if (displayName.isEmpty()) {
            binding.letterPersonName.hideUi()
        } else {
            setShadowHeight()
            binding.letterPersonName.showUi()
            val string = getString(StringResourceIds.event_invitation_nick_name)
            // A gender of 0 maps to male and 1 to female; any other value leaves the gender part
            // of the formatted line empty.
            val genderString = when (items.gender) {
                0 -> getString(StringResourceIds.event_personal_info_gender_male)
                1 -> getString(StringResourceIds.event_personal_info_gender_female)
                else -> ""
            }
            binding.letterPersonName.text =
                String.format(string, displayName, genderString)
        }
        val string = getString(StringResourceIds.event_invitation_headline_prefix)
        binding.letterDetail.text = String.format(string, items.headLine)
        // The date, address and requirements are each shown only when they are non-empty, and the
        // spacer appears when any one of them is. Nothing here hides the spacer again.
        val hasActivityTime = !items.activityTime.isNullOrEmpty()
        // 至少有一個有內容，顯示底部內容區塊
        if (hasActivityTime || !items.activityLocation.isNullOrEmpty() || !items.activityRequirement.isNullOrEmpty()) {
            binding.ivDataSpace.showUi()
        }

        binding.letterDate.isVisible = hasActivityTime
        binding.letterDate.text = items.activityTime

        binding.letterAddress.isVisible = !items.activityLocation.isNullOrEmpty()
        binding.letterAddress.text = items.activityLocation

        binding.letterRequirements.isVisible = !items.activityRequirement.isNullOrEmpty()
        binding.letterRequirements.text =
            String.format(getString(StringResourceIds.event_invitation_requirements_prefix),items.activityRequirement)

        // Loads the background as a Bitmap, center-cropped into the background view, and the
        // listener below keeps a reference for saving.
        Glide.with(requireContext())
            .asBitmap()
            .load(items.invitationBackgroundImage)
            .placeholderDrawable(PlaceholderType.TypeCenterMax)
            .centerCrop()
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                   model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide still set the image on the target view.
                    letterBackgroundBitmap = resource
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                   target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the field stays null, so every later save attempt only shows the
                    // downloading toast.
                    Timber.e("back ground error $e")
                    return false
                }

            })
            .into(binding.letterBackground)
    }

    companion object {
        /**
         * Argument key under which callers put the InvitationItemModel parcelable that onCreate
         * reads.
         */
        const val INVITATION_LETTER_KEY = "letter"
    }
}
