/*
 * Holds three recommendation lists, R1, R2 and R3. Each getter creates an empty HomeRecListVO on
 * first access, so a read never returns null. Setters replace the stored value, even with null,
 * and the next get then creates a new empty one.
 */
package com.pridalio.comico.th.object.recommend;

import com.pridalio.comico.th.data.HomeRecListVO;

public class Group {
    HomeRecListVO R1;
    HomeRecListVO R2;
    HomeRecListVO R3;

    public HomeRecListVO getR1() {
        if (R1 == null) {
            R1 = new HomeRecListVO();
        }
        return R1;
    }

    public void setR1(HomeRecListVO r1) {
        R1 = r1;
    }

    public HomeRecListVO getR2() {
        if (R2 == null) {
            R2 = new HomeRecListVO();
        }
        return R2;
    }

    public void setR2(HomeRecListVO r2) {
        R2 = r2;
    }

    public HomeRecListVO getR3() {
        if (R3 == null) {
            R3 = new HomeRecListVO();
        }

        return R3;
    }

    public void setR3(HomeRecListVO r3) {
        R3 = r3;
    }
}
