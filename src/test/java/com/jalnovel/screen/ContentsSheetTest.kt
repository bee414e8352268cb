/*
 * Drives the contents sheet opened by the home screen's chapters button. The sheet is a
 * BookMarkFragment in the HomeFragment's child fragment manager, with a two-sided toggle that
 * switches its list between the book's 20 chapters and the bookmarked pages. Picking a row moves
 * the home pager to that page and closes the sheet. The toggle is tested on its own too:
 * re-tapping the selected side does nothing, listeners fire only on a change, and the
 * null-argument setters switch without firing. Its colour methods set text colours, and its
 * animated background ends as a fixed shape.
 */
package com.jalnovel.screen

import am.helix.jalnovel.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.core.adapter.base.BaseBindableViewHolderWithoutViewHolder
import com.core.application.databinding.ChapterItemViewBinding
import com.core.application.databinding.FragmentBookMarkBinding
import com.jalnovel.MainActivity
import com.jalnovel.homeBinding
import com.jalnovel.homeFragment
import com.jalnovel.idle
import com.jalnovel.resId
import com.jalnovel.startApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentsSheetTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Opens the sheet with a real click and binds to the fragment's existing view; it fails if no
     * sheet was added.
     */
    private fun MainActivity.openContents(): FragmentBookMarkBinding {
        homeBinding().chapets.performClick()
        idle()
        return FragmentBookMarkBinding.bind(sheet()!!.requireView())
    }

    private fun MainActivity.sheet() =
        homeFragment().childFragmentManager.findFragmentByTag(BookMarkFragment::class.java.name)

    @Suppress("UNCHECKED_CAST")
    private fun FragmentBookMarkBinding.row(position: Int): ChapterItemViewBinding {
        // Scrolls first, because findViewHolderForAdapterPosition finds only rows that are laid
        // out; a row off screen would fail the cast.
        chapterRecycle.scrollToPosition(position)
        idle()
        return (chapterRecycle.findViewHolderForAdapterPosition(position)
            as BaseBindableViewHolderWithoutViewHolder<ChapterItemViewBinding>).binding
    }

    private fun RecyclerView.count() = adapter!!.itemCount

    @Test
    fun chaptersListsTheBookMarksTheCurrentOneAndJumpsToAPickedChapter() {
        val activity = startApp().get()
        // With 20 rows for 20 pages, row 5 stands for the page shown, so only that row carries the
        // current mark.
        activity.homeBinding().homePager.setCurrentItem(5, false)
        idle()
        val sheet = activity.openContents()
        assertEquals(20, sheet.chapterRecycle.count())
        assertEquals("УРОК 4", sheet.row(5).chapterName.text.toString())
        assertEquals(View.VISIBLE, sheet.row(5).current.visibility)
        assertEquals(View.GONE, sheet.row(0).current.visibility)
        assertFalse(sheet.emptyText.isShown)

        sheet.row(12).root.performClick()
        // 1000 ms of simulated time lets the jump and the sheet's removal finish.
        idle(1000)
        assertEquals(12, activity.homeBinding().homePager.currentItem)
        assertEquals("УРОК 11", activity.homeBinding().pageTitle.text.toString())
        assertNull(activity.sheet())
    }

    @Test
    fun bookmarksListsTheMarkedPagesInBookOrderAndJumpsToOne() {
        val activity = startApp().get()
        val home = activity.homeBinding()
        // Page 7 is marked before page 2, yet page 2 is listed first, so bookmarks follow book
        // order and not the order they were marked.
        for (page in listOf(7, 2)) {
            home.homePager.setCurrentItem(page, false)
            idle()
            home.pageBookmark.performClick()
        }
        val sheet = activity.openContents()
        sheet.bookmarkToggle.findViewById<View>(R.id.rightButton).performClick()
        assertEquals(2, sheet.chapterRecycle.count())
        assertFalse(sheet.emptyText.isShown)
        val first = sheet.row(0)
        assertEquals("УРОК 1", first.chapterName.text.toString())
        // Rows show one-based numbers: pager position 2 reads "page 3" and position 7 reads "page
        // 8".
        assertEquals("page 3", first.pageNumber.text.toString())
        assertEquals(R.drawable.btnbookmark_filled, first.chapterIcon.drawable.resId())
        assertEquals("page 8", sheet.row(1).pageNumber.text.toString())

        sheet.row(1).root.performClick()
        idle(1000)
        assertEquals(7, home.homePager.currentItem)
        assertNull(activity.sheet())
    }

    @Test
    fun bookmarksWithNoneShowsTheEmptyText() {
        val sheet = startApp().get().openContents()
        sheet.bookmarkToggle.findViewById<View>(R.id.rightButton).performClick()
        // With no bookmarks the list is empty and the empty text shows; switching back to chapters
        // hides the text again.
        assertEquals(0, sheet.chapterRecycle.count())
        assertTrue(sheet.emptyText.isShown)
        sheet.bookmarkToggle.findViewById<View>(R.id.leftButton).performClick()
        assertEquals(20, sheet.chapterRecycle.count())
        assertFalse(sheet.emptyText.isShown)
    }

    @Test
    fun toggleIgnoresARetapFiresListenersOnlyOnAChangeAndSetsSilently() {
        val toggle = startApp().get().openContents().bookmarkToggle
        val left = toggle.findViewById<Button>(R.id.leftButton)
        val right = toggle.findViewById<Button>(R.id.rightButton)
        assertEquals("Chapters", left.text.toString())
        assertEquals("Bookmarks", right.text.toString())
        assertTrue(toggle.isLeftSelected() && !toggle.isRightSelected())
        val calls = mutableListOf<String>()
        toggle.setOnClickOnLeftToggle { calls += "left" }
        toggle.setOnClickOnRightToggle { calls += "right" }

        // The left tap is on the side already selected and fires nothing. The first right tap
        // fires, and the second is ignored.
        left.performClick()
        right.performClick()
        right.performClick()
        assertEquals(listOf("right"), calls)
        assertTrue(toggle.isRightSelected() && !toggle.isLeftSelected())

        // Both setters switch the selection without adding to calls.
        toggle.setLeftSelected(null)
        assertTrue(toggle.isLeftSelected() && !toggle.isRightSelected())
        toggle.setRightSelected(null)
        assertTrue(toggle.isRightSelected() && !toggle.isLeftSelected())
        left.performClick()
        // Right was the last side set silently, so a left tap is a change and fires.
        assertEquals(listOf("right", "left"), calls)
    }

    @Test
    fun toggleColoursAndBackgrounds() {
        val activity = startApp().get()
        val toggle = activity.openContents().bookmarkToggle
        val left = toggle.findViewById<Button>(R.id.leftButton)
        val right = toggle.findViewById<Button>(R.id.rightButton)
        val white = activity.getColor(R.color.white)
        val mineShaft = activity.getColor(R.color.mine_shaft)
        // updateUIMode(true) makes both labels white. With false the two sides differ, and
        // updateMode's flag decides which side is white.
        toggle.updateUIMode(true)
        assertEquals(listOf(white, white), listOf(left.currentTextColor, right.currentTextColor))
        toggle.updateUIMode(false)
        assertEquals(listOf(white, mineShaft), listOf(left.currentTextColor, right.currentTextColor))
        toggle.updateMode(false)
        assertEquals(listOf(mineShaft, white), listOf(left.currentTextColor, right.currentTextColor))
        toggle.updateMode(true)
        assertEquals(listOf(white, mineShaft), listOf(left.currentTextColor, right.currentTextColor))

        val rootLayout = toggle.findViewById<View>(R.id.rootLayout)
        val transition = TransitionDrawable(arrayOf(ColorDrawable(Color.RED), ColorDrawable(Color.BLUE)))
        // The transition becomes the background at once; after 400 ms of simulated time,
        // background_toggle_shape replaces it.
        toggle.animateBackground(transition)
        assertSame(transition, rootLayout.background)
        idle(400)
        assertEquals(R.drawable.background_toggle_shape, rootLayout.background.resId())
    }
}
