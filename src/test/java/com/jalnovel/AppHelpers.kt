package com.jalnovel

import android.os.Looper
import com.core.application.databinding.FragmentHomeBinding
import com.jalnovel.screen.HomeFragment
import org.robolectric.Robolectric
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
    val deadline = System.currentTimeMillis() + 10_000
    while ((activity.homeBinding().homePager.adapter?.itemCount ?: 0) == 0) {
        check(System.currentTimeMillis() < deadline) { "the pages were not shown" }
        Thread.sleep(10)
        idle()
    }
    idle()
}

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun MainActivity.homeFragment() =
    supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment

fun MainActivity.homeBinding() = FragmentHomeBinding.bind(homeFragment().requireView())
