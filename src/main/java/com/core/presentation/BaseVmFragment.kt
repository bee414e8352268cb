/*
 * Gives a fragment its binding, view model and preferences, taking the classes from its own type
 * arguments. onCreateView inflates the binding class through inflateBinding, and the view model
 * comes from Koin by its class on first use.
 */
package com.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.core.prefrences.AppPreferences
import com.core.view_binding.viewBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import java.lang.reflect.ParameterizedType

/**
 * A screen whose view is [B] inflated from its binding class, with [VM] and the preferences from
 * Koin. Both classes are read from the subclass's type arguments.
 */
abstract class BaseVmFragment<VM : BaseViewModel, B : ViewBinding> : Fragment(),
    FragmentResultCallback {

    /**
     * The casts here and below need the direct superclass to be BaseVmFragment with two concrete
     * classes as type arguments.
     */
    private val typeArguments =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments

    @Suppress("UNCHECKED_CAST")
    private val bindingClass = typeArguments[1] as Class<B>

    protected val binding by viewBinding(bindingClass)

    @Suppress("UNCHECKED_CAST")
    protected val viewModel: VM by lazy { getKoin().get((typeArguments[0] as Class<VM>).kotlin) }

    protected val preferences: AppPreferences by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(bindingClass, inflater, container).root
}

/**
 * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with false, so the root
 * is returned unattached; Boolean::class.java is the primitive boolean that this signature takes.
 */
internal fun <B : ViewBinding> inflateBinding(
    bindingClass: Class<B>,
    inflater: LayoutInflater,
    container: ViewGroup?
): B = bindingClass.cast(
    bindingClass
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, inflater, container, false)
)!!
