/*
 * Checks the viewBinding delegates under Robolectric. For an Activity, the first read inflates the
 * binding, makes it the content view and returns the same object on later reads. For a Fragment,
 * the binding is tied to the fragment's view and is replaced when that view is recreated.
 * Generated bindings are also inflated directly to show that their layouts resolve.
 */
package com.core.view_binding

import am.helix.jalnovel.R
import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.core.application.databinding.FragmentBlankBinding
import com.core.application.databinding.HomeContentBinding
import com.jalnovel.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Never calls setContentView, so any content the activity shows comes from the reified viewBinding
 * delegate.
 */
class BlankActivity : Activity() {
    val binding by viewBinding<FragmentBlankBinding>()
}

/**
 * Passes the layout to Fragment and the binding class explicitly, the non-reified form of the
 * delegate.
 */
class BlankFragment : Fragment(R.layout.fragment_blank) {
    val binding by viewBinding(FragmentBlankBinding::class.java)
}

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun activityBindingInflatesOnFirstReadAndBecomesTheContentView() {
        val activity = Robolectric.buildActivity(BlankActivity::class.java).setup().get()
        val binding = activity.binding
        // The test finds the delegate's view in the activity's hierarchy, so that view became the
        // content view.
        assertSame(binding.someId, activity.findViewById(R.id.some_id))
        assertSame(binding, activity.binding)
    }

    @Test
    fun fragmentBindingBindsTheViewAndIsDroppedWithIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BlankFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)

        // Detach and then attach destroy and recreate the fragment's view, and idle drains the
        // main looper before the binding is read again.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle()
        assertNotSame(first.root, fragment.binding.root)
        assertSame(fragment.requireView(), fragment.binding.root)
    }

    @Test
    fun bindingsOfLayoutsNoScreenShowsInflate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        assertEquals(R.id.some_id, FragmentBlankBinding.inflate(inflater).someId.id)
        assertEquals(R.id.pager_indicator, HomeContentBinding.inflate(inflater).pagerIndicator.id)
    }
}
