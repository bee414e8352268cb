/*
 * Gson-mapped field messages; the JSON key credit_code fills creditCode.
 */
package com.core.exceptions

import com.google.gson.annotations.SerializedName

data class SearchItemErrors(
    @SerializedName("credit_code")
    val creditCode: String,
    val code: String,
    val passport: String
)
