package com.pridalio.comico.th.data;

/**
 * The header of the user-group answer: whether the user was put in the group, and the result code.
 */
public class UserGroupData {
    private boolean isSuccessful;
    private int resultCode;

    public boolean isSuccess() {
        return isSuccessful;
    }

    public int getResultCode() {
        return resultCode;
    }
}
