/*
 * Empty open base class that AppResponse extends, adding no members.
 */
package com.core.model

open class CompletableResponse
