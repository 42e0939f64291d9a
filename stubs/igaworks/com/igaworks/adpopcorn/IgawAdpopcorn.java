package com.igaworks.adpopcorn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

/** Stand-in (IGAWorks Adpopcorn offer wall, an ad service, not served): it has no offers, so the wall closes as soon as it opens. */
public class IgawAdpopcorn {
    private static IAdPOPcornEventListener listener;

    public static void setEventListener(Context context, IAdPOPcornEventListener eventListener) {
        listener = eventListener;
    }

    public static void openOfferWall(Context context) {
        final IAdPOPcornEventListener closed = listener;
        if (closed != null) {
            new Handler(Looper.getMainLooper()).post(closed::OnClosedOfferWallPage);
        }
    }
}
