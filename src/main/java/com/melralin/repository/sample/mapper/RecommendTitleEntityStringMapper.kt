/*
 * Builds a RecommendTitleEntity from a list of strings. The first element is the name, and entries
 * prefixed id:, url:, author: or type: fill the other fields.
 */
package com.melralin.repository.sample.mapper

import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.RecommendTitleEntity

class RecommendTitleEntityStringMapper : Mapper<List<String>, RecommendTitleEntity>() {

    override fun map(input: List<String>): RecommendTitleEntity {
        // An empty list throws IndexOutOfBoundsException here.
        val name = input[0]
        var id = 0
        var url = ""
        var type = ""
        var author = ""
        // Each element matches at most one prefix, and a later match overwrites an earlier one.
        // For example, ["Tower", "id:7", "type:webnovel"] gives id 7 and type "webnovel", with url
        // and author left empty.
        input.forEach {
            if (it.startsWith("id:")) {
                // Non-numeric text after id: makes toInt throw NumberFormatException.
                id = it.substringAfter("id:", "0").toInt()
            } else if (it.startsWith("url:")) {
                url = it.substringAfter("url:", "")
            } else if (it.startsWith("author:")) {
                author = it.substringAfter("author:", "")
            } else if (it.startsWith("type:")) {
                type = it.substringAfter("type:", "webcomic")
            }
        }
        return RecommendTitleEntity(
            id = id,
            name = name,
            url = url,
            author = author,
            contentType = type
        )
    }
}
