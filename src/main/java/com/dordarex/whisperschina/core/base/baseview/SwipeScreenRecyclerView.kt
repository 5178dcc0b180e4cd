/*
 * Decides once per gesture whether a parent may take a drag away from this RecyclerView, based on
 * the drag's angle. Each down event blocks parent interception. The first move past the paging
 * touch slop fixes the choice from the angle, and up or cancel gives control back to the parent.
 * Every event still reaches RecyclerView's own dispatch afterwards.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

open class SwipeScreenRecyclerView(context: Context, attributeSet: AttributeSet) :
    RecyclerView(context, attributeSet) {

    private var startX = 0f
    private var startY = 0f
    private var angle = 0.0
    /**
     * Set to true once a gesture's direction has been judged, so later moves don't change the
     * parent's permission; it is reset on down, up and cancel.
     */
    private var interceptor: Boolean? = false
    private val configuration = ViewConfiguration.get(context)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                run {
                    startX = ev.x
                    startY = ev.y
                    parent.requestDisallowInterceptTouchEvent(true)
                    interceptor = false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                run {
                    val moveX = ev.x
                    val moveY = ev.y
                    val lengthX = abs(moveX - startX)
                    val lengthY = abs(moveY - startY)
                    // This is the straight-line distance, so a diagonal drag crosses the slop
                    // sooner than a drag along either axis alone would.
                    val length = sqrt(lengthX.toDouble() * lengthX + lengthY * lengthY)
                    if (length >= configuration.scaledPagingTouchSlop) {
                        if (interceptor == false) {
                            //tan值求角度
                            angle = Math.atan(lengthY / lengthX.toDouble()) * 180 / Math.PI
                            if (angle >= SWIPE_MIN_ANGLE) {
                                //拦截父控件事件
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                //不拦截父控件事件
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                            interceptor = true
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                interceptor = false
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                interceptor = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val SWIPE_MIN_ANGLE = 35
    }
}
