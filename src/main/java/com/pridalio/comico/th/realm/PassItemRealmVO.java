package com.pridalio.comico.th.realm;

/**
 * A pass kept on the device for its reminder, by the pass's id.
 */
public class PassItemRealmVO {

    int id;

    public PassItemRealmVO(int id) {
        this.id = id;
    }

    public PassItemRealmVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
