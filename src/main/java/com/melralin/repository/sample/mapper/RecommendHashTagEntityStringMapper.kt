/*
 * Builds a RecommendHashTagEntity from a list of strings: the first element is the name, and an
 * entry starting with "id:" supplies the id.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.RecommendHashTagEntity

class RecommendHashTagEntityStringMapper : Mapper<List<String>, RecommendHashTagEntity>() {

    override fun map(input: List<String>): RecommendHashTagEntity {
        // An empty list throws IndexOutOfBoundsException here.
        val name = input[0]
        var id = 0
        input.forEach {
            if (it.startsWith("id:")) {
                // A later id: entry overwrites an earlier one, so ["drama", "id:12"] yields id 12.
                // Non-numeric text after the prefix makes toInt throw NumberFormatException.
                id = it.substringAfter("id:", "0").toInt()
            }
        }
        // Without any id: entry the id stays 0.
        return RecommendHashTagEntity(
            id = id,
            name = name,
            popular = 0.0,
            relavancy = 0.0
        )
    }
}
