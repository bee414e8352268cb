/*
 * Common view-model supertype, which BaseVmFragment's VM parameter must extend.
 */
package com.core.presentation

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
