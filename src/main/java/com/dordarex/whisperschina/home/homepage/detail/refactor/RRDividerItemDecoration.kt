package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.R
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.content.ContextCompat

/**
 * A [RecyclerView.ItemDecoration] that draws a colored divider after each item, either below it
 * ([VERTICAL]) or to its right ([HORIZONTAL]), with an optional thickness and padding.
 */
class RRDividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * HORIZONTAL or VERTICAL; any value other than VERTICAL is drawn as HORIZONTAL.
     */
    private var orientation = 0

    private val tempRect = Rect()
    private var dividerDrawable: Drawable

    private var color: Int = 0
    private var thickness: Int = 0

    /**
     * Whether the end divider will be drawn.
     */
    private var drawEndDivider: Boolean = false

    private var paddingStart: Int = 0

    private var paddingEnd: Int = 0

    /**
     * Creates a divider for a list laid out in [orientation], either [HORIZONTAL] or [VERTICAL].
     */
    constructor(context: Context, orientation: Int) : this(context, null, orientation)

    /**
     * Reads orientation, color, end divider and thickness from [attrs]; the given [orientation]
     * is used when the attributes don't set one.
     */
    constructor(context: Context, attrs: AttributeSet?, orientation: Int) {
        this.orientation = orientation
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RRDividerItemDecoration)

        // The attribute overrides the constructor argument when present.
        this.orientation = ta.getInt(R.styleable.RRDividerItemDecoration_android_orientation, orientation)
        val colorStateList = ta.getColorStateList(R.styleable.RRDividerItemDecoration_android_color)
        // Without a color attribute the divider is transparent until setDividerColor is called.
        color = colorStateList?.defaultColor ?: Color.TRANSPARENT

        drawEndDivider = ta.getBoolean(R.styleable.RRDividerItemDecoration_drawEndDivider, false)
        // A missing thickness means 0, leaving only the drawable's intrinsic size.
        thickness = ta.getDimensionPixelSize(R.styleable.RRDividerItemDecoration_android_thickness, 0)
        ta.recycle()

        dividerDrawable = ShapeDrawable()
        setDividerColor(color)
    }

    /**
     * Tints the divider with the given color.
     * @param color Color the divider is drawn in.
     */
    fun setDividerColor(color: Int) {
        this.color = color
        dividerDrawable = DrawableCompat.wrap(dividerDrawable)
        DrawableCompat.setTint(dividerDrawable, color)
    }

    fun setDividerColorResource(context: Context, @ColorRes colorId: Int) {
        setDividerColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * Offsets come from getItemOffsets, so items already laid out keep the old space until
     * invalidateItemDecorations or a new layout.
     */
    fun setDividerThickness(thickness: Int) {
        this.thickness = thickness
    }

    /**
     * Sets whether the end divider will be drawn.
     * @param drawEndDivider *true* will draw the end divider, *false*
     * will not draw the end divider.
     */
    fun setDrawEndDivider(drawEndDivider: Boolean) {
        this.drawEndDivider = drawEndDivider
    }

    /**
     * Sets the padding between item bounds and divider bounds on the beginning and end sides.
     * @param start The padding for the beginning of the divider.
     * @param end The padding for the end of the divider.
     */
    fun setPadding(start: Int, end: Int) {
        // Padding shortens the divider along its length; it does not change item offsets.
        this.paddingStart = start
        this.paddingEnd = end
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The horizontal path relies on this check for its layoutManager!!.
        if (parent.layoutManager == null) {
            return
        }

        if (orientation == VERTICAL) {
            drawForVerticalOrientation(c, parent)
        } else {
            drawForHorizontalOrientation(c, parent)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)

        // Only one side gets space, sized like the drawn divider so offsets and drawing stay in
        // step.
        if (orientation == VERTICAL) {
            outRect.bottom = dividerDrawable.intrinsicHeight + thickness
        } else {
            outRect.right = dividerDrawable.intrinsicWidth + thickness
        }
    }

    private fun drawForVerticalOrientation(canvas: Canvas, parent: RecyclerView) {
        // Saved and restored so the clip below does not affect later drawing on this canvas.
        canvas.save()

        val dividerLeft: Int
        val dividerRight: Int
        // With clipToPadding the divider is inset by the parent's padding plus paddingStart/End
        // and clipped to the padded area; e.g. width 1080, padding 16 each side, paddingStart 24,
        // paddingEnd 8 gives 40 to 1056.
        if (parent.clipToPadding) {
            dividerLeft = parent.paddingLeft + paddingStart
            dividerRight = parent.width - parent.paddingRight - paddingEnd
            canvas.clipRect(
                dividerLeft, parent.paddingTop, dividerRight,
                parent.height - parent.paddingBottom
            )
        } else {
            dividerLeft = paddingStart
            dividerRight = parent.width - paddingEnd
        }

        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val adapterPosition = parent.getChildAdapterPosition(child)
            // The last adapter item gets no divider unless drawEndDivider is set.
            if (adapterPosition != itemCount - 1 || drawEndDivider) {
                parent.getDecoratedBoundsWithMargins(child, tempRect)
                // Decorated bounds include the offset reserved for the divider, and translationY
                // lets it follow item animations; e.g. bottom 500, intrinsic height 0, thickness 2
                // gives 498 to 500.
                val bottom = tempRect.bottom + Math.round(child.translationY)
                val top = bottom - dividerDrawable.intrinsicHeight - thickness
                dividerDrawable.setBounds(dividerLeft, top, dividerRight, bottom)
                dividerDrawable.draw(canvas)
            }
        }

        canvas.restore()
    }

    private fun drawForHorizontalOrientation(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val dividerTop: Int
        val dividerBottom: Int
        if (parent.clipToPadding) {
            dividerTop = parent.paddingTop + paddingStart
            dividerBottom = parent.height - parent.paddingBottom - paddingEnd
            canvas.clipRect(
                parent.paddingLeft, dividerTop,
                parent.width - parent.paddingRight, dividerBottom
            )
        } else {
            dividerTop = paddingStart
            dividerBottom = parent.height - paddingEnd
        }

        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition != itemCount - 1 || drawEndDivider) {
                val layoutManager = parent.layoutManager
                // Non-null because onDraw returns early without a layout manager.
                layoutManager!!.getDecoratedBoundsWithMargins(child, tempRect)
                // As in the vertical case, the divider fills the right offset and follows
                // translationX.
                val right = tempRect.right + Math.round(child.translationX)
                val left = right - dividerDrawable.intrinsicWidth - thickness
                dividerDrawable.setBounds(left, dividerTop, right, dividerBottom)
                dividerDrawable.draw(canvas)
            }
        }

        canvas.restore()
    }

    companion object {
        /**
         * Horizontal orientation. Drawn dividers are vertical.
         */
        const val HORIZONTAL = 0
        /**
         * Vertical orientation. Drawn dividers are horizontal.
         */
        const val VERTICAL = 1
    }
}
