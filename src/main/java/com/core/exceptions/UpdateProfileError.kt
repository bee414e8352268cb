/*
 * Holds email and code strings, with equality comparing both fields.
 */
package com.core.exceptions

data class UpdateProfileError(
    val email: String,
    val code: String
)
