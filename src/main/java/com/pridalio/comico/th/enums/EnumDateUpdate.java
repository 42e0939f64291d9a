/*
 * Weekdays, each tying a lowercase day name to the string resource that holds its full display
 * text, with a lookup by that name.
 */
package com.pridalio.comico.th.enums;

import com.pridalio.comico.th.R;

public enum EnumDateUpdate {
    MON("monday", R.string.monday_full), TUE("tuesday",R.string.tuesday_full),
    WED("wednesday",R.string.wednesday_full), THU("thursday",R.string.thursday_full),
    FRI("friday",R.string.friday_full), SAT("saturday",R.string.saturday_full),
    SUN("sunday",R.string.sunday_full);

    EnumDateUpdate(String name, int id){
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    int id;

    public String getName() {
        return name;
    }


    String name;

    /**
     * Exact, case-sensitive match, so "Monday" finds nothing; returns null when no constant
     * matches, including for a null argument.
     */
    public static EnumDateUpdate getEnumByName(String name){
        for(EnumDateUpdate update: EnumDateUpdate.values()){
            if(update.getName().equals(name)){
                return update;
            }
        }
        return null;
    }
}
