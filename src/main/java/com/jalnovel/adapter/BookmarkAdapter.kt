/*
 * Lists bookmarked lessons as rows that always show a filled bookmark icon and the lesson's page,
 * and hands a tapped lesson to the callback given at construction.
 */
package com.jalnovel.adapter

import am.helix.jalnovel.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.core.adapter.base.BaseBindableListAdapter
import com.core.application.databinding.ChapterItemViewBinding
import com.jalnovel.data.model.Lessons

class BookmarkAdapter(
    private val call: (Lessons) -> Unit,
) : BaseBindableListAdapter<Lessons, ChapterItemViewBinding>() {
    override fun onBind(binding: ChapterItemViewBinding, item: Lessons, position: Int) {
        binding.chapterName.text = item.title
        binding.chapterIcon.setImageResource(R.drawable.btnbookmark_filled)
        // pageNumber is zero-based, so a lesson stored at page 4 is shown as page 5 through the
        // page_number_of format string.
        binding.pageNumber.text =
            String.format(binding.root.context.getString(R.string.page_number_of), item.pageNumber + 1)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ChapterItemViewBinding =
        ChapterItemViewBinding.inflate(inflater, parent, false)


    override fun onItemClick(item: Lessons, position: Int) {
        super.onItemClick(item, position)
        call.invoke(item)
    }
}
