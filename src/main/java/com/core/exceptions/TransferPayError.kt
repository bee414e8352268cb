/*
 * Gson maps the snake_case keys payment_method and payment_card_id here, and the card id is read
 * as an Int.
 */
package com.core.exceptions

import com.google.gson.annotations.SerializedName

data class TransferPayError(
    val amount: String,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("payment_card_id")
    val paymentCardId: Int
)
