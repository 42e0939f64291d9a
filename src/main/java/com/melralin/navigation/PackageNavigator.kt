/*
 * Declares opening the package list, or opening one package by id together with a comic flag.
 */
package com.melralin.navigation

import android.app.Activity

interface PackageNavigator {
    fun openPackageListActivity(activity: Activity)
    fun openPackageActivity(activity: Activity, packageId: Int, isComicPackage: Boolean)
}
