package com.melralin.common

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Carries two coroutine dispatchers, main and io, as one constructor-supplied value.
 */
class AppDispatchers(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher,
)
