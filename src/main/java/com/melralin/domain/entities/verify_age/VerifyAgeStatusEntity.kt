/*
 * Wraps a single age-verification result so it travels as one value.
 */
package com.melralin.domain.entities.verify_age

data class VerifyAgeStatusEntity(
    val verificationStatus: VerifyAgeTypeEntity
)
