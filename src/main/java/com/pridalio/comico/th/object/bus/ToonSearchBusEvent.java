/*
 * Mutable bus event pairing an int fragment type with a filter string. Both are set through
 * setters, because no constructor takes them.
 */
package com.pridalio.comico.th.object.bus;

public class ToonSearchBusEvent {

    private int fragmentType;
    /**
     * Null until setFilterStr is called.
     */
    private String filterStr;

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public String getFilterStr() {
        return filterStr;
    }

    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr;
    }
}
