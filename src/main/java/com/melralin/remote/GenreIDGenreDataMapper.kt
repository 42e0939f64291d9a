/*
 * Maps a list of genre labels to one underscore-joined code string.
 */
package com.melralin.remote

import com.melralin.common_jvm.mapper.Mapper

class GenreIDGenreDataMapper: Mapper<List<String>, String>() {
    override fun map(input: List<String>): String {
        // If the list holds the label checked here, the result is empty. Otherwise the labels are
        // joined with "_" and each known label is replaced by its digit, so ["BL", "Life"] gives
        // "4_8", and unknown labels stay as text.
        return if (!input.contains("ทั้งหมด")) {
            input.joinToString("_")
                .replace("โรมานซ์", "1")
                .replace("แฟนตาซี", "2")
                .replace("ดราม่า", "3")
                .replace("BL", "4")
                .replace("Horror / Mystery", "5")
                .replace("แอ็คชั่น", "6")
                .replace("ตลก", "7")
                .replace("Life", "8")
        }else{
            ""
        }
    }
}
