/*
 * Mutable per-URL record of download progress and the listener waiting for that image.
 */
package com.pridalio.comico.th.ui.chapterViewer.imageCache;

public class CacheDownloadStatus {

    String url;
    DownloadStatus status;
    ImageCacheManager.ImageReadyListener listener;

    CacheDownloadStatus(String url, DownloadStatus status) {
        this.url = url;
        this.status = status;
    }

}
