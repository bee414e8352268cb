/*
 * Serializable page of a lesson: asset path, text zoom, dark flag and zero-based page number.
 */
package com.jalnovel.data.model

import java.io.Serializable

data class Lessons(
    val title: String,
    val contentPath: String,
    val fontSize: Int,
    val darkMode: Boolean,
    val pageNumber: Int,
) : Serializable
