/*
 * Pairs a success flag with a Failure value; both fields are required and non-null.
 */
package com.melralin.domain.entities

import com.melralin.common_jvm.exception.Failure

data class UnLinkAccountEntity(
        val isSuccess :Boolean,
        val failure: Failure
)
