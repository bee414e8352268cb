package com.core.manager

/**
 * Enum class to monitor network connection state
 */
enum class NetworkState {
    /**
     * Only two states exist, so any connection counts as AVAILABLE.
     */
    AVAILABLE, UNAVAILABLE
}
