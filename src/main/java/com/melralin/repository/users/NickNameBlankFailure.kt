/*
 * Stateless singleton feature failure; being an object, it compares by identity.
 */
package com.melralin.repository.users

import com.melralin.common_jvm.exception.Failure

object NickNameBlankFailure : Failure.FeatureFailure()
