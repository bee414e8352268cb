/*
 * Shows chapters as rows with a title and a current-chapter marker, and passes the tapped chapter
 * to the callback given at construction.
 */
package com.jalnovel.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.core.adapter.base.BaseBindableListAdapter
import com.core.application.databinding.ChapterItemViewBinding
import com.jalnovel.data.model.Chapter

class ChapterAdapter(private val call: (Chapter) -> Unit) :
    BaseBindableListAdapter<Chapter, ChapterItemViewBinding>() {
    override fun onBind(binding: ChapterItemViewBinding, item: Chapter, position: Int) {
        binding.chapterName.text = item.title
        // The marker follows the mutable isSelected flag, so a change to that flag shows on screen
        // only once this row is bound again.
        binding.current.visibility = if (item.isSelected) VISIBLE else GONE

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ChapterItemViewBinding =
        ChapterItemViewBinding.inflate(inflater, parent, false)

    override fun onItemClick(item: Chapter, position: Int) {
        super.onItemClick(item, position)
        call.invoke(item)
    }

}
