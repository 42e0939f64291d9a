/*
 * Stateless singleton feature failure, returned by UserNickNameExceptionInterceptor for code
 * -2006.
 */
package com.melralin.repository.users

import com.melralin.common_jvm.exception.Failure

object NickNameSpecialCharacterFailure : Failure.FeatureFailure()
