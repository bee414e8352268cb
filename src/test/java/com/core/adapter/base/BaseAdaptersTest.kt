/*
 * Robolectric tests of the two base list adapters, each shown in a RecyclerView laid out at 320 by
 * 480 so that its rows are bound. One checks that BaseListAdapter inflates its layout, binds each
 * row and reports clicks with item and position; the other checks that BaseBindableListAdapter
 * runs the onItemClick override before the block given to onItemClick.
 */
package com.core.adapter.base

import am.helix.jalnovel.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.application.databinding.ChapterItemViewBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAdaptersTest {

    /**
     * Records handler calls in order; JUnit makes a new instance for each test, so the lists of
     * two tests never mix.
     */
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        // Stops the global Koin after each test, so that a later start does not find one already
        // running.
        stopKoin()
    }

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val recycler = RecyclerView(RuntimeEnvironment.getApplication())
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
        // The measure and layout passes create and bind the rows that
        // findViewHolderForAdapterPosition looks up.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 320, 480)
        return recycler
    }

    @Test
    fun listAdapterInflatesItsLayoutBindsEachRowAndPassesClicks() {
        val adapter = object : BaseListAdapter<String>() {
            override val layoutResId = R.layout.chapter_item_view
            override fun onBind(itemView: View, item: String, position: Int) {
                itemView.findViewById<TextView>(R.id.chapter_name).text = item
            }
            override fun onItemClick(item: String, position: Int) {
                calls += "$item $position"
            }
        }
        adapter.submitList(listOf("first", "second"))
        // Position 1 is read so the check shows that each row binds its own item and that the
        // click reports its own position.
        val row = show(adapter).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("second", row.findViewById<TextView>(R.id.chapter_name).text.toString())
        row.performClick()
        assertEquals(listOf("second 1"), calls)
    }

    @Test
    fun bindableAdapterCallsTheOverrideThenTheGivenBodyOnAClick() {
        val adapter = object : BaseBindableListAdapter<String, ChapterItemViewBinding>() {
            override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
                ChapterItemViewBinding.inflate(inflater, parent, false)
            override fun onBind(binding: ChapterItemViewBinding, item: String, position: Int) {
                binding.chapterName.text = item
            }
            override fun onItemClick(item: String, position: Int) {
                calls += "override $item $position"
            }
        }
        adapter.onItemClick { item, position -> calls += "body $item $position" }
        adapter.submitList(listOf("first", "second"))
        show(adapter).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Only one click is made, so the two entries show that each handler ran once, the override
        // first.
        assertEquals(listOf("override first 0", "body first 0"), calls)
    }
}
