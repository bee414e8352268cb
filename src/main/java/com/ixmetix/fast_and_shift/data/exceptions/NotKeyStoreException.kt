/*
 * An IOException subtype whose message defaults to an empty string.
 */
package com.ixmetix.fast_and_shift.data.exceptions

import java.io.IOException

class NotKeyStoreException(override val message: String = "") : IOException(message)
