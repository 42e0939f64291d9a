/*
 * Wraps a BaseData of TitleVO; getData creates and keeps an empty BaseData on the first call when
 * none was set, so callers never receive null.
 */
package com.pridalio.comico.th.object.packages;

import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.object.BaseData;

public class ChaptersOfTitlePackage
{
    private BaseData<TitleVO> data;
    
    public BaseData<TitleVO> getData()
    {
        if(data == null)
        {
            data = new BaseData<TitleVO>();
        }
        return data;
    }
}
