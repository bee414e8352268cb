/*
 * Registers HolderViewModel with Koin as one instance shared across injections.
 */
package com.jalnovel.di

import com.jalnovel.screen.HolderViewModel
import org.koin.dsl.module

val viewModelModule = module {
    single { HolderViewModel() }
}
