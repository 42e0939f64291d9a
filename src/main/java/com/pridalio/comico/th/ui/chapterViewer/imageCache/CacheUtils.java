package com.pridalio.comico.th.ui.chapterViewer.imageCache;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers of the reader's image cache; the copy is Universal Image Loader's.
 */
final class CacheUtils {

    private CacheUtils() {
    }

    /** Copies the whole stream in chunks of bufferSize; false when the listener stops it. */
    static boolean copyStream(InputStream is, OutputStream os, IoUtils.CopyListener listener, int bufferSize) throws IOException {
        return IoUtils.copyStream(is, os, listener, bufferSize);
    }
}
