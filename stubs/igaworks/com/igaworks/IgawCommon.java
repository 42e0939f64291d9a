package com.igaworks;

import android.app.Activity;

/** Stand-in (IGAWorks, not served): there is no attribution service, so starting a session does nothing. */
public class IgawCommon {
    public static void startApplication(Activity activity) {
    }
}
