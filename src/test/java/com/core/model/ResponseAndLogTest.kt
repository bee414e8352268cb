/*
 * Checks two core helpers in plain JVM tests: getOrThrow returns the wrapped value or throws
 * ApiJsonDataException when it is null, and log hands its lazily built message to the planted
 * Timber trees at priority 6, Android's error level.
 */
package com.core.model

import com.core.exceptions.ApiJsonDataException
import com.core.logger.log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber

class ResponseAndLogTest {

    @After
    fun tearDown() {
        // Removes the collecting tree so later tests do not log into it.
        Timber.uprootAll()
    }

    @Test
    fun getOrThrowGivesTheResultOrThrowsWhenThereIsNone() {
        assertEquals("page", AppResponse("page", "ok").getOrThrow())
        val error = runCatching { AppResponse<String>(null, "ok").getOrThrow() }.exceptionOrNull()
        assertEquals(ApiJsonDataException::class.java, error?.javaClass)
    }

    @Test
    fun logSendsTheMessageAtErrorLevelToThePlantedTrees() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += "$priority $tag $message"
            }
        })
        log("reader") { "page ${1 + 1}" }
        assertEquals(listOf("6 reader page 2"), logged)
    }
}
