/*
 * Configures a KoinApplication by first binding the Android application as its context and then
 * loading the given modules.
 */
package com.melralin.presentation

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

internal class StartKoinBlock(
    private val application: Application,
    private val moduleList: List<Module>
) : Function1<KoinApplication, Unit> {
    override fun invoke(koinApplication: KoinApplication) {
        // Registers the application so that definitions can resolve the Android Context.
        koinApplication.androidContext(application)
        // Copies moduleList into a new mutable list before loading it. An empty list loads no
        // modules.
        val commonModules: MutableList<Module> = mutableListOf()
        commonModules.addAll(moduleList)
        koinApplication.modules(commonModules)
    }
}
