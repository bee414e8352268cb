/*
 * Binds a fragment's existing view through the binding class's static bind(View) method, found by
 * reflection. The binding is created on first read and cached. Observers registered on creation
 * clear the cache when each view lifecycle is destroyed, so a recreated view gets a fresh binding.
 */
package com.core.view_binding

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Looked up once at construction, so a class without bind(View) fails when the delegate is
     * created rather than on first read.
     */
    private val bindMethod = bindingClass.getMethod("bind", View::class.java)
    internal var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    // Drop the cached binding once the fragment's view is destroyed
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val currentValue = binding
        if (currentValue != null) return currentValue
        // requireView throws if the property is read before the view exists or after it is
        // destroyed.
        return (bindMethod.invoke(null, thisRef.requireView()) as T).also { this.binding = it }
    }
}

fun <T : ViewBinding> Fragment.viewBinding(bindingClass: Class<T>): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(bindingClass, this)
}
