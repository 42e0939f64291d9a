/*
 * Stateless singleton feature failure, returned by UserNickNameExceptionInterceptor for code
 * -2008.
 */
package com.melralin.repository.users

import com.melralin.common_jvm.exception.Failure

object NickNameInvalidWordFailure : Failure.FeatureFailure()
