/*
 * Two animation directions, bottom-to-top and left-to-right, as plain enum constants.
 */
package com.core.navigation

enum class AnimationType { BOTTOM_TO_TOP, LEFT_TO_RIGHT }
