/*
 * Holds the app's settings as read-only values that Builder collects. Each setter stores one value
 * and returns the same builder for chaining, and unset values keep the builder's defaults, such as
 * empty URLs, a zero version code, scale 1 and a null app id.
 */
package com.core

/**
 * The app's settings, made with [Builder].
 */
class CoreConfig private constructor(
    val baseUrlDev: String,
    val baseUrlQa: String,
    val baseUrlLive: String,
    val mainContainer: Int,
    val versionName: String,
    val versionCode: Int,
    val scale: Float,
    val appId: String?,
) {

    class Builder {
        private var baseUrlDev = ""
        private var baseUrlQa = ""
        private var baseUrlLive = ""
        private var mainContainer = 0
        private var versionName = ""
        private var versionCode = 0
        private var scale = 1f
        private var appId: String? = null

        fun baseUrlDev(url: String) = apply { baseUrlDev = url }
        fun baseUrlQa(url: String) = apply { baseUrlQa = url }
        fun baseUrlLive(url: String) = apply { baseUrlLive = url }
        fun mainContainer(containerId: Int) = apply { mainContainer = containerId }
        fun versionName(name: String) = apply { versionName = name }
        fun versionCode(code: Int) = apply { versionCode = code }
        fun scale(density: Float) = apply { scale = density }
        fun appId(id: String?) = apply { appId = id }

        /**
         * Each call copies the current values into a new CoreConfig, so later setter calls do not
         * change configs already built.
         */
        fun build() = CoreConfig(
            baseUrlDev, baseUrlQa, baseUrlLive, mainContainer, versionName, versionCode, scale, appId
        )
    }
}
