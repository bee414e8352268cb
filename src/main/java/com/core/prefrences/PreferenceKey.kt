/*
 * The keyName string, not the constant name, is the stored key, so changing it loses existing
 * values.
 */
package com.core.prefrences

enum class PreferenceKey(val keyName: String) {
    CURRENT_PAGE("token"),
    REGISTRATION_KEY("Bearer "),
    DISPLAY_MODE("display mode"),
    UI_MODE("ui mode"),
    VERSION_CODE("version code"),
    VERSION_NAME("version name"),
    BOOKMARK_PATH("Aplication id")

}
