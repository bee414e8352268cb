/*
 * Two opening modes, ADD and REPLACE, with no data attached to either.
 */
package com.core.navigation

enum class OpenType {
    ADD,
    REPLACE
}
