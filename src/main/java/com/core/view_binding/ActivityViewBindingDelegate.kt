/*
 * Lazily inflates an activity's view binding by calling the binding class's static
 * inflate(LayoutInflater) through reflection. The first read also sets the root as the content
 * view. The result is cached, so later reads return the same instance.
 */
package com.core.view_binding

import android.app.Activity
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        return binding ?: run {
            val newBinding = bindingClass
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, thisRef.layoutInflater) as T

            // The content view is set as a side effect of the first read, so an activity using
            // this delegate must read the property for its layout to appear.
            thisRef.setContentView(newBinding.root)
            binding = newBinding
            newBinding
        }
    }
}

inline fun <reified T : ViewBinding> Activity.viewBinding(): ActivityViewBindingDelegate<T> {
    val bindingClass = T::class.java
    return ActivityViewBindingDelegate(bindingClass)
}
