/*
 * Gson maps the JSON "data" field into result and "status" into status.
 */
package com.core.model

import com.google.gson.annotations.SerializedName

data class AppResponse<out T>(
    @SerializedName("data")
    val result: T? = null,
    @SerializedName("status")
    var status: String
) : CompletableResponse()
