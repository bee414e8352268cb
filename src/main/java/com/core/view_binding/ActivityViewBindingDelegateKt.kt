package com.core.view_binding

import android.app.Activity

import androidx.viewbinding.ViewBinding

/**
 * Reified T lets callers write viewBinding<FooBinding>() without passing the Class object.
 */
inline fun <reified T : ViewBinding> Activity.viewBinding(): ActivityViewBindingDelegate<T> {
    val bindingClass = T::class.java
    return ActivityViewBindingDelegate(bindingClass)
}
