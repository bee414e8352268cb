/*
 * Checks MainActivity's start through startApp. After the start, the splash view is fully
 * transparent, and the home screen shows the first of the book's 20 pages with its title and "page
 * n of 20". The page turned to is shown again on the next start. It also checks that recreating
 * the activity keeps a single HomeFragment and loads the chapters once, and that the pager
 * indicator follows the pager.
 */
package com.jalnovel

import android.os.Looper
import com.jalnovel.screen.HolderViewModel
import com.jalnovel.screen.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startShowsTheFirstPageAndRestoresThePageTurnedTo() {
        val first = startApp()
        // 3000 ms of simulated time lets the splash finish before its alpha is read.
        idle(3000)
        val home = first.get().homeBinding()
        assertEquals(0f, first.get().findViewById<android.view.View>(am.helix.jalnovel.R.id.splash_screen).alpha)
        assertEquals("ПРЕДИСЛОВИЕ", home.pageTitle.text.toString())
        assertEquals("page 1 of 20", home.mainPageNumber.text.toString())
        assertEquals(20, GlobalContext.get().get<HolderViewModel>().chaptersList.size)

        home.homePager.setCurrentItem(3, false)
        idle()
        // Only the activity is destroyed; Koin is not stopped, so the second start runs in the
        // same application.
        first.pause().stop().destroy()

        val second = startApp()
        val restored = second.get().homeBinding()
        assertEquals(3, restored.homePager.currentItem)
        assertEquals("УРОК 2", restored.pageTitle.text.toString())
        assertEquals("page 4 of 20", restored.mainPageNumber.text.toString())
    }

    @Test
    fun aRecreatedActivityKeepsItsOneHomeScreenAndTheBookOnce() {
        val app = startApp()
        // Opening the contents marks the current chapter as selected.
        app.get().homeBinding().chapets.performClick()
        idle()
        app.recreate()
        awaitPages(app.get())
        assertEquals(1, app.get().supportFragmentManager.fragments.count { it is HomeFragment })
        assertEquals(20, GlobalContext.get().get<HolderViewModel>().chaptersList.size)
    }

    @Test
    fun pagerIndicatorFollowsThePagesAndShowsAWindowAroundTheSelectedOne() {
        val home = startApp().get().homeBinding()
        val indicator = home.pagerIndicator
        assertEquals(listOf(20, 0, 0), listOf(indicator.count, indicator.selected, indicator.firstShownPage()))
        // Pairs of selected page and first shown page. 15 gives 11 and 19 still gives 11, while 6
        // gives 2. This fits a window that starts 4 pages before the selection and is held at the
        // last page.
        for ((page, firstShown) in listOf(15 to 11, 19 to 11, 6 to 2)) {
            home.homePager.setCurrentItem(page, false)
            idle()
            assertEquals(listOf(page, firstShown), listOf(indicator.selected, indicator.firstShownPage()))
        }
    }
}
