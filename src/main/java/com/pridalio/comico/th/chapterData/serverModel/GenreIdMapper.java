/*
 * Turns a list of genre labels into one underscore-joined id string by joining the labels and then
 * swapping each known label for its digit.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class GenreIdMapper extends Mapper<List<String>, String> {
    @Override
    public String map(List<String> input) {
        // A null list, or any list that contains that label, gives an empty string.
        if(input != null && !input.contains("ทั้งหมด")) {
            // Replacement runs on the joined text, so labels not listed stay as they are. For
            // example, ["BL", "Life"] joins to "BL_Life" and becomes "4_8".
            return CollectionsKt.joinToString(input, "_", "", "", -1, "", null)
                    .replace("โรมานซ์", "1")
                    .replace("แฟนตาซี", "2")
                    .replace("ดราม่า", "3")
                    .replace("BL", "4")
                    .replace("Horror / Mystery", "5")
                    .replace("แอ็คชั่น", "6")
                    .replace("ตลก", "7")
                    .replace("Life", "8");
        }
        else {
            return "";
        }
    }
}
