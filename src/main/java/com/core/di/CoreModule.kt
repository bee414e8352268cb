/*
 * Koin module giving one shared AppPreferences built on the application.
 */
package com.core.di

import com.core.prefrences.AppPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val coreModule = module {
    single { AppPreferences(androidApplication()) }
}
