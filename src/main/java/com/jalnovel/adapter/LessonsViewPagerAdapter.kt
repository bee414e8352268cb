/*
 * Shows each lesson as a pager page drawn in a WebView from the app assets. Items are compared
 * through LessonsDiff, so a change in only font size or only dark mode arrives as a string payload
 * and is applied to the existing page. A new item, or a change in both values, reloads the page
 * fully.
 */
package com.jalnovel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebSettingsCompat.FORCE_DARK_OFF
import androidx.webkit.WebSettingsCompat.FORCE_DARK_ON
import com.core.adapter.base.BaseBindableListAdapter
import com.core.adapter.base.BaseBindableViewHolderWithoutViewHolder
import com.core.application.databinding.LessonseItemBinding
import com.core.utils.animateAlpha
import com.jalnovel.data.model.Lessons

class LessonsViewPagerAdapter :
    BaseBindableListAdapter<Lessons, LessonseItemBinding>(LessonsDiff()) {

    /**
     * Left empty because all binding is done in the payload-aware onBindViewHolder override below.
     */
    override fun onBind(binding: LessonseItemBinding, item: Lessons, position: Int) {
    }

    override fun onBindViewHolder(
        holder: BaseBindableViewHolderWithoutViewHolder<LessonseItemBinding>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = holder.binding
        val item = currentList[position]
        // With no payload the page is built from scratch; force-dark here follows the app-wide
        // default night mode rather than item.darkMode, so the two can disagree until a mode
        // payload arrives.
        if (payloads.isEmpty()) {
            WebSettingsCompat.setForceDark(
                binding.webView.settings,
                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO)
                    FORCE_DARK_OFF else FORCE_DARK_ON
            )
            // Reset the scroll position
            binding.itemScroll.scrollTo(100, 100)
            binding.itemScroll.scrollTo(0, 0)

            binding.webView.loadUrl("file:///android_asset/${item.contentPath}")
            // textZoom is a percentage, so a fontSize of 120 draws text at 120% of normal size.
            binding.webView.settings.textZoom = item.fontSize
            binding.webView.animateAlpha(1f, 1000)
        } else {
            // Payloads merged before a rebind are each applied; any payload other than "font
            // changed" sets force-dark from item.darkMode.
            for (payload in payloads) when (payload) {
                "font changed" -> {
                    // Only the zoom changes; the page is not reloaded and its scroll position is
                    // not reset.
                    binding.webView.settings.textZoom = item.fontSize
                }
                else -> {
                    // Set dark rendering of the page; darkMode is true in day mode, as readData
                    // sets it
                    WebSettingsCompat.setForceDark(
                        binding.webView.settings,
                        if (item.darkMode) FORCE_DARK_OFF else FORCE_DARK_ON
                    )
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LessonseItemBinding =
        LessonseItemBinding.inflate(inflater, parent, false)
}
