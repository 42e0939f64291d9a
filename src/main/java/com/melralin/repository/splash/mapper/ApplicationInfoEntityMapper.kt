/*
 * Converts an ApplicationInfoResponse into an ApplicationInfoEntity, passing each response field
 * through defaultEmpty or defaultZero before building the entity.
 */
package com.melralin.repository.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.ApplicationInfoEntity
import com.melralin.remote.entities.splash.ApplicationInfoResponse

class ApplicationInfoEntityMapper : Mapper<ApplicationInfoResponse, ApplicationInfoEntity>() {
    override fun map(input: ApplicationInfoResponse): ApplicationInfoEntity {
        val maximumVersion = defaultEmpty(input.maximumVersion)
        val minimumVersion = defaultEmpty(input.minimumVersion)
        val displayLogin = defaultZero(input.displayLogin)
        val downloadUrl = defaultEmpty(input.downloadUrl)
        // The arguments are positional, so downloadUrl goes third and displayLogin last, which is
        // not the order the locals are declared in above.
        return ApplicationInfoEntity(maximumVersion, minimumVersion, downloadUrl, displayLogin)
    }
}
