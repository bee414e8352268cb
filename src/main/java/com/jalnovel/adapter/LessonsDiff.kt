package com.jalnovel.adapter

import androidx.recyclerview.widget.DiffUtil
import com.jalnovel.data.model.Lessons

class LessonsDiff : DiffUtil.ItemCallback<Lessons>() {
    override fun areItemsTheSame(oldItem: Lessons, newItem: Lessons): Boolean {
        // Lessons are identified by contentPath alone; two lessons with the same path count as one
        // item.
        return oldItem.contentPath == newItem.contentPath
    }

    override fun areContentsTheSame(oldItem: Lessons, newItem: Lessons): Boolean {
        // Only fontSize and darkMode are compared, so a title or pageNumber change never rebinds
        // the page.
        return oldItem.fontSize == newItem.fontSize && oldItem.darkMode == newItem.darkMode
    }

    /**
     * When both font and mode changed in one update no payload is sent, so the page is bound anew.
     */
    override fun getChangePayload(oldItem: Lessons, newItem: Lessons): Any? {
        return when {
            oldItem.fontSize != newItem.fontSize && oldItem.darkMode != newItem.darkMode -> null
            oldItem.fontSize != newItem.fontSize -> "font changed"
            oldItem.darkMode != newItem.darkMode -> "mode changed"
            else -> null
        }
    }

}
