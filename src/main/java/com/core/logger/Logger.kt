/*
 * Logs the message lambda's result as a Timber error under the tag.
 */
package com.core.logger

import timber.log.Timber

fun log(
        tag: String = "",
        message: () -> Any?
) {
    Timber.tag(tag).e("${message()}")
}
