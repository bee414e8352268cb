package com.jalnovel.utils.overflowpageindicator

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps pages and reports the snapped position to the overflow indicator on every snap lookup.
 */
class CustomSnapHelper(private val overflowPagerIndicator: OverflowPagerIndicator) : LinearSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // Only a LinearLayoutManager is supported; any other manager throws here.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        val lastItemPosition = linearLayoutManager.itemCount - 1

        var targetPosition: Int
        val currentView: View?

        when {
            // At either end, the edge item is kept instead of the default centre snap, so the
            // first and last pages can be reached.
            firstVisibleItemPosition == 0 -> {
                targetPosition = firstVisibleItemPosition
                currentView = linearLayoutManager.findViewByPosition(targetPosition)
            }
            lastItemPosition == lastVisibleItemPosition -> {
                targetPosition = lastVisibleItemPosition
                currentView = linearLayoutManager.findViewByPosition(targetPosition)
            }
            else -> {
                // The indicator gets the first fully visible position even though the view comes
                // from the default centre snap.
                targetPosition = firstVisibleItemPosition
                currentView = super.findSnapView(linearLayoutManager)
            }
        }
        // Completely-visible lookups return -1 when no item fits fully, so the reported position
        // is clamped to 0.
        overflowPagerIndicator.onPageSelected(if (targetPosition < 0) 0 else targetPosition)
        return currentView
    }
}
