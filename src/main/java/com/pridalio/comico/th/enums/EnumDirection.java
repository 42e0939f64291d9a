/*
 * Horizontal direction, mapping LEFT to 0 and RIGHT to 1.
 */
package com.pridalio.comico.th.enums;

public enum EnumDirection {
    LEFT(0), RIGHT(1);

    public int getDir() {
        return dir;
    }

    int dir;

    EnumDirection(int dir){
        this.dir = dir;
    }
}
