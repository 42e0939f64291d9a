package com.pridalio.comico.th.data;

import java.io.Serializable;

/**
 * One genre of a title, as the server's genre lists and a title's genreList give it (id and name).
 */
public class Genre implements Serializable {
    private int id;
    private String name;

    public Genre() {
    }

    public Genre(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
