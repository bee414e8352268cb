/*
 * Closed set of two serializable singleton font-size values.
 */
package com.jalnovel.utils

import java.io.Serializable

sealed class FontSizes : Serializable {
    object DEFOULT : FontSizes()
    object INCREASED : FontSizes()
}
