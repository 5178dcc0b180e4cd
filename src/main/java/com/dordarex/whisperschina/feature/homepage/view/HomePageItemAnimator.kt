/*
 * Extends the default RecyclerView item animator so that moving an item also reveals its tagged
 * child views and can start a title video inside it. animateMove first makes the item fully
 * opaque. It then posts an appear animation for each enabled-tag child that will end up at or
 * above HomePageItemAppearAnim.baseY, and runs the video check. Finally it returns whatever the
 * default move animation decides.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.view.ViewGroup
import androidx.core.view.iterator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.feature.homepage.anim.AnimData
import com.dordarex.whisperschina.feature.homepage.anim.HomePageItemAppearAnim
import timber.log.Timber

/**
 * 用于首页某些场景下的item动画播放,
 */
class HomePageItemAnimator : DefaultItemAnimator() {

    //标题视频进入可视区域后开始播放
    private fun checkVideoPlay(holder: RecyclerView.ViewHolder) {
        val group  = holder.itemView
        if(group is ViewGroup) {
            for (view in group) {
                if (view.tag is AnimData || HomePageItemAppearAnim.isEnableTag(view.tag)) {
                    // The tag text comes from AnimData.animTag, with null becoming empty, or
                    // otherwise from the tag's own string form.
                    val tag = if (view.tag is AnimData) {
                        (view.tag as AnimData).animTag ?: ""
                    } else {
                        view.tag.toString()
                    }

                    if (tag == "animTitle1_video") {
                        val location = IntArray(2)
                        // getLocationOnScreen fills the array with screen x and y, so index 1 is
                        // the child's top edge on screen.
                        view.getLocationOnScreen(location)
                        val y = location[1]
                        // Playback starts only for the video holder type, and only once that top
                        // edge is at or above getDownYHeight.
                        if (holder is HomePageRecyclerAdapter.LayoutVideoViewHolder && y <= HomePageItemAppearAnim.getDownYHeight()) {
                            holder.playWhenReady()
                        }
                    }

                }
            }
        }
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        Timber.i("animateMove ${HomePageItemAppearAnim.baseY} $holder $fromX, $fromY, $toX, $toY")
        holder.itemView.alpha = 1f

        val itemView = holder.itemView
        if(itemView is ViewGroup){
            for (view in itemView) {
                if(HomePageItemAppearAnim.isEnableTag(view.tag)){
                    val top = view.top;
                    Timber.i("animateMove ${view.tag} $top ${top + fromY} ${top + toY}")
                    // top is relative to the item, so adding toY gives the child's position in the
                    // list after the move; for example, top 20 and toY 500 give 520, which appears
                    // when baseY is 600.
                    if( top + toY <= HomePageItemAppearAnim.baseY ){
                        // The appear call is posted, so it runs on a later UI-thread pass rather
                        // than inside the animator callback.
                        view.post {
                            HomePageItemAppearAnim.setContentAnimAppearOrNot(
                                view,
                                true,
                                HomePageItemAppearAnim.getAnimTagType(view.tag)
                            )
                    }}
                }
            }
        }
        checkVideoPlay(holder)
        // The default result tells RecyclerView whether pending animations must still be run, so
        // it is passed through unchanged.
        return super.animateMove(holder, fromX, fromY, toX, toY)
    }
}
