/*
 * IOException subclass carrying only a message, thrown when no view is attached.
 */
package com.core.navigation

import java.io.IOException

class NoViewAttachedException(message: String) : IOException(message)
