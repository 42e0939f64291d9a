/*
 * Copies the six status flags of a title (new, rested, finished, updated, out of contract, short
 * story) into a status entity in that order.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.StatusEntity;
import com.pridalio.comico.th.data.Status;

public class StatusEntityMapper extends Mapper<Status, StatusEntity> {
    @Override
    public StatusEntity map(Status input) {
        return new StatusEntity(
            input.isNew(),
            input.isRested(),
            input.isFinished(),
            input.isUpdated(),
            input.isOutOfContract(),
            input.isShortStory()
        );
    }
}
