/*
 * Holds the nullable age-verification status string returned by the server.
 */
package com.melralin.remote.entities.verify_age

data class VerifyAgeStatusResponse(
    val ageVerificationStatus: String?
)
