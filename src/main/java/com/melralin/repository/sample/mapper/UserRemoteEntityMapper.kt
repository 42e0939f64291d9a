/*
 * Turns a remote user response into a domain user entity, passing each response field through
 * defaultEmpty.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.UserEntity
import com.melralin.remote.entities.UserResponse
import java.util.Date

class UserRemoteEntityMapper: Mapper<UserResponse, UserEntity>() {
	override fun map(input: UserResponse): UserEntity {
		// Arguments are positional, so their order must match the UserEntity constructor; the
		// final Date() stamps the time of mapping, not a value from the response.
		return UserEntity(
			input.id.defaultEmpty(),
			input.login.defaultEmpty(),
			input.avatarUrl.defaultEmpty(),
			input.name.defaultEmpty(),
			input.company.defaultEmpty(),
			input.blog.defaultEmpty(),
			Date()
		)
	}
}
