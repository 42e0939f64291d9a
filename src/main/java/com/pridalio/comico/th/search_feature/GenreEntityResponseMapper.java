/*
 * Turns a genre record into a genre entity, adding an image address made by appending the id and
 * .png to a fixed prefix; for example, id 5 ends in genre_5.png.
 */
package com.pridalio.comico.th.search_feature;

import com.melralin.common_jvm.mapper.Mapper;
import com.melralin.domain.entities.GenreEntity;
import com.pridalio.comico.th.data.Genre;

public class GenreEntityResponseMapper extends Mapper<Genre, GenreEntity> {
    @Override
    public GenreEntity map(Genre input) {
        return new GenreEntity(
                input.getId(),
                input.getName(),
                "http://images.example/img/up/genre/m/genre_" + input.getId() + ".png"
        );
    }
}
