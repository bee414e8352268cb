/*
 * An overlay that fades a loading indicator in and out. It inflates its layout into itself, starts
 * hidden, and takes clicks and focus at a raised elevation. Showing cancels any hide still pending
 * on the main-thread handler, so a show right after a hide stays visible. Hiding plays the
 * fade-out at once and sets GONE only after FADE_OUT_DELAY.
 */
package com.core.loading_view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.android.core.R
import com.android.core.databinding.LoadingIndicatorViewBinding
import com.core.utils.dpToPx

class LoadingView(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    companion object {
        /**
         * Milliseconds between starting the fade-out and setting the view GONE.
         */
        const val FADE_OUT_DELAY = 900L
    }

    private val binding = LoadingIndicatorViewBinding
            .bind(LayoutInflater.from(context)
                .inflate(R.layout.loading_indicator_view, this, true))

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This single shared instance lets removeCallbacks in showLoading cancel exactly this pending
     * hide.
     */
    private val hideAfterFadeOut = Runnable { visibility = View.GONE }

    init {
        // Being clickable and focusable stops touches reaching the views beneath while the overlay
        // shows.
        isClickable = true
        isFocusable = true
        elevation = dpToPx(10)
        translationZ = dpToPx(10)
        visibility = View.GONE
    }

    fun changeLoadingStatus(isVisible: Boolean) {
        if (isVisible) showLoading() else hideLoading()
    }

    fun showLoading(dimmed: Boolean = false) {
        mainHandler.removeCallbacks(hideAfterFadeOut)
        setBackgroundColor(Color.TRANSPARENT)
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        binding.indicatorView.startAnimation(animation)
        visibility = VISIBLE
    }

    /**
     * The fade-out runs immediately while visibility changes only after the delay, unless the
     * loading is shown again before then.
     */
    fun hideLoading() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        binding.indicatorView.startAnimation(animation)
        // Hide the view once the fade-out animation has had time to play
        mainHandler.postDelayed(hideAfterFadeOut, FADE_OUT_DELAY)
    }
}
