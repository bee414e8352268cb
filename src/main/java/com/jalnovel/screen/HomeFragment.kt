/*
 * Shows lessons read from numbered asset folders in a pager, with controls for day/night mode,
 * font size, bookmarks and a chapter/bookmark sheet. The first time, readData scans the folders
 * off the main thread and builds one flat, numbered page list plus one Chapter per title. initData
 * then stores both in the view model and submits the pages to the adapter. Later creations reuse
 * the view model lists instead of rescanning. Bookmarks are content paths kept as a string array
 * in preferences and read afresh by each handler. The sheet returns its choice as a fragment
 * result, which scrolls the pager.
 */
package com.jalnovel.screen

import am.helix.jalnovel.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.core.HelixApp
import com.core.application.databinding.FragmentHomeBinding
import com.core.navigation.NoViewAttachedException
import com.core.prefrences.PreferenceKey
import com.core.presentation.BaseVmFragment
import com.core.presentation.dialog.BaseBottomSheet
import com.core.utils.animateAlpha
import com.core.utils.doOnPageChange
import com.core.utils.onClick
import com.jalnovel.adapter.LessonsViewPagerAdapter
import com.jalnovel.data.model.Chapter
import com.jalnovel.data.model.Lessons
import com.jalnovel.utils.fragment.BOOKMARK_BUNDLE_KEY
import com.jalnovel.utils.fragment.BOOKMARK_REQ_KEY
import com.jalnovel.utils.fragment.CHAPTER_BUNDLE_KEY
import com.jalnovel.utils.fragment.CHAPTER_REQ_KEY
import com.jalnovel.utils.fragment.SELECTED_BOOKMARK_BUNDLE_KEY
import com.jalnovel.utils.fragment.SELECTED_CHAPTER_BUNDLE_KEY
import com.jalnovel.utils.fragment.titles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseVmFragment<HolderViewModel, FragmentHomeBinding>(
) {

    /**
     * Skipped when listing each folder, so only the page files become lessons.
     */
    private val CSS_RESOURCE_NAME = "main.css"
    /**
     * Resolved on first use inside readData; with no activity at that moment it is null, and no
     * folder yields a chapter.
     */
    private val assetManager by lazy {
        activity?.assets
    }

    private val pagerAdapter by lazy {
        LessonsViewPagerAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1) set recyclerView adapter
        initAdapter()
        // 2) initalize day/night mode icon
        selectModeIcon()
        // 3) initialize font sizes icon
        initFontIcon()
        // 4) initialize chapters and lessons data
        if (viewModel.chaptersList.isEmpty()) {
            // readData only launches a coroutine and returns; the pager gets its items later, when
            // that coroutine switches back to the main thread.
            readData()
        } else {
            initData(
                viewModel.chaptersList.toMutableList(),
                viewModel.indexedLessons.toMutableList()
            )
        }
        // 5) initialize listeners
        initListeners()
        // 6) fade the screen in
        binding.homeRoot.animateAlpha(0f, 1f, 200) { binding.homeRoot.alpha = 1f }
    }

    private fun initListeners() = with(binding) {
        fontDecrease.onClick { toggleFontSize() }
        chapets.onClick { openChapters() }
        pageBookmark.onClick { handleBookmarkClick() }
        modeIcon.onClick { onModeClicked() }
    }

    private fun onModeClicked() {
        selectModeIcon()
        // Only an explicit MODE_NIGHT_NO counts as day; any other default value, such as following
        // the system, switches to MODE_NIGHT_NO.
        val mode =
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        AppCompatDelegate.setDefaultNightMode(mode)
        // Stored as the raw AppCompatDelegate constant.
        preferences.putInt(PreferenceKey.UI_MODE, mode)
        // 2) animate mode change
        binding.homeRoot.animateAlpha(1f, 0f, 200) {
            binding.homeRoot.alpha = 0f
            // 3) refresh current fragment
            val mainContainer = HelixApp.context.config.mainContainer
            activity?.let {
                val fragmentManager = it.supportFragmentManager
                val tag = HomeFragment::class.java.name
                fragmentManager.findFragmentByTag(tag)
                val fragment = fragmentManager.fragmentFactory.instantiate(it.classLoader, tag)
                fragment.arguments = bundleOf()
                fragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    replace(mainContainer, fragment, tag)
                    commit()
                }
            } ?: throw NoViewAttachedException("Activity is null " + javaClass.name)
        }
    }

    /**
     * In day mode the status bar gets dark icons and the button shows the night icon; otherwise it
     * shows the sun. Either way the icon offers the other mode. The decorView lookup throws when
     * there is no activity.
     */
    private fun selectModeIcon() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(activity?.window?.decorView!!)
        val icon = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
            windowInsetsController?.isAppearanceLightStatusBars = true
            R.drawable.ic_night
        } else {
            windowInsetsController?.isAppearanceLightStatusBars = false
            R.drawable.ic_sun
        }
        binding.modeIcon.setBackgroundResource(icon)
    }

    /**
     * Toggles the current page's path in the stored list and writes the whole list back. For
     * example, with [1/a.html] stored and page 1/a.html shown, the path is removed and the outline
     * icon returns.
     */
    private fun handleBookmarkClick() {
        val bookmarks = preferences.getStArray(PreferenceKey.BOOKMARK_PATH, mutableListOf())
        val pageSrc = pagerAdapter.currentList[binding.homePager.currentItem].contentPath
        val mBookmarks = bookmarks.toMutableList()
        when {
            bookmarks.contains(pageSrc) -> {
                binding.pageBookmark.setImageResource(R.drawable.ic_bookmark)
                mBookmarks.remove(pageSrc)
                preferences.putStArray(PreferenceKey.BOOKMARK_PATH, mBookmarks)
            }
            else -> {
                binding.pageBookmark.setImageResource(R.drawable.btnbookmark_filled)
                mBookmarks.add(pageSrc)
                preferences.putStArray(PreferenceKey.BOOKMARK_PATH, mBookmarks)
            }
        }
    }

    /**
     * Every chapter whose title equals the current page's title is marked selected, because all
     * pages of a chapter carry its title. Listeners for both request keys are set on the child
     * manager with this fragment as owner, so each call replaces the previous listener for that
     * key.
     */
    private fun openChapters() {
        // 1) get bookmarks
        val bookmarks = preferences.getStArray(PreferenceKey.BOOKMARK_PATH, mutableListOf())
        // 2) set listeners for received bundles
        val requestKeys = arrayOf(REQ_KEY_CHAPTER, REQ_KEY_BOOKMARK)
        // 3) get selected page
        val currentPageTitle =
            pagerAdapter.currentList[binding.homePager.currentItem].title
        // 4) find corresponding in list and select it
        viewModel.chaptersList.forEach { it.isSelected = currentPageTitle == it.title }
        // 5) create filtered list
        val bookmarkedLessons = mutableListOf<Lessons>()
        // Bookmarked lessons are gathered in pager order, not in the order they were bookmarked.
        val originalLessonsList = pagerAdapter.currentList
        originalLessonsList.forEach { lesson ->
            // 6) check if page contained in bookmarks
            if (bookmarks.contains(lesson.contentPath)) {
                bookmarkedLessons += lesson
            }
        }
        // 7) open bookmark sheet fragment
        val extras = arrayOf<Pair<String, Any?>>(
            EU_CHAPTER_BUNDLE_KEY to viewModel.chaptersList.toList(),
            EU_BOOKMARK_BUNDLE_KEY to bookmarkedLessons.toList()
        )
        activity?.let {
            val tag = BookMarkFragment::class.java.name
            val fragmentManager = childFragmentManager
            fragmentManager.findFragmentByTag(tag)
            // The sheet is built from its class name, with the chapters and bookmarked lessons as
            // its arguments.
            val sheet = fragmentManager.fragmentFactory.instantiate(context!!.classLoader, tag)
            sheet.arguments = bundleOf(*extras)
            // It is shown only when the built class is a BaseBottomSheet.
            if (sheet is BaseBottomSheet<*>) {
                sheet.show(fragmentManager, tag)
            }
            requestKeys.forEach { key ->
                fragmentManager.setFragmentResultListener(
                    key,
                    this,
                    FragmentResultListener { resultKey, bundle ->
                        onFragmentResult(resultKey, bundle)
                    }
                )
            }
        } ?: throw NoViewAttachedException("Activity is null " + javaClass.name)
    }

    private fun toggleFontSize() {
        // Any stored value other than DEFAULT_FONT counts as increased, so the next tap always
        // returns to default. The icon shows the mode the next tap selects.
        when (fontMode) {
            DEFAULT_FONT -> {
                binding.fontDecrease.setImageResource(R.drawable.ic_lowercase)
                preferences.putString(PreferenceKey.DISPLAY_MODE, INCREASED_FONT)
                submitFontChange()
            }
            else -> {
                binding.fontDecrease.setImageResource(R.drawable.ic_uppercase)
                preferences.putString(PreferenceKey.DISPLAY_MODE, DEFAULT_FONT)
                submitFontChange()
            }
        }
    }

    private fun initFontIcon() {
        // Same icon mapping as toggleFontSize, so a rebuilt screen matches the stored mode.
        when (fontMode) {
            DEFAULT_FONT -> {
                binding.fontDecrease.setImageResource(R.drawable.ic_uppercase)
            }
            else -> {
                binding.fontDecrease.setImageResource(R.drawable.ic_lowercase)
            }
        }
    }

    /**
     * Must run after the preference is written, because checkFontSize reads it. Each lesson is
     * copied with the new size and the whole list is submitted again.
     */
    private fun submitFontChange() {
        // 1)  persist font changing
        val size = checkFontSize()
        // 2) submit items
        val updatedLessons = mutableListOf<Lessons>()
        val originalLessons = pagerAdapter.currentList
        originalLessons.forEach {
            updatedLessons += it.copy(fontSize = size)
        }
        pagerAdapter.submitList(updatedLessons)
    }

    private fun initAdapter() = with(binding) {
        homePager.adapter = pagerAdapter
        // 1) set offscreen page limit
        // Up to 10 pages on each side stay attached, which trades memory for fewer reloads while
        // paging.
        homePager.offscreenPageLimit = 10
        // 2) set homePager change listener
        homePager.doOnPageChange {
            // 3) update flipPageNumber
            handlePageChange(it)
        }
    }

    /**
     * Runs on every page change. Example: position 4 of 30 items gives the numbers 5 and 30 for
     * page_of. The position is persisted so that initData can restore it.
     */
    private fun handlePageChange(position: Int) = with(binding) {
        // update title, number
        pageTitle.text = pagerAdapter.currentList[position].title
        mainPageNumber.text = String.format(getString(R.string.page_of), position + 1, pagerAdapter.currentList.size)
        // 3) update current position
        preferences.putInt(PreferenceKey.CURRENT_PAGE, position)
        // 4) change bookmark icon if current item is bookmarked
        val marks = preferences.getStArray(PreferenceKey.BOOKMARK_PATH, mutableListOf())
        val pageSrc = pagerAdapter.currentList[position].contentPath
        if (marks.contains(pageSrc)) {
            binding.pageBookmark.setImageResource(R.drawable.btnbookmark_filled)
        } else {
            binding.pageBookmark.setImageResource(R.drawable.ic_bookmark)
        }
    }
    /**
     * Runs on Dispatchers.Default. Folder names are 1-based title indexes, so the third title
     * reads folder "3". A null listing adds neither lessons nor a chapter, but folder numbering
     * still advances.
     */
    private fun readData() = lifecycleScope.launch(Dispatchers.Default) {
        val mLessons = mutableListOf<Lessons>()
        val mChapters = mutableListOf<Chapter>()
        val darkMode =
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO

        titles().forEachIndexed { index, chapterTitle ->
            val folderNumber = index + 1
            val pages = assetManager?.list(folderNumber.toString())
                ?.filter { it != CSS_RESOURCE_NAME }
                ?.map {
                    Lessons(
                        chapterTitle,
                        "$folderNumber/$it",
                        checkFontSize(),
                        darkMode,
                        0
                    )
                }
            pages?.let { draftedPages ->
                mLessons += draftedPages
                // The last argument is the chapter's first index in the flat list. With 3 pages in
                // chapter 1 and 4 in chapter 2, chapter 2 gets 7 - 4 = 3.
                mChapters += Chapter(
                    chapterTitle,
                    draftedPages,
                    mLessons.size - draftedPages.size
                )
            }
        }
        // 1) numerate pages
        val numberedLessons = mLessons.mapIndexed { idx, lessons ->
            lessons.copy(pageNumber = idx)
        }
        // 2) switch main thread
        withContext(Dispatchers.Main) {
            // 3) submit initial data
            initData(mChapters, numberedLessons)
        }
    }

    /**
     * chapter.pageNumber is the flat index of the chapter's first page, so the jump lands on its
     * opening page.
     */
    private fun handleChapterClick(chapter: Chapter) {
        // 1) Set selected page
        binding.homePager.setCurrentItem(chapter.pageNumber, true)
    }

    /**
     * Must run on the main thread, since it touches views and the adapter.
     */
    private fun initData(
        mChapters: List<Chapter>,
        mLessons: List<Lessons>
    ) = with(binding) {
        // 7) populate responded results; a rebuilt screen hands back the sets' own contents, so
        // they are refilled, not added to
        viewModel.indexedLessons.clear()
        viewModel.indexedLessons += mLessons
        viewModel.chaptersList.clear()
        viewModel.chaptersList += mChapters
        // 8) binding list to views
        pagerAdapter.submitList(mLessons.map { it.copy(fontSize = checkFontSize()) })
        // 9) attach indicator
        pagerIndicator.attachToViewPager2(homePager)
        // 9) restore previous state
        val currentPage = preferences.getInt(PreferenceKey.CURRENT_PAGE, 0)
        homePager.setCurrentItem(currentPage, false)
    }

    /**
     * Any key other than the bookmark key is handled as a chapter choice.
     */
    override fun onFragmentResult(key: String, result: Bundle) {
        if (key == REQ_KEY_BOOKMARK) {
            handleBookmarkResult(result)
        } else {
            handleChapterResult(result)
        }
    }

    private fun handleChapterResult(result: Bundle) {
        // The cast throws if the bundle lacks a Chapter under this key.
        val chapter = result.getSerializable(EU_CHAPTER_ITEM_BUNDLE_KEY) as Chapter
        handleChapterClick(chapter)
    }

    private fun handleBookmarkResult(result: Bundle) {
        val lesson = result.getSerializable(EU_BOOKMARK_ITEM_BUNDLE_KEY) as Lessons
        // Scrolls with animation, using the flat index set in readData.
        binding.homePager.setCurrentItem(lesson.pageNumber)
    }

    companion object {
        // The sheet reads and sets these under the names in Constants.kt.
        const val REQ_KEY_CHAPTER = CHAPTER_REQ_KEY
        const val REQ_KEY_BOOKMARK = BOOKMARK_REQ_KEY
        const val EU_CHAPTER_BUNDLE_KEY = CHAPTER_BUNDLE_KEY
        const val EU_BOOKMARK_BUNDLE_KEY = BOOKMARK_BUNDLE_KEY

        const val EU_CHAPTER_ITEM_BUNDLE_KEY = SELECTED_CHAPTER_BUNDLE_KEY
        const val EU_BOOKMARK_ITEM_BUNDLE_KEY = SELECTED_BOOKMARK_BUNDLE_KEY

        /**
         * Values stored under DISPLAY_MODE; the two are compared only against DEFAULT_FONT.
         */
        const val DEFAULT_FONT = "default font"
        const val INCREASED_FONT = "increased font"
    }

    /**
     * Gives 100 for the default mode and 120 for any other stored value.
     */
    private fun checkFontSize() =
        when (fontMode) {
            DEFAULT_FONT -> 100
            else -> 120
        }

    /**
     * Read from preferences on every access, so it reflects the latest toggle without caching.
     */
    private val fontMode get() = preferences.getString(PreferenceKey.DISPLAY_MODE, DEFAULT_FONT)

}
