/*
 * Stateless singleton feature failure, returned by UnLinkAccountExceptionInterceptor for code
 * -3009.
 */
package com.melralin.repository.users

import com.melralin.common_jvm.exception.Failure

object UnlinkAccountLastOpenIDFailure : Failure.FeatureFailure()
