package com.pridalio.comico.th.ui.image.detail;

/**
 * Told on the UI thread when an image request has been written to the cache or has failed.
 */
public interface IImageListener {
    void imageDownloaded(ImageRequest request);

    void imageDownloadFailed(ImageRequest request);
}
