/*
 * Draws a row of page dots that follows a ViewPager2. attachToViewPager2 feeds count from the
 * adapter and selected from the pager; a new count asks for a new measure and a redraw, and a new
 * selection only for a redraw. onMeasure and onDraw both size a cell as one dot with a margin on
 * each side, and lay out at most MAX_DOTS cells starting at firstShownPage.
 */
package com.jalnovel.utils.overflowpageindicator

import am.helix.jalnovel.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max
import kotlin.math.min

/**
 * One dot per page, the selected one in its own colour. When there are more pages than
 * [MAX_DOTS], a window of dots around the selected one is shown, and an edge dot with more pages
 * beyond it is drawn smaller.
 */
class OverflowPagerIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val dotSize: Float
    private val dotMargin: Float
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    var count = 0
        private set
    var selected = 0
        private set

    /**
     * Each value falls back to the app's own dimension or colour when the layout leaves it unset.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.OverflowPagerIndicator)
        dotSize = attributes.getDimension(
            R.styleable.OverflowPagerIndicator_indicatorSize,
            resources.getDimension(R.dimen.indicator_size)
        )
        dotMargin = attributes.getDimension(
            R.styleable.OverflowPagerIndicator_indicatorMargin,
            resources.getDimension(R.dimen.indicator_margin)
        )
        fillPaint.color = attributes.getColor(
            R.styleable.OverflowPagerIndicator_indicatorFillColor,
            ContextCompat.getColor(context, R.color.indicatorFill)
        )
        selectedPaint.color = attributes.getColor(
            R.styleable.OverflowPagerIndicator_indicatorSelectedColor,
            ContextCompat.getColor(context, R.color.indicatorSelected)
        )
        strokePaint.color = attributes.getColor(
            R.styleable.OverflowPagerIndicator_indicatorStrokeColor,
            ContextCompat.getColor(context, R.color.indicatorStroke)
        )
        attributes.recycle()
    }

    /**
     * Follows the pager's selected page and its adapter's page count.
     */
    fun attachToViewPager2(viewPager: ViewPager2) {
        // With no adapter set yet, nothing is attached, so this must be called after the pager
        // gets its adapter.
        val adapter = viewPager.adapter ?: return
        setCount(adapter.itemCount)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Inserts and removes re-read the count through onChanged; other notifications, such
            // as moves, are not observed.
            override fun onChanged() = setCount(adapter.itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = this@OverflowPagerIndicator.onPageSelected(position)
        })
        // The callback reports only later selections, so the current page is taken now.
        onPageSelected(viewPager.currentItem)
    }

    fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    private fun setCount(pages: Int) {
        count = pages
        requestLayout()
        invalidate()
    }

    /**
     * The first page of the window of dots shown.
     */
    fun firstShownPage() = max(0, min(selected - MAX_DOTS / 2, count - MAX_DOTS))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val cell = dotSize + 2 * dotMargin
        // For example, 8 px dots with 4 px margins give a 16 px cell, so 12 pages measure 9 × 16 =
        // 144 by 16 before resolveSize applies the parent's limits.
        setMeasuredDimension(
            resolveSize((min(count, MAX_DOTS) * cell).toInt(), widthMeasureSpec),
            resolveSize(cell.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The window centres on selected and is clamped to the pages: with 20 pages, selected 10
        // gives max(0, min(6, 11)) = 6, so pages 6 to 14 are shown; selected 1, or fewer pages
        // than MAX_DOTS, gives 0.
        val first = firstShownPage()
        val shown = min(count, MAX_DOTS)
        val cell = dotSize + 2 * dotMargin
        val left = (width - shown * cell) / 2
        for (i in 0 until shown) {
            val page = first + i
            // With window 6 to 14 of 20, both edge dots have pages beyond them and shrink to half
            // size unless selected; with window 0 to 8, only the last one does.
            val overflows = (i == 0 && page > 0) || (i == shown - 1 && page < count - 1)
            val radius = if (overflows && page != selected) dotSize / 4 else dotSize / 2
            val x = left + i * cell + cell / 2
            val y = height / 2f
            canvas.drawCircle(x, y, radius, if (page == selected) selectedPaint else fillPaint)
            canvas.drawCircle(x, y, radius, strokePaint)
        }
    }

    companion object {
        const val MAX_DOTS = 9
    }
}
