/*
 * Converts a domain ApplicationInfoEntity into the splash ApplicationInfo model. The two version
 * fields go through parseInt, and displayLogin and downloadUrl go through the nullable-default
 * helpers, so every model property gets a non-null value.
 */
package com.melralin.splash.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.extension.string.parseInt
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.splash.ApplicationInfoEntity
import com.melralin.splash.models.ApplicationInfo

class ApplicationInfoMapper : Mapper<ApplicationInfoEntity, ApplicationInfo>() {

    override fun map(input: ApplicationInfoEntity): ApplicationInfo {
        // Both version bounds pass through parseInt, so the model's Int fields hold parsed numbers
        // instead of the entity's raw values.
        val maximumVersion = input.maximumVersion.parseInt()
        val minimumVersion = input.minimumVersion.parseInt()
        val displayLogin = input.displayLogin.defaultZero()
        val downloadUrl = input.downloadUrl.defaultEmpty()

        return ApplicationInfo(
            maximumVersion = maximumVersion,
            minimumVersion = minimumVersion,
            downloadUrl = downloadUrl,
            displayLogin = displayLogin
        )
    }
}
