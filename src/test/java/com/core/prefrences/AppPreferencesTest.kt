/*
 * Checks AppPreferences under Robolectric. Every typed getter returns the caller's default until a
 * put for the same key, and then returns the stored value, for PreferenceKey entries and raw
 * string keys alike. A Serializable Lessons object is read back equal to the one stored, and clear
 * removes raw and keyed entries together. stopKoin after each test lets the next test's
 * application start Koin afresh.
 */
package com.core.prefrences

import com.jalnovel.data.model.Lessons
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun keyedValuesReadTheirDefaultUntilStored() {
        assertEquals("none", preferences.getString(PreferenceKey.DISPLAY_MODE, "none"))
        assertEquals(7, preferences.getInt(PreferenceKey.UI_MODE, 7))
        // With no default given, getBoolean reads false for an unset key and getByteArray reads an
        // empty array.
        assertFalse(preferences.getBoolean(PreferenceKey.VERSION_NAME))
        assertEquals(listOf("x"), preferences.getStArray(PreferenceKey.BOOKMARK_PATH, listOf("x")))
        assertArrayEquals(byteArrayOf(), preferences.getByteArray(PreferenceKey.REGISTRATION_KEY))

        preferences.putString(PreferenceKey.DISPLAY_MODE, "increased font")
        preferences.putInt(PreferenceKey.UI_MODE, 2)
        preferences.putBoolean(PreferenceKey.VERSION_NAME, true)
        preferences.putStArray(PreferenceKey.BOOKMARK_PATH, listOf("1/page.html", "3/page.html"))
        preferences.putByteArray(PreferenceKey.REGISTRATION_KEY, byteArrayOf(1, 2, 3))

        assertEquals("increased font", preferences.getString(PreferenceKey.DISPLAY_MODE, "none"))
        assertEquals(2, preferences.getInt(PreferenceKey.UI_MODE, 7))
        assertTrue(preferences.getBoolean(PreferenceKey.VERSION_NAME))
        assertEquals(listOf("1/page.html", "3/page.html"), preferences.getStArray(PreferenceKey.BOOKMARK_PATH, listOf()))
        assertArrayEquals(byteArrayOf(1, 2, 3), preferences.getByteArray(PreferenceKey.REGISTRATION_KEY))
    }

    @Test
    fun rawKeysReadTheirDefaultUntilStoredAndClearRemovesAll() {
        assertEquals(5L, preferences.getLong("long", 5L))
        assertTrue(preferences.getBoolean("flag", true))
        assertEquals(listOf<String>(), preferences.getStArray("list", listOf()))
        assertNull(preferences.getSerializable<Lessons>("page"))

        val page = Lessons("УРОК 1", "3/page.html", 120, false, 2)
        // 9_000_000_000 is above Int.MAX_VALUE (2_147_483_647), so reading it back shows the full
        // 64-bit value is kept.
        preferences.putLong("long", 9_000_000_000L)
        preferences.putBoolean("flag", false)
        preferences.putStArray("list", listOf("a"))
        preferences.putSerializable("page", page)
        // A PreferenceKey entry stored beside the raw keys, so the check after clear covers keyed
        // values too.
        preferences.putInt(PreferenceKey.CURRENT_PAGE, 4)

        assertEquals(9_000_000_000L, preferences.getLong("long", 5L))
        assertFalse(preferences.getBoolean("flag", true))
        assertEquals(listOf("a"), preferences.getStArray("list", listOf()))
        // assertEquals compares with equals, so the Lessons read back only needs to be equal by
        // value, not the same object.
        assertEquals(page, preferences.getSerializable<Lessons>("page"))

        // After clear, every getter falls back again to the default it is passed.
        preferences.clear()
        assertEquals(5L, preferences.getLong("long", 5L))
        assertNull(preferences.getSerializable<Lessons>("page"))
        assertEquals(0, preferences.getInt(PreferenceKey.CURRENT_PAGE, 0))
    }
}
