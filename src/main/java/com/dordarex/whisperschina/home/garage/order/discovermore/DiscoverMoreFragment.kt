/*
 * Shows a brochure screen for the FutureCollectionDetail passed in the arguments, and answers
 * vertical swipes from DiscoverMoreScrollView by sliding exterior and interior panels in or out
 * while cross-fading the logo, model name, blur and confirm button. The fragment is its own update
 * and lifecycle listener for two ValueAnimators: the show animator runs 0 to 1 and the hide
 * animator runs 1 to 0. One progress value drives every view in onAnimationUpdate. The
 * showExteriorAndInterior flag is the shared state: the animate methods read it to skip repeats,
 * and onAnimationStart and initExteriorAndInterior read or write it.
 */
package com.dordarex.whisperschina.home.garage.order.discovermore

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentDiscoverMoreBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.getOpportunityIdSHA256
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import unnamed.ViewIds

/**
 * Listens to both animators itself, so onAnimationStart and onAnimationEnd tell them apart by
 * reference against showExteriorInteriorAnimation, and treat anything else as the hide animator.
 */
class DiscoverMoreFragment :
    BaseSecondFragment<FragmentDiscoverMoreBinding>(FragmentDiscoverMoreBinding::inflate),
    ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    /**
     * Created on first use and kept so later swipes restart the same instance, and set to null
     * when cancelled mid-run so a fresh one is built next time.
     */
    private var showExteriorInteriorAnimation: ValueAnimator? = null
    private var hideExteriorInteriorAnimation: ValueAnimator? = null

    /**
     * Set when an animation starts, not when it ends, so a second swipe during the run is ignored
     * at once. It lives on the fragment rather than the view, so it outlasts onDestroyView and
     * initExteriorAndInterior can restore the shown layout for a new view.
     */
    private var showExteriorAndInterior = false
    /**
     * Stays 0 until onViewCreated, which reads it before initExteriorAndInterior places the panels
     * off-screen by this width.
     */
    private var screenWidth = 0f

    private var futureCollection: FutureCollectionDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the argument is missing. Every later read goes through safe calls or defaults,
        // so the screen still shows, only with empty content.
        futureCollection = arguments?.getParcelable("futureCollection")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addToolbarWithPressHandler(binding.toolbar)

        screenWidth = ScreenUtils.getScreenW(requireContext()).toFloat()

        setListeners()
        initDigitalBrochure()
        initExteriorAndInterior()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling stops further update callbacks from writing to views of the destroyed layout.
        // Nulling makes the next view build new animators.
        showExteriorInteriorAnimation?.cancel()
        showExteriorInteriorAnimation = null

        hideExteriorInteriorAnimation?.cancel()
        hideExteriorInteriorAnimation = null
    }

    override fun countlyView(): CountlyView? {
        return CountCommonView("garage","garage:discoverMore","garage")
    }

    private fun setListeners() {
        // A downward finger move hides the panels and an upward one shows them. The analytics
        // event is recorded on every upward swipe, even when the guard in
        // animateToShowExteriorAndInterior then does nothing.
        binding.scrollUpView.scrollListener = object : DiscoverMoreScrollView.ScrollListener {
            override fun onScrolledDown() {
                animateToHideExteriorAndInterior()
            }

            override fun onScrolledUp() {
                CountLyCommonEventBuilder(
                    eventName = "orderConfirmation",
                    featureGroup = "garage",
                    tabName = "garage",
                    viewName = "garage:discoverMore",
                    eventEffect = "Scroll up to see Discovery More part 2"
                )
                    .addSegments(
                        key = "OpportunityID",
                        value = futureCollection?.getOpportunityIdSHA256()
                    )
                    .addSegments(
                        key = "orderStatus",
                        value = futureCollection?.orderStatusSegment
                    )
                    .addSegments(
                        key = "modelName",
                        value = futureCollection?.modelName
                    )
                    .addSegments(
                        key = "modelCode",
                        value = futureCollection?.vehicleModelCode
                    )
                    .build()
                    .record()
                animateToShowExteriorAndInterior()
            }
        }

        binding.confirmBtn.setOnClickListener(::onConfirmButtonClick)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The progress runs from 0 (hidden) to 1 (shown) for both animators, so this one mapping
        // serves both directions. The logo fades against the other views.
        val animatedValue = animation.animatedValue as Float
        binding.blurView.alpha = animatedValue
        binding.logo.alpha = 1f - animatedValue
        binding.modelName.alpha = animatedValue
        binding.confirmBtn.alpha = animatedValue

        // With screenWidth 1080 and progress 0.5, the exterior sits at -540 and the interior at
        // 540, so the two panels meet at 0 from opposite sides.
        binding.exteriorContainer.translationX =
            getTranslationXByProgress(-screenWidth, 0f, animatedValue)
        binding.interiorContainer.translationX =
            getTranslationXByProgress(screenWidth, 0f, animatedValue)
    }

    override fun onAnimationStart(animation: Animator) {
        // Sets the start positions before the first update frame, so the panels begin fully
        // off-screen on opposite sides. Views that fade in are made visible here so their alpha
        // changes can be seen.
        if (animation == showExteriorInteriorAnimation) {
            showExteriorAndInterior = true
            binding.exteriorContainer.translationX = -screenWidth
            binding.interiorContainer.translationX = screenWidth

            binding.blurView.visibility = View.VISIBLE
            binding.logo.visibility = View.VISIBLE
            binding.modelName.visibility = View.VISIBLE
            binding.exteriorAndInterior.visibility = View.VISIBLE
        } else {
            // The hide animator begins at progress 1, so the panels are snapped to their shown
            // position, and logo and model name are made visible for the cross-fade.
            showExteriorAndInterior = false
            binding.exteriorContainer.translationX = 0f
            binding.interiorContainer.translationX = 0f
            binding.logo.visibility = View.VISIBLE
            binding.modelName.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Removes the view that has faded to alpha 0. Cancelling a running animator also ends up
        // here, so a cancelled show hides the logo early, and the next onAnimationStart makes it
        // visible again.
        if (animation == showExteriorInteriorAnimation) {
            binding.logo.visibility = View.GONE
        } else {
            binding.modelName.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    private fun getTranslationXByProgress(start: Float, end: Float, progress: Float): Float {
        // Linear interpolation: with start -1080, end 0 and progress 0.25, the result is -1080 +
        // 0.25 × 1080 = -810.
        return start + progress * (end - start)
    }

    private fun initDigitalBrochure() {
        // Nothing is loaded or set when the collection or its brochure is null, so the layout's
        // own text and image stay.
        futureCollection?.digitalBrochure?.let { digitalBrochure ->
            Glide.with(requireContext()).load(digitalBrochure.backgroundImage).fitCenter()
                .placeholderDrawable(type = PlaceholderType.TypeCenterMin)
                .into(binding.backgroundImg)

            binding.title.text = digitalBrochure.title.orEmpty()
            binding.description.text = digitalBrochure.description.orEmpty()
        }
    }

    private fun initExteriorAndInterior() {
        // Restores the state without animation. Here both containers are parked at -screenWidth.
        // The show animator's onAnimationStart moves the interior to +screenWidth before it slides
        // in.
        if (!showExteriorAndInterior) {
            binding.logo.visibility = View.VISIBLE
            binding.modelName.visibility = View.GONE
            binding.blurView.visibility = View.GONE
            binding.exteriorAndInterior.visibility = View.GONE

            binding.exteriorContainer.translationX = -screenWidth
            binding.interiorContainer.translationX = -screenWidth
        } else {
            binding.logo.visibility = View.GONE
            binding.modelName.visibility = View.VISIBLE
            binding.blurView.visibility = View.VISIBLE
            binding.exteriorAndInterior.visibility = View.VISIBLE

            binding.exteriorContainer.translationX = 0f
            binding.interiorContainer.translationX = 0f
        }

        // A missing collection falls back to no black badge and a white name color.
        binding.modelName.setModelName(
            futureCollection?.modelName,
            futureCollection?.blackBadgeIndicator ?: false,
            futureCollection?.subModelName,
            futureCollection?.getNameColor() ?: Color.WHITE,
        )

        Glide.with(binding.exteriorImg)
            .load(futureCollection?.digitalBrochure?.exteriorImage).placeholderDrawable(
                type = PlaceholderType.TypeCenterMin
            )
            .into(binding.exteriorImg)
        Glide.with(binding.interiorImg)
            .load(futureCollection?.digitalBrochure?.interiorImage).placeholderDrawable(
                type = PlaceholderType.TypeCenterMin
            )
            .into(binding.interiorImg)
    }

    private fun onConfirmButtonClick(view: View) {
        CountLyCommonEventBuilder(
            eventName = "orderConfirmation",
            featureGroup = "garage",
            tabName = "garage",
            viewName = "garage:discoverMore",
            eventEffect = "Click to check Digital brochure website"
        )
            .addSegments(
                key = "OpportunityID",
                value = futureCollection?.getOpportunityIdSHA256()
            )
            .addSegments(
                key = "orderStatus",
                value = futureCollection?.orderStatusSegment
            )
            .addSegments(
                key = "modelName",
                value = futureCollection?.modelName
            )
            .addSegments(
                key = "modelCode",
                value = futureCollection?.vehicleModelCode
            )
            .build()
            .record()
        val digitalBrochureUrl = futureCollection?.digitalBrochureUrl
        // The URL is passed on even when null, so the destination receives a null
        // "digitalBrochureUrl" entry.
        findNavController().navigateSafe(ViewIds.digitalBrochureFragment, bundleOf(
            "digitalBrochureUrl" to digitalBrochureUrl,
        ))
    }

    private fun animateToShowExteriorAndInterior() {
        // Returns when the panels are already shown or a show is in progress, because the flag is
        // set at animation start.
        if (showExteriorAndInterior) return 

        // A hide still in progress is cancelled so the two animators never write to the views at
        // the same time. The show then restarts from progress 0, so the views jump to the hidden
        // layout first instead of reversing from where the hide stopped.
        hideExteriorInteriorAnimation?.let { animation ->
            if (animation.isRunning) {
                animation.cancel()
                hideExteriorInteriorAnimation = null
            }
        }
        if (showExteriorInteriorAnimation == null) {
            showExteriorInteriorAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
                // 500 ms with deceleration, the same timing as the hide animator, so both
                // directions feel alike.
                duration = 500
                interpolator = DecelerateInterpolator()
                addUpdateListener(this@DiscoverMoreFragment)
                addListener(this@DiscoverMoreFragment)
            }
        }
        showExteriorInteriorAnimation?.start()
    }

    private fun animateToHideExteriorAndInterior() {
        // Mirror of animateToShowExteriorAndInterior: returns when already hidden, and cancels and
        // drops a running show before starting the hide from progress 1.
        if (!showExteriorAndInterior) return 

        showExteriorInteriorAnimation?.let { animation ->
            if (animation.isRunning) {
                animation.cancel()
                showExteriorInteriorAnimation = null
            }
        }
            if (hideExteriorInteriorAnimation == null) {
                hideExteriorInteriorAnimation = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 500
                interpolator = DecelerateInterpolator()
                addUpdateListener(this@DiscoverMoreFragment)
                addListener(this@DiscoverMoreFragment)
            }
        }
        hideExteriorInteriorAnimation?.start()
    }
}
