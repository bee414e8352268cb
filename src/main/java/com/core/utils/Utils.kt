/*
 * Top-level helpers for device values, views and the main thread. The animateAlpha overloads all
 * end in the three-value form, which sets the start alpha at once, animates through the view's
 * animator and calls onEnd at the end. delayed posts to a new Handler on the main looper, so the
 * block runs on the main thread whichever thread calls it.
 */
package com.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2

/**
 * The device's id string.
 */
@SuppressLint("HardwareIds")
fun Context.deviceToken(): String? =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun Context.getDeviceDensity() = resources.displayMetrics.density

/**
 * Uses the system's display density, not a context's; for example, 16 dp at density 2.5 gives 40f.
 */
fun dpToPx(dp: Int) = dp * Resources.getSystem().displayMetrics.density

/**
 * Runs the block on the main thread after the given milliseconds.
 */
fun delayed(millis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, millis)
}

/**
 * JvmName stops this from clashing on the JVM with the View extension below, which compiles to the
 * same (View, float, long) signature.
 */
@JvmName("animateViewAlpha")
fun animateAlpha(view: View, to: Float, duration: Long) = view.animateAlpha(view.alpha, to, duration)

fun View.animateAlpha(to: Float, duration: Long) = animateAlpha(alpha, to, duration)

fun View.animateAlpha(from: Float, to: Float, duration: Long, onEnd: () -> Unit = {}) {
    alpha = from
    animate().alpha(to).setDuration(duration).withEndAction(onEnd).start()
}

/**
 * The status bar is drawn by the window, in the window's background colour.
 */
fun initStatusBar(activity: Activity) = with(activity.window) {
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}

fun ViewPager2.doOnPageChange(action: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = action(position)
    })
}

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)
