/*
 * An event carrying only an int id, which is 0 until setId is called.
 */
package com.pridalio.comico.th.object;

public class ComicoBusEvent {
    int id;

    public ComicoBusEvent() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
