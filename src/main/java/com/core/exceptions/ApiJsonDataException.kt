package com.core.exceptions

import java.io.IOException

/**
 * Thrown when a response carries no data where data is expected.
 */
class ApiJsonDataException(message: String) : IOException(message)
