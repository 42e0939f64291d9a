/*
 * Holds two public, mutable static GCM settings, assigned by the static block when the class
 * loads.
 */
package com.pridalio.comico.th;

public class GCMPushConstant {

    public static String GCM_SENDER_ID = "";
    public static String GCM_PROJECT_NUMBER = "";
    static {
            GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
            GCM_PROJECT_NUMBER = "YOUR_GCM_PROJECT_NUMBER";
    }

}
