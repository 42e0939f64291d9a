/*
 * Holds one process-wide map from ShareModelKey to any object, so code sharing the singleton can
 * hand an object across by key: put stores it and getOrNull reads it back as the caller's chosen
 * type.
 */
package com.pridalio.comico.th.common;

import androidx.collection.ArrayMap;

public class ShareModelIPC {
    private static ShareModelIPC shareModelIPC = new ShareModelIPC();

    private ArrayMap<ShareModelKey, Object> shareModelKeyObjectArrayMap;

    private ShareModelIPC() {
        shareModelKeyObjectArrayMap = new ArrayMap<>();
    }

    public static ShareModelIPC getInstance() {
        return shareModelIPC;
    }

    /**
     * Replaces any object already stored under the same key.
     */
    public <T> void put(ShareModelKey key, T shareModel) {
        shareModelKeyObjectArrayMap.put(key, shareModel);
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails where the caller uses the result,
     * not here; an absent key yields null.
     */
    @SuppressWarnings({"TypeParameterUnusedInFormals", "unchecked"})
    public <T> T getOrNull(ShareModelKey key) {
        Object obj = shareModelKeyObjectArrayMap.getOrDefault(key, null);
        return obj == null ? null : (T) obj;
    }

    public enum ShareModelKey {
        ARTICLE_LIST_DOWNLOADING,
        VDETAIL_HTML_FRAGMENT,
        VDETAIL_CONTENT_FRAGMENT,
        HFOOTER_FRAGMENT,
        HDETAIL_CONTENT_FRAGMENT,
        ARTICLE_DOWN_LOAD_SELECT_ACTIVITY,
    }
}
