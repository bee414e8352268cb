/*
 * getOrThrow returns the non-null result or throws ApiJsonDataException when result is null.
 */
package com.core.model

import com.core.exceptions.ApiJsonDataException

@Throws(ApiJsonDataException::class)
fun <T : Any> AppResponse<T>.getOrThrow() =
    result ?: throw ApiJsonDataException("Result expected not to be null")
