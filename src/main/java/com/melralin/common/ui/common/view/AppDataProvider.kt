package com.melralin.common.ui.common.view

/**
 * Implemented by the application, which keeps the stored login data; AppDataUtil reads and writes it
 * through this.
 */
interface AppDataProvider {

    fun getAppData(): String

    fun writeAppData(data: String)

    fun getLoginType(): String
}
