package com.core.view_binding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Takes the Class explicitly; the delegate registers its lifecycle observers as soon as it is
 * created.
 */
fun <T : ViewBinding> Fragment.viewBinding(bindingClass: Class<T>): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(bindingClass, this)
}
