package com.core.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.android.core.R
import com.core.presentation.inflateBinding
import com.core.utils.dpToPx
import com.core.view_binding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * A bottom sheet whose view is [B] inflated from its binding class, read from the subclass's type
 * argument.
 */
abstract class BaseBottomSheet<B : ViewBinding> : BottomSheetDialogFragment() {

    @Suppress("UNCHECKED_CAST")
    private val bindingClass =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>

    protected val binding by viewBinding(bindingClass)

    override fun getTheme() = R.style.HelixBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(bindingClass, inflater, container).root

    /**
     * Opens the sheet expanded, up to the given dp below the top of the screen.
     */
    fun setTopPadding(dp: Int) {
        (dialog as BottomSheetDialog).behavior.apply {
            // The dialog must already exist, or the cast throws. expandedOffset only applies with
            // fitToContents off.
            isFitToContents = false
            // e.g. 24 dp on a density-2 screen gives 48 px.
            expandedOffset = dpToPx(dp).toInt()
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
