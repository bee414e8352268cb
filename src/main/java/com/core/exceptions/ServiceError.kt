/*
 * Holds a status and a message string, with equality comparing both.
 */
package com.core.exceptions

data class ServiceError(
    val status: String,
    val message: String
)
