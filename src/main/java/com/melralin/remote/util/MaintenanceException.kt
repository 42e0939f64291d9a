/*
 * An IOException that carries the server's maintenance result code and optional message.
 */
package com.melralin.remote.util

import java.io.IOException

data class MaintenanceException(val resultCode: Int, val resultMessage: String?) :
    IOException("$resultCode $resultMessage")
