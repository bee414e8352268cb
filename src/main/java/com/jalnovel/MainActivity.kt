/*
 * Hosts the main screen by applying the saved night mode, showing the main layout and adding the
 * home fragment into the container id from the app config with custom animations. It then fades
 * out the splash view after a delay. The animation and open type are fixed locals, so only the
 * LEFT_TO_RIGHT and ADD branches run.
 */
package com.jalnovel

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf

import com.android.core.R
import com.core.HelixApp
import com.core.application.databinding.ActivityMainBinding
import com.core.navigation.AnimationType
import com.core.navigation.OpenType
import com.core.prefrences.AppPreferences
import com.core.prefrences.PreferenceKey
import com.core.utils.animateAlpha
import com.core.utils.delayed
import com.core.utils.initStatusBar
import com.jalnovel.screen.HomeFragment

import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call. The later splash animation reads
     * this same instance.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private val preferences: AppPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        initStatusBar(this)
        super.onCreate(savedInstanceState)
        // Night mode is applied before setContentView so the layout inflates with the stored mode;
        // day mode is used when nothing is saved.
        AppCompatDelegate.setDefaultNightMode(
            preferences.getInt(PreferenceKey.UI_MODE, AppCompatDelegate.MODE_NIGHT_NO)
        )
        setContentView(binding.root)
        val animationType = AnimationType.LEFT_TO_RIGHT
        val mainContainer = HelixApp.context.getConfig().mainContainer
        val openType = OpenType.ADD
        val fragmentManager = supportFragmentManager
        val tag = HomeFragment::class.java.name
        // A home fragment restored with the activity's saved state, e.g. after a rotation, is kept.
        val restored = fragmentManager.findFragmentByTag(tag)
        // The tag is the class name, which the factory uses to build the fragment.
        val fragment = fragmentManager.fragmentFactory.instantiate(classLoader, tag)
        fragment.arguments = bundleOf()
        val transaction = fragmentManager.beginTransaction()
        // Allows the fragment manager to optimize the operations within this transaction.
        transaction.setReorderingAllowed(true)
        when (animationType) {
            // The four animations are enter, exit, pop enter and pop exit; the last two play when
            // the transaction is reversed by back navigation.
            AnimationType.LEFT_TO_RIGHT -> transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            AnimationType.BOTTOM_TO_TOP -> transaction.setCustomAnimations(
                R.anim.slide_in_up,
                R.anim.slide_out_up,
                R.anim.slide_in_down,
                R.anim.slide_out_down
            )
            else -> Unit
        }
        if (openType == OpenType.ADD) {
            transaction.add(mainContainer, fragment, tag)
        } else {
            transaction.replace(mainContainer, fragment, tag)
        }
        // When a fragment was restored, the new one is built but never committed. This avoids
        // adding a duplicate over the restored instance.
        if (restored == null) transaction.commit()
        // After delayed(2000), the splash view is animated to alpha 0 with a duration of 500.
        delayed(2000) {
            animateAlpha(binding.splashScreen.activitySplash, 0f, duration = 500)
        }
    }

}
