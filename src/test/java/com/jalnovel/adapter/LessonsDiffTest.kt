/*
 * Checks LessonsDiff for book pages. Pages are the same item when their contentPath matches, and
 * their content differs only through fontSize or darkMode. Each of those changes alone yields its
 * own payload string, while both together, or any other change, yield null.
 */
package com.jalnovel.adapter

import com.jalnovel.data.model.Lessons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LessonsDiffTest {

    private val diff = LessonsDiff()
    private val page = Lessons("УРОК 1", "3/page.html", 100, true, 2)

    @Test
    fun eachChangeHasItsPayloadAndBothTogetherNone() {
        assertNull(diff.getChangePayload(page, page.copy(fontSize = 120, darkMode = false)))
        assertEquals("font changed", diff.getChangePayload(page, page.copy(fontSize = 120)))
        assertEquals("mode changed", diff.getChangePayload(page, page.copy(darkMode = false)))
        assertNull(diff.getChangePayload(page, page.copy(title = "other")))
    }

    @Test
    fun pagesAreTheSameByPathAndChangedOnlyByFontOrMode() {
        // Title and page number are ignored by both checks.
        assertTrue(diff.areItemsTheSame(page, page.copy(title = "other", pageNumber = 5)))
        assertFalse(diff.areItemsTheSame(page, page.copy(contentPath = "4/page.html")))
        assertTrue(diff.areContentsTheSame(page, page.copy(title = "other", pageNumber = 5)))
        assertFalse(diff.areContentsTheSame(page, page.copy(fontSize = 120)))
        assertFalse(diff.areContentsTheSame(page, page.copy(darkMode = false)))
    }
}
