/*
 * Checks that CustomSnapHelper, attached to a horizontal RecyclerView, writes the page it would
 * snap to into an OverflowPagerIndicator as the selected page. Each case lays out a 300 px list of
 * ten pages by hand, scrolls it to a fixed offset and asks for its snap view.
 */
package com.jalnovel.utils.overflowpageindicator

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomSnapHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One indicator and snap helper per test instance; each pages() call attaches the helper to a
     * new list.
     */
    private val indicator = OverflowPagerIndicator(context)
    private val snapHelper = CustomSnapHelper(indicator)

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A 300 px wide horizontal list of ten pages of the given width. */
    private fun pages(pageWidth: Int): RecyclerView {
        val recycler = RecyclerView(context)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.layoutManager = layoutManager
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(pageWidth, 100)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        snapHelper.attachToRecyclerView(recycler)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 300, 100)
        return recycler
    }

    private fun RecyclerView.snapAfterScrollingTo(offset: Int): Int {
        // Scrolls by the difference from the current offset, so the offset passed in is absolute.
        scrollBy(offset - computeHorizontalScrollOffset(), 0)
        // The returned view is ignored; only the selection it leaves in the indicator is read.
        snapHelper.findSnapView(layoutManager)
        return indicator.selected
    }

    @Test
    fun eachSnapReportsTheEdgePageAtTheEndsAndTheCentredOneBetween() {
        val recycler = pages(100)
        // With 100 px pages, offset 700 shows pages 7 to 9, the end of the list, so the last page,
        // 9, is reported; offset 0 gives the first page, 0.
        assertEquals(9, recycler.snapAfterScrollingTo(700))
        assertEquals(0, recycler.snapAfterScrollingTo(0))
        assertEquals(2, recycler.snapAfterScrollingTo(150))
        // With 400 px pages, the 300 px viewport at offset 1000 spans 1000 to 1300. Its centre,
        // 1150, lies in page 2, which spans 800 to 1200.
        assertEquals(2, pages(400).snapAfterScrollingTo(1000))
    }
}
