/*
 * A two-part toggle view: construction reads the leftText, rightText and setSelected XML
 * attributes, inflates the binding and wires the buttons. Tapping the unselected side switches
 * selection, then calls that side's external listener. Tapping the side already selected does
 * nothing. The public select methods change selection without calling listeners. The colour and
 * background methods restyle the text and the root layout on request.
 */
package com.jalnovel.utils

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.graphics.drawable.TransitionDrawable

import androidx.core.content.ContextCompat

import am.helix.jalnovel.R
import com.core.application.databinding.LayoutToggleBinding
import com.core.prefrences.AppPreferences
import com.core.utils.delayed
import com.core.utils.onClick

class ToggleButton (context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private val preferences = AppPreferences(context.applicationContext as Application)
    private lateinit var mBinding: LayoutToggleBinding
    private var mOnLeftClickListener: View.OnClickListener? = null
    private var mOnRightClickListener: View.OnClickListener? = null

    init {
        // Inflated unattached; makeView adds the root with addView once the texts and clicks are
        // set.
        mBinding = LayoutToggleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, false)
        val attributes = context.obtainStyledAttributes(attrs, com.core.application.R.styleable.ToggleButton)
        val leftTitle = attributes.getString(com.core.application.R.styleable.ToggleButton_leftText)
        val rightTitle = attributes.getString(com.core.application.R.styleable.ToggleButton_rightText)
        // Falls back to LEFT when the attribute is absent; any other value leaves both buttons
        // unselected, since makeView's when has no else branch.
        val selectedButton = attributes.getString(com.core.application.R.styleable.ToggleButton_setSelected) ?: LEFT
        attributes.recycle()
        // Both text attributes must be set in XML, otherwise the !! throws while the view is being
        // inflated.
        makeView(context, leftTitle!!, rightTitle!!, selectedButton)
    }

    private fun makeView(context: Context, leftTitle: String, rightTitle: String, selectedButton: String) {
        mBinding.run {
            leftButton.text = leftTitle
            rightButton.text = rightTitle
            when (selectedButton) {
                LEFT -> selectTabs(true)
                RIGHT -> selectTabs(false)
            }
            leftButton.onClick {
                // Returning early keeps repeated taps on the selected side from firing the
                // listener again.
                if (isLeftSelected()) return@onClick
                selectTabs(true)
                mOnLeftClickListener?.onClick(leftButton)
            }
            rightButton.onClick {
                if (isRightSelected()) return@onClick
                selectTabs(false)
                mOnRightClickListener?.onClick(rightButton)
            }
        }
        addView(mBinding.root)
    }

    //select tabs
    private fun selectTabs(isLeftSelected: Boolean) {
        // Sets the two flags to opposite values, so after any call exactly one button is selected.
        mBinding.run {
            leftButton.isSelected = isLeftSelected
            rightButton.isSelected = !isLeftSelected
        }
    }

    /**
     * Left text stays white in both modes; only the right text switches between white (dark) and
     * mine_shaft (light).
     */
    fun updateUIMode(isDarkMode: Boolean) {
        if (isDarkMode) {
            mBinding.leftButton.setTextColor(resources.getColor(R.color.white, null))
            mBinding.rightButton.setTextColor(resources.getColor(R.color.white, null))
        } else {
            mBinding.leftButton.setTextColor(resources.getColor(R.color.white, null))
            mBinding.rightButton.setTextColor(resources.getColor(R.color.mine_shaft, null))
        }
    }

    /**
     * Only recolours the text to match the given side; the buttons' selected flags are left
     * unchanged.
     */
    fun updateMode(isSelected: Boolean) {
        if (isSelected) {
            mBinding.leftButton.setTextColor(resources.getColor(R.color.white, null))
            mBinding.rightButton.setTextColor(resources.getColor(R.color.mine_shaft, null))
        } else {
            mBinding.leftButton.setTextColor(resources.getColor(R.color.mine_shaft, null))
            mBinding.rightButton.setTextColor(resources.getColor(R.color.white, null))
        }
    }

    /**
     * Selects the right side without calling the right listener, unlike a tap.
     */
    fun setRightSelected(context: Context?) {
        selectTabs(false)
    }

    fun setLeftSelected(context: Context?) {
        selectTabs(true)
    }

    fun isRightSelected() = mBinding.rightButton.isSelected

    fun isLeftSelected() = mBinding.leftButton.isSelected

    /**
     * Replaces any transition drawable with the static toggle shape.
     */
    fun updateBackground() {
        mBinding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.background_toggle_shape)
    }

    /**
     * startTransition runs for 300 ms. updateBackground is passed to delayed with 350, 50 more
     * than the transition length, so the static shape is swapped back in after the animation.
     */
    fun animateBackground(backGroundTransition: TransitionDrawable) {
        mBinding.rootLayout.background = backGroundTransition
        backGroundTransition.startTransition(300)
        delayed(350) { updateBackground() }
    }

    /**
     * Passing null clears the listener; taps still switch the selection.
     */
    fun setOnClickOnLeftToggle(onClickListener: View.OnClickListener?) {
        mOnLeftClickListener = onClickListener
    }

    fun setOnClickOnRightToggle(onClickListener: View.OnClickListener?) {
        mOnRightClickListener = onClickListener
    }

}

/**
 * Matched against the setSelected attribute string in makeView.
 */
const val LEFT = "left"
const val RIGHT = "right"
