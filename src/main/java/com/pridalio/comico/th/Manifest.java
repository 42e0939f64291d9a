/*
 * Declares push-message permission names as compile-time constants, so callers get the strings
 * inlined.
 */
package com.pridalio.comico.th;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pridalio.comico.th.permission.C2D_MESSAGE";
        public static final String NNI_MESSAGE = "com.pridalio.comico.th.permission.NNI_MESSAGE";
    }
}
