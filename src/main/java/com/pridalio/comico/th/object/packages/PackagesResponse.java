/*
 * Holds a PackageListVO; getData replaces a missing value with a new empty PackageListVO and keeps
 * it, so repeated calls return the same object.
 */
package com.pridalio.comico.th.object.packages;

import com.pridalio.comico.th.data.PackageListVO;

public class PackagesResponse
{
    private PackageListVO data;
    
    public PackageListVO getData()
    {
        if(data == null)
        {
            data = new PackageListVO();
        }
        return data;
    }
    
}
