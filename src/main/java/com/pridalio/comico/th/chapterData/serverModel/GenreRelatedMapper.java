/*
 * Copies id, name and isDisplay from a recommendation GenreList into a new Genre.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.chapterData.serverModel.recommendation.GenreList;

public class GenreRelatedMapper extends Mapper<GenreList, Genre> {
    @Override
    public Genre map(GenreList genreList) {
        // A fresh Genre is made on each call, so the result never shares state with the input.
        Genre genre = new Genre();
        genre.setId(genreList.getId());
        genre.setName(genreList.getName());
        genre.setIsDisplay(genreList.getIsDisplay());
        return genre;
    }
}
