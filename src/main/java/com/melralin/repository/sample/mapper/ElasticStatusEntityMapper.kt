/*
 * Copies the six flags of a remote Status into a StatusEntity unchanged, with no defaulting.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.StatusEntity
import com.melralin.remote.entities.Status

class ElasticStatusEntityMapper : Mapper<Status, StatusEntity>() {
    /**
     * Title mappers pass a fresh Status() here when a title has no status.
     */
    override fun map(input: Status): StatusEntity =
            StatusEntity(
                    isNew = input.isNew,
                    isRested = input.isRested,
                    isFinished = input.isFinished,
                    isUpdated = input.isUpdated,
                    isOutOfContract = input.isOutOfContract,
                    isShortStory = input.isShortStory
            )
}
