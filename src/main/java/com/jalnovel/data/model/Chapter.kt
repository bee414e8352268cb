/*
 * Serializable chapter holding its lessons, its starting page and a mutable selection flag.
 */
package com.jalnovel.data.model

import java.io.Serializable

data class Chapter(
    val title: String,
    val lessons: List<Lessons>,
    val pageNumber: Int,
    var isSelected: Boolean = false,
) : Serializable
