/*
 * Holds an EmoticonListVO under data; getData returns null until data is parsed or set.
 */
package com.pridalio.comico.th.object;

import com.pridalio.comico.th.data.EmoticonListVO;

public class EmoticonsResponse {

    private EmoticonListVO data;

    public EmoticonListVO getData() {
        return data;
    }

    public void setData(EmoticonListVO data) {
        this.data = data;
    }
}
