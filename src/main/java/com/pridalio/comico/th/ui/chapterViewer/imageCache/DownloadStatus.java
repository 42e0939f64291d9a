/*
 * The three states a cached image passes through: in progress, stored, or failed.
 */
package com.pridalio.comico.th.ui.chapterViewer.imageCache;

public enum DownloadStatus {
    DOWLOADING,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAIL
}
