/*
 * Extracts the access token from a nullable NeoID login response, falling back to defaultEmpty
 * when either the response or its token is null.
 */
package com.melralin.repository.login.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.remote.entities.login.NeoIdLoginResponse

class AccessTokenNeoIdLoginMapper : Mapper<NeoIdLoginResponse?, String>(){
    override fun map(input: NeoIdLoginResponse?): String {
        return input?.neoidAccessToken.defaultEmpty()
    }
}
