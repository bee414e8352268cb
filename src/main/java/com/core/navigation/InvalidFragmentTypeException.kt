/*
 * IOException subclass carrying only a message, thrown for an invalid fragment type.
 */
package com.core.navigation

import java.io.IOException

class InvalidFragmentTypeException(message: String) : IOException(message)
