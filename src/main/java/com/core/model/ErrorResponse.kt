/*
 * Holds a status string plus an optional errors payload of any type.
 */
package com.core.model

data class ErrorResponse<T>(
    val status: String,
    val errors: T? = null
)
