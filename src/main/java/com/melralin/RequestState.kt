/*
 * Declaration order fixes each constant's ordinal, INIT first, ERROR last.
 */
package com.melralin

enum class RequestState {
    INIT,
    LOADING,
    SUCCESS,
    REFRESH,
    ERROR
}
