/*
 * Shared helpers for the app-level Robolectric tests. They start MainActivity and drain the main
 * looper, and they poll until the home pager has pages or a condition holds, failing after 10
 * seconds. Extension functions reach into the running screen: the HomeFragment found by its
 * class-name tag, its binding and a page's item binding. preferences() returns the AppPreferences
 * held by Koin, and restartApp tears down the activity and Koin before starting again.
 */
package com.jalnovel

import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.core.adapter.base.BaseBindableViewHolderWithoutViewHolder
import com.core.application.databinding.FragmentHomeBinding
import com.core.application.databinding.LessonseItemBinding
import com.core.prefrences.AppPreferences
import com.jalnovel.screen.HomeFragment
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts MainActivity as the launcher does, and waits until the book's pages are shown. */
fun startApp(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    awaitPages(controller.get())
    return controller
}

fun awaitPages(activity: MainActivity) {
    // The loop sleeps on the test thread and also idles the main looper, so background work and
    // posted UI work can both finish.
    val deadline = System.currentTimeMillis() + 10_000
    while ((activity.homeBinding().homePager.adapter?.itemCount ?: 0) == 0) {
        check(System.currentTimeMillis() < deadline) { "the pages were not shown" }
        Thread.sleep(10)
        idle()
    }
    idle()
}

/**
 * Runs the main-looper tasks due within millis of simulated time; with 0 it runs only those
 * already due.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun MainActivity.homeFragment() =
    supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment

/**
 * bind reuses the fragment's existing view instead of inflating a new one, so the test reads the
 * views on screen.
 */
fun MainActivity.homeBinding() = FragmentHomeBinding.bind(homeFragment().requireView())

/** A new start of the app's process: Koin and its singles anew, the stored preferences kept. */
fun restartApp(previous: ActivityController<MainActivity>): ActivityController<MainActivity> {
    previous.pause().stop().destroy()
    // Koin is stopped before onCreate runs again, so the application can start it anew.
    stopKoin()
    RuntimeEnvironment.getApplication().onCreate()
    return startApp()
}

fun preferences(): AppPreferences = GlobalContext.get().get()

/** Waits for work that the pager's list diff hands to a background thread. */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(10)
        idle()
    }
}

/**
 * The pager's first child is taken as its RecyclerView. findViewHolderForAdapterPosition gives
 * null for a page that is not laid out, and the cast then fails.
 */
@Suppress("UNCHECKED_CAST")
fun FragmentHomeBinding.page(position: Int): LessonseItemBinding =
    ((homePager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
        as BaseBindableViewHolderWithoutViewHolder<LessonseItemBinding>).binding

/**
 * The resource id Robolectric recorded when the drawable was loaded, used to tell icons apart.
 */
fun Drawable.resId() = shadowOf(this).createdFromResId
