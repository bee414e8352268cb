/*
 * Robolectric test of LoadingView's visibility and fade: the view starts gone, and a show makes it
 * visible with its indicator fading to alpha 1. A hide fades the indicator to 0 and turns the view
 * gone only after FADE_OUT_DELAY, and a show within that delay keeps it visible.
 */
package com.core.loading_view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import com.android.core.R
import com.jalnovel.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadingViewTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun LoadingView.indicator() = findViewById<ProgressBar>(R.id.indicatorView)

    /** The alpha the indicator's running animation ends at. */
    private fun Animation.endAlpha(): Float {
        // With the start time set to 0, the transformation taken at duration is the animation's
        // end state, whatever the test clock reads.
        startTime = 0
        return Transformation().also { getTransformation(duration, it) }.alpha
    }

    @Test
    fun showFadesTheIndicatorInAndHideFadesItOutThenHidesAfterTheDelay() {
        val context = RuntimeEnvironment.getApplication()
        val fromLayout = LoadingView(context, Robolectric.buildAttributeSet().build())
        assertEquals(View.GONE, fromLayout.visibility)
        fromLayout.showLoading()
        assertEquals(View.VISIBLE, fromLayout.visibility)

        val loading = LoadingView(context)
        assertEquals(View.GONE, loading.visibility)
        loading.changeLoadingStatus(true)
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(1f, loading.indicator().animation.endAlpha())

        loading.changeLoadingStatus(false)
        assertEquals(0f, loading.indicator().animation.endAlpha())
        // The view must still be visible 100 ms short of FADE_OUT_DELAY and gone once the last 100
        // ms pass.
        idle(LoadingView.FADE_OUT_DELAY - 100)
        assertEquals(View.VISIBLE, loading.visibility)
        idle(100)
        assertEquals(View.GONE, loading.visibility)

        // Shown again while a hide is pending: the pending hide no longer applies.
        loading.showLoading()
        loading.hideLoading()
        idle(100)
        // The second show comes 100 ms into the delay, and a full FADE_OUT_DELAY later the view
        // must still be shown.
        loading.showLoading()
        idle(LoadingView.FADE_OUT_DELAY)
        assertEquals(View.VISIBLE, loading.visibility)
    }
}
