/*
 * Snap helper that tells an OverflowPagerIndicator which page is selected whenever RecyclerView
 * asks for a snap view. A completely visible first or last item takes priority over the centre
 * view that LinearSnapHelper would choose, so the edge pages can be selected.
 */
package com.jalnovel.utils.overflowpageindicator

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CustomSnapHelper(private val overflowPagerIndicator: OverflowPagerIndicator) : LinearSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // Throws ClassCastException if the RecyclerView uses any other layout manager.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        val lastItemPosition = linearLayoutManager.itemCount - 1

        var targetPosition: Int
        val currentView: View?

        when {
            // With item 0 completely visible the target is 0, even if item 1 sits nearer the
            // centre.
            firstVisibleItemPosition == 0 -> {
                targetPosition = firstVisibleItemPosition
                currentView = linearLayoutManager.findViewByPosition(targetPosition)
            }
            // With itemCount 10 and item 9 completely visible, the target is 9.
            lastItemPosition == lastVisibleItemPosition -> {
                targetPosition = lastVisibleItemPosition
                currentView = linearLayoutManager.findViewByPosition(targetPosition)
            }
            else -> {
                // The indicator gets the position of the view the default centre snap picks.
                currentView = super.findSnapView(linearLayoutManager)
                targetPosition = currentView?.let { linearLayoutManager.getPosition(it) } ?: -1
            }
        }
        // -1 is left only when no page is laid out, and is reported as 0.
        overflowPagerIndicator.onPageSelected(if (targetPosition < 0) 0 else targetPosition)
        // The returned view lets the base class work out the snap distance.
        return currentView
    }
}
