@file:JvmName("ToggleButtonKt")

package com.jalnovel.utils

/**
 * Values accepted by the ToggleButton selection attribute.
 */
const val LEFT = "left"
const val RIGHT = "right"
