/*
 * Maps age-verification status strings onto enum constants, falling back to UNKNOWN for any string
 * without a match.
 */
package com.melralin.domain.entities.verify_age

enum class VerifyAgeTypeEntity(var typeName: String) {
    PASS("PASSED"),
    DENIED("DENIED"),
    NOT_VERIFIED("NOT_VERIFIED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Compares against typeName exactly and case-sensitively, so "PASS" returns UNKNOWN and
         * only "PASSED" yields PASS.
         */
        fun findVerifyAgeType(name: String): VerifyAgeTypeEntity {
            for (item in values()) {
                if (item.typeName == name) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
