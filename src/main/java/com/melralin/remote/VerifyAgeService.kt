/*
 * Posts the user's birthday as a converter-serialized BirthdayBody and returns the
 * age-verification status inside a WrappedResponse.
 */
package com.melralin.remote

import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.verify_age.VerifyAgeStatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VerifyAgeService {

    @POST("v2/users/age-verification")
    suspend fun updateBirthDayForVerifyAge(
        @Body birthday: BirthdayBody
    ): WrappedResponse<VerifyAgeStatusResponse>
}
