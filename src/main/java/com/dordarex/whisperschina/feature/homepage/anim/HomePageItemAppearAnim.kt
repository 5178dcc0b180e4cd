/*
 * Fades views in, with a 100-pixel rise for text types, as their top edge crosses the screen bands
 * set by setScrollingPosition, and hides them at once when they pass below. The view's tag carries
 * the state: a plain type string when idle, or an AnimData while an appear animation runs, so
 * repeated scroll callbacks neither restart nor duplicate it. Callers should set the thresholds
 * before calling scrollingToAnim.
 */
package com.dordarex.whisperschina.feature.homepage.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * control start appear animation when scrolling
 */

object HomePageItemAppearAnim {
    /**
     * These screen-Y thresholds are compared against the view's top edge in scrollingToAnim, and
     * all stay 0 until setScrollingPosition runs.
     */
    private var upY : Int = 0
    private var downY: Int = 0
    var baseY: Int = 0

    /**
     * Set on the whole AnimatorSet, so it replaces each child's own duration, while the start
     * delays from getDelay are added before it.
     */
    private const val DURATION = 600L

    private const val ANIM_TITLE = "animTitle1"
    private const val ANIM_TITLE2 = "animTitle2"
    private const val ANIM_TITLE3 = "animTitle3"

    private const val ANIM_IMAGE = "animImage"

    const val ANIM_TITLE1_VIDEO = "animTitle1_video"

    fun getDownYHeight() : Int {
        return downY
    }

    fun setScrollingPosition(upY : Int, baseY : Int, downY : Int) {
         this.upY = upY
         this.baseY = baseY
         this.downY = downY
     }

    /**
     * Appear moves translationY from 100 to 0 and alpha through 0, 0.2, 0.4 and 1 on evenly spaced
     * keyframes, both delayed by type. Disappear is the reverse and has no delay. Image types
     * animate alpha only.
     */
    private fun getAnimSet(appear: Boolean, v: View, animType : String): AnimatorSet {
        if (appear) {
            val enterAnimatorSet = AnimatorSet()
            val bottomMarginAnim = ObjectAnimator.ofFloat(v, "translationY", 100f, 0f)
            val alpihaAnim = ObjectAnimator.ofFloat(v, "alpha", 0f, 0.2f, 0.4f, 1f)

            bottomMarginAnim.startDelay = getDelay(animType)
            alpihaAnim.startDelay = getDelay(animType)

            if (animType == ANIM_IMAGE) {
                enterAnimatorSet.playTogether(alpihaAnim)
            } else {
                enterAnimatorSet.playTogether(bottomMarginAnim, alpihaAnim)
            }

            enterAnimatorSet.duration = DURATION
            return enterAnimatorSet
        } else {
            val setAnimatorSet = AnimatorSet()
            val bottomMarginAnim = ObjectAnimator.ofFloat(v, "translationY", 0f, 100f)
            val alpihaAnim2 = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f)

            if (animType == ANIM_IMAGE) {
                setAnimatorSet.playTogether(alpihaAnim2)
            } else {
                setAnimatorSet.playTogether(bottomMarginAnim, alpihaAnim2)
            }

            setAnimatorSet.duration = DURATION
            return setAnimatorSet
        }
    }

    /**
     * Staggers the three title rows: with DURATION 600, ANIM_TITLE3 starts at 400 ms and ends at
     * 1000 ms, while ANIM_TITLE ends at 600 ms.
     */
    private fun getDelay(animType: String) : Long {
        return when(animType) {
            ANIM_TITLE2 -> 200
            ANIM_TITLE3 -> 400
            ANIM_TITLE1_VIDEO -> 0
            ANIM_TITLE -> 0
            else -> 0
        }
    }

    /**
     * Maps a tag to an animation type: an AnimData gives its animTag, or empty if that is null;
     * one of the five known strings gives itself; anything else, null included, gives empty.
     */
    fun getAnimTagType(tag : Any?) : String {
        if (tag !is AnimData && !isEnableTag(tag)) {
            return ""
        }

        if ((tag is AnimData)) {
            return tag.animTag ?: ""
        }

        return tag.toString()
    }

    /**
     * Compares with equals, so only these exact strings match, and an AnimData tag returns false.
     */
    fun isEnableTag(animTagType: Any?) : Boolean = animTagType == ANIM_TITLE
            || animTagType == ANIM_TITLE2 || animTagType == ANIM_TITLE3
            || animTagType == ANIM_IMAGE || animTagType == ANIM_TITLE1_VIDEO

    /**
     * location[1] is the view's top-edge Y on screen. Above downY shows the view and below upY
     * hides it. The final check can show it again within the same call when dy >= 0 and the top is
     * at or above baseY.
     */
    fun scrollingToAnim(dy: Int, bindView : View, animType : String) {
        val location = IntArray(2)
        bindView.getLocationOnScreen(location)
        val position = location[1]
        if (position < downY) {
            setContentAnimAppearOrNot(bindView, true, animType)
        }
        else if (position > upY){
            setContentAnimAppearOrNot(bindView, false, animType)
        }

        if (dy >= 0 && position <= baseY) {
            setContentAnimAppearOrNot(bindView, true, animType)
        }
    }

    /**
     * Hiding is immediate: it sets alpha to 0 and resets the tag to the type string. Showing
     * starts a new set only when the view is not already opaque, nothing is running, and the tag
     * is not an AnimData that carries a type.
     */
    fun setContentAnimAppearOrNot(bindView: View, isAppear: Boolean, animType : String) {
        var animatorSet: AnimatorSet? = null
        var animTag: String? = null

        if (bindView.tag is AnimData) {
            val animData = bindView.tag as AnimData
            // A running animation in the same direction is left alone, so frequent scroll
            // callbacks do not restart it. An opposite request cancels it first.
            if (animData.animatorSet != null && animData.animatorSet!!.isRunning) {
                if (animData.show == isAppear) {
                    return
                }
                animData.animatorSet?.cancel()
            }

            animatorSet = animData.animatorSet
            animTag = animData.animTag
        }

        if (!isAppear) {
            bindView.tag = animType
            bindView.alpha = 0f
            return
        }


        // Views that are already fully shown are skipped, while hidden ones sit at alpha 0 and
        // pass this check.
        if (bindView.alpha == 1f)  {
            return
        }

        if (animatorSet != null && animatorSet!!.isRunning) {
            return
        }

        // only start when the view carries no animation data with a tag
        if (animTag == null) {
            animatorSet = getAnimSet(isAppear, bindView, animType)
            // On start the tag becomes an AnimData, so later calls see the run. On end it goes
            // back to the plain type string, so a later hide and show cycle can start again.
            animatorSet!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    bindView.setTag(AnimData(animatorSet, animType, isAppear))
                }

                override fun onAnimationEnd(animation: Animator) {
                    bindView.setTag(animType)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet!!.start()
        }
    }
}
