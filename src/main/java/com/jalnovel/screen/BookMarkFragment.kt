/*
 * Shows a bottom sheet listing chapters and bookmarked lessons, both read from serialized
 * arguments, in one RecyclerView whose adapter a two-sided toggle swaps. The chapters list is
 * attached first. Tapping an item sends it back through the Fragment Result API under a request
 * key for its kind, then dismisses the sheet 300 ms later. Both adapters are created lazily and
 * kept, so switching sides reuses the lists already submitted.
 */
package com.jalnovel.screen

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.core.application.databinding.FragmentBookMarkBinding
import com.core.presentation.dialog.BaseBottomSheet
import com.core.utils.delayed
import com.jalnovel.adapter.BookmarkAdapter
import com.jalnovel.adapter.ChapterAdapter
import com.jalnovel.data.model.Chapter
import com.jalnovel.data.model.Lessons
import com.jalnovel.utils.fragment.BOOKMARK_BUNDLE_KEY
import com.jalnovel.utils.fragment.BOOKMARK_REQ_KEY
import com.jalnovel.utils.fragment.CHAPTER_BUNDLE_KEY
import com.jalnovel.utils.fragment.CHAPTER_REQ_KEY
import com.jalnovel.utils.fragment.SELECTED_BOOKMARK_BUNDLE_KEY
import com.jalnovel.utils.fragment.SELECTED_CHAPTER_BUNDLE_KEY

class BookMarkFragment : BaseBottomSheet<FragmentBookMarkBinding>() {

    private val chapterAdapter by lazy { ChapterAdapter(::handleChapterClick) }
    private val bookmarkAdapter by lazy { BookmarkAdapter(::handleBookmarkClick) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lists are submitted before any adapter is attached, so whichever side is shown
        // already holds its items.
        arguments?.getSerializable(BOOKMARK_BUNDLE_KEY).let {
            val list = it as List<Lessons>
            bookmarkAdapter.submitList(list)
        }
        arguments?.getSerializable(CHAPTER_BUNDLE_KEY).let {
            val list = it as List<Chapter>
            chapterAdapter.submitList(list)
        }
        setTopPadding(60)
        // Chapters are shown first, with the empty hint hidden.
        initChapterRecycle()
        initListeners()
    }

    private fun initListeners() {
        binding.bookmarkToggle.setOnClickOnLeftToggle {
            initChapterRecycle()
        }
        binding.bookmarkToggle.setOnClickOnRightToggle {
            initBookmarkRecycle()
        }
    }

    private fun initChapterRecycle() {
        binding.chapterRecycle.adapter = chapterAdapter
        // The chapter side never shows the empty hint, even when its list is empty.
        binding.emptyText.isVisible = false
    }

    private fun initBookmarkRecycle() {
        binding.chapterRecycle.adapter = bookmarkAdapter
        // The hint appears only on the bookmark side, and only when it holds no lessons.
        binding.emptyText.isVisible = bookmarkAdapter.currentList.isEmpty()
    }

    private fun handleChapterClick(chapter: Chapter) {
        // A listener registered for CHAPTER_REQ_KEY reads the chapter from
        // SELECTED_CHAPTER_BUNDLE_KEY; bookmark clicks use a separate key pair, so the receiver
        // can tell the two apart.
        setFragmentResult(
            CHAPTER_REQ_KEY, bundleOf(
                SELECTED_CHAPTER_BUNDLE_KEY to chapter
            )
        )
        // The result is sent at once, while dismissal waits 300 ms.
        delayed(300L) {
            dismiss()
        }
    }

    private fun handleBookmarkClick(lesson: Lessons) {
        setFragmentResult(
            BOOKMARK_REQ_KEY, bundleOf(
                SELECTED_BOOKMARK_BUNDLE_KEY to lesson
            )
        )
        delayed(300L) {
            dismiss()
        }
    }
}
