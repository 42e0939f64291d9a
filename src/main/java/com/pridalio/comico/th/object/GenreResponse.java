/*
 * Response whose getData and Data.getList fall back to fresh empty objects when their fields are
 * null. The fallbacks are not stored, so anything added to them is lost.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.Genre;

import java.util.ArrayList;

public class GenreResponse  {
    public Data getData() {
        return data == null ? new Data() : data;
    }

    private Data data;

    public GenreResponse() {
    }

    public class Data {
        public Data() {
        }

        public ArrayList<Genre> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        private ArrayList<Genre> list;
    }
}
