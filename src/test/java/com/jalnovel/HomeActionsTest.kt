/*
 * Drives the home screen's three toolbar actions through real clicks. It checks both what is shown
 * and what is stored, then uses restartApp to show that the stored choice is applied on the next
 * start. Bookmarks are kept as page paths. The font button switches between two stored modes that
 * set every page's WebView text zoom to 100 or 120. The day/night button stores an
 * AppCompatDelegate mode and rebuilds the home fragment inside the same activity.
 */
package com.jalnovel

import am.helix.jalnovel.R
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.webkit.WebSettingsCompat
import com.core.prefrences.PreferenceKey
import com.jalnovel.screen.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun bookmarkTogglesTheCurrentPageAndEachPageShowsItsIcon() {
        val app = startApp()
        val home = app.get().homeBinding()
        home.pageBookmark.performClick()
        // The first page's path is 1/page.html, so one click on a fresh start stores just that
        // path.
        assertEquals(listOf("1/page.html"), preferences().getStArray(PreferenceKey.BOOKMARK_PATH, listOf()))
        assertEquals(R.drawable.btnbookmark_filled, home.pageBookmark.drawable.resId())

        // Moving to page 1 and back shows that the icon follows the current page, not the last
        // click.
        home.homePager.setCurrentItem(1, false)
        idle()
        assertEquals(R.drawable.ic_bookmark, home.pageBookmark.drawable.resId())
        home.homePager.setCurrentItem(0, false)
        idle()
        assertEquals(R.drawable.btnbookmark_filled, home.pageBookmark.drawable.resId())

        val restarted = restartApp(app).get().homeBinding()
        assertEquals(R.drawable.btnbookmark_filled, restarted.pageBookmark.drawable.resId())
        restarted.pageBookmark.performClick()
        // A second click on the same page removes its path and leaves an empty list.
        assertEquals(listOf<String>(), preferences().getStArray(PreferenceKey.BOOKMARK_PATH, listOf()))
        assertEquals(R.drawable.ic_bookmark, restarted.pageBookmark.drawable.resId())
    }

    @Test
    fun fontSizeFlipsTheStoredModeTheIconAndEveryPagesZoom() {
        val app = startApp()
        val home = app.get().homeBinding()
        assertEquals(R.drawable.ic_uppercase, home.fontDecrease.drawable.resId())
        assertEquals(100, home.page(0).webView.settings.textZoom)

        home.fontDecrease.performClick()
        // The test polls here, because the pages get the new zoom only after the list update
        // completes.
        awaitUntil { home.page(0).webView.settings.textZoom == 120 }
        assertEquals(HomeFragment.INCREASED_FONT, preferences().getString(PreferenceKey.DISPLAY_MODE))
        assertEquals(R.drawable.ic_lowercase, home.fontDecrease.drawable.resId())
        // Page 1 is checked too, to show the zoom reaches every page and not only the one shown.
        assertEquals(120, home.page(1).webView.settings.textZoom)

        val restarted = restartApp(app).get().homeBinding()
        assertEquals(R.drawable.ic_lowercase, restarted.fontDecrease.drawable.resId())
        assertEquals(120, restarted.page(0).webView.settings.textZoom)

        restarted.fontDecrease.performClick()
        awaitUntil { restarted.page(0).webView.settings.textZoom == 100 }
        assertEquals(HomeFragment.DEFAULT_FONT, preferences().getString(PreferenceKey.DISPLAY_MODE))
        assertEquals(R.drawable.ic_uppercase, restarted.fontDecrease.drawable.resId())
    }

    @Test
    fun anyStoredFontModeButTheDefaultReadsAsTheIncreasedSize() {
        val app = startApp()
        // Written after the start and read by the restarted app. Any value other than DEFAULT_FONT
        // gives zoom 120 and the lowercase icon.
        preferences().putString(PreferenceKey.DISPLAY_MODE, "unknown")
        val home = restartApp(app).get().homeBinding()
        assertEquals(120, home.page(0).webView.settings.textZoom)
        assertEquals(R.drawable.ic_lowercase, home.fontDecrease.drawable.resId())
    }

    @Test
    fun dayNightRebuildsTheScreenInPlaceAndIsAppliedOnTheNextStart() {
        val app = startApp()
        val activity = app.get()
        val oldScreen = activity.homeFragment()
        assertEquals(R.drawable.ic_night, activity.homeBinding().modeIcon.background.resId())
        activity.homeBinding().fontDecrease.performClick()
        awaitUntil { activity.homeBinding().page(0).webView.settings.textZoom == 120 }

        activity.homeBinding().modeIcon.performClick()
        // 500 ms of simulated time lets the rebuild run, and then awaitPages waits for the new
        // pager to fill.
        idle(500)
        awaitPages(activity)
        // The activity object is the same while the HomeFragment is new, so the screen was rebuilt
        // in place.
        assertSame(activity, app.get())
        assertNotSame(oldScreen, activity.homeFragment())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, preferences().getInt(PreferenceKey.UI_MODE, 0))
        val night = activity.homeBinding()
        assertEquals(R.drawable.ic_sun, night.modeIcon.background.resId())
        // Night mode turns light status-bar icons off and forces dark rendering in the page
        // WebViews, and the increased zoom survives the rebuild.
        assertFalse(WindowCompat.getInsetsController(activity.window, activity.window.decorView)!!.isAppearanceLightStatusBars)
        assertEquals(WebSettingsCompat.FORCE_DARK_ON, WebSettingsCompat.getForceDark(night.page(0).webView.settings))
        assertEquals(120, night.page(0).webView.settings.textZoom)
        // Back finishes the activity at once, so the rebuild left no older screen to return to.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        val restarted = restartApp(app).get()
        // On the next start, the stored mode becomes AppCompat's default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        restarted.homeBinding().modeIcon.performClick()
        idle(500)
        awaitPages(restarted)
        assertEquals(R.drawable.ic_night, restarted.homeBinding().modeIcon.background.resId())
        assertTrue(WindowCompat.getInsetsController(restarted.window, restarted.window.decorView)!!.isAppearanceLightStatusBars)
        // A second click returns to day mode and stores MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, preferences().getInt(PreferenceKey.UI_MODE, 0))
    }
}
