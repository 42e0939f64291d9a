/*
 * Bus event carrying one EnumDirection, set by the constructor and read back through getType, with
 * no setter.
 */
package com.pridalio.comico.th.object.bus;

import com.pridalio.comico.th.enums.EnumDirection;

public class DownloadEvent {

    private EnumDirection type;

    public DownloadEvent(EnumDirection type) {
        this.type = type;
    }

    public EnumDirection getType() {
        return type;
    }
}
