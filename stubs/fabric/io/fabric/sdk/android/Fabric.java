/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served here): the kit registry that the Twitter
 * share button registers its kits with. It keeps the kits it is given and starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Object> kits = new ArrayList<>();

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        singleton.kits.addAll(Arrays.asList(kits));
        return singleton;
    }
}
