/*
 * Application class that loads the view model Koin module after the base class's startup. It
 * supplies the core configuration: container id, version data, a scale taken from device density,
 * and a device token as app id.
 */
package com.jalnovel

import am.helix.jalnovel.R

import com.core.CoreConfig
import com.core.HelixApp
import com.core.utils.deviceToken
import com.core.utils.getDeviceDensity
import com.jalnovel.di.viewModelModule

import org.koin.core.context.loadKoinModules

class App : HelixApp() {

    override fun onCreate() {
        super.onCreate()
        loadKoinModules(viewModelModule)
    }

    override fun getConfig(): CoreConfig {
        return CoreConfig.Builder()
            .baseUrlDev("")
            .baseUrlQa("")
            .baseUrlLive("")
            .mainContainer(R.id.main_container)
            .versionName("1.1.2")
            .versionCode(12)
            .scale(getDeviceDensity())
            .appId(deviceToken())
            .build()
    }

}
