/*
 * String keys for fragment bundles and requests, font-size tags, per-environment base URLs, and
 * the fixed list of section titles.
 */
package com.jalnovel.utils.fragment

const val BOOKMARK_BUNDLE_KEY = "bookmark bundle key"
const val BOOKMARK_REQ_KEY = "bookmark req keys"

const val CURRENT_CHAPTER_BUNDLE_KEY = "current chapter bundle key"

const val SELECTED_CHAPTER_BUNDLE_KEY = "selected chapter bundle key"
const val SELECTED_BOOKMARK_BUNDLE_KEY = "selected bookmark bundle key"

const val CHAPTER_BUNDLE_KEY = "chapter bundle key"

const val CHAPTER_REQ_KEY = "chapter req keys"

const val DEFAULT_FONT = "default font"
const val INCREASED_FONT = "increased font"

const val BASE_URL_LIVE: String = ""
const val BASE_URL_DEV: String = ""
const val BASE_URL_QA: String = ""

/**
 * Builds a fresh mutable list of 20 titles on each call, so one caller's changes never reach
 * another.
 */
fun titles(): List<String> {
    return arrayListOf(
        "ПРЕДИСЛОВИЕ",
        "ВВЕДЕНИЕ",
        "УРОК 1",
        "УРОК 2",
        "УРОК 3",
        "УРОК 4",
        "УРОК 5",
        "УРОК 6",
        "УРОК 7",
        "УРОК 8",
        "УРОК 9",
        "УРОК 10",
        "УРОК 11",
        "УРОК 12",
        "УРОК 13",
        "УРОК 14",
        "УРОК 15",
        "АРМЯНО-РУССКИЙ СЛОВАРЬ",
        "РУССКО-АРМЯНСКИЙ СЛОВАРЬ",
        "ОГЛАВЛЕНИЕ",
    )
}
