/*
 * An IOException that carries a failed response's result code and optional message.
 */
package com.melralin.remote.util

import java.io.IOException

data class ServerException(val serverErrorCode: Int, val serverErrorMsg: String?) :
    IOException("$serverErrorCode $serverErrorMsg")
