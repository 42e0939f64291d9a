/*
 * Callbacks for the results that an age verification popup reports.
 */
package com.melralin.navigation.verify_age

interface VerifyAgeListener {

    fun verifyAgeIsUnder18(mVerifyBirthDay: String)

    fun goToProfile()

    fun verifyAgeCanceled()
}
