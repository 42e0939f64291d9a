/*
 * Copies a hashtag record's index, tag id, name, favorite count and title count into a hashtag
 * entity, and always sets the two trailing double fields to 0.0.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.HashTagEntity;
import com.pridalio.comico.th.hashtag.model.HashTagVO;

public class HashTagEntityResponseMapper extends Mapper<HashTagVO, HashTagEntity> {
    @Override
    public HashTagEntity map(HashTagVO input) {
        return new HashTagEntity(
                input.getIndex(),
                input.getTagID(),
                input.getName(),
                input.getFavoriteCount(),
                input.getTitleCount(),
                0.0,
                0.0
        );
    }
}
