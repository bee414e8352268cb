/*
 * Keeps chapters and lessons in publicly mutable sets, so equal entries are stored once.
 */
package com.jalnovel.screen

import com.core.presentation.BaseViewModel
import com.jalnovel.data.model.Chapter
import com.jalnovel.data.model.Lessons

class HolderViewModel : BaseViewModel() {
    val chaptersList = mutableSetOf<Chapter>()
    val indexedLessons: MutableSet<Lessons> = mutableSetOf()
}
