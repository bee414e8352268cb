package com.core.presentation

import android.os.Bundle

/**
 * Takes the results that a screen's child fragments set.
 */
interface FragmentResultCallback {
    fun onFragmentResult(key: String, result: Bundle)
}
