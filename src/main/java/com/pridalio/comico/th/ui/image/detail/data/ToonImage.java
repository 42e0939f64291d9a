/*
 * Caches comic images as files under a cache-directory "image" folder keyed by id, sequence and
 * position, and acts as the request listener for image downloads. The download worker calls
 * handleStream to write the body to the path that getToonImagePath builds, then calls
 * requestProcessed or requestFailed. Those post imageDownloaded or imageDownloadFailed to the
 * request's image listener through the application's UI handler. Callers use findCachedImage to
 * check for a file and loadCachedImage to decode it. The shared instance is created on first use
 * and dropped by destroyToonImage.
 */
package com.pridalio.comico.th.ui.image.detail.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.ui.image.detail.IImageListener;
import com.pridalio.comico.th.ui.image.detail.IRequestListener;
import com.pridalio.comico.th.ui.image.detail.ImageRequest;
import com.pridalio.comico.th.ui.image.detail.net.ReqType;
import com.pridalio.comico.th.ui.image.detail.net.Request;
import com.pridalio.comico.th.utils.DebugMsg;
import com.pridalio.comico.th.utils.PlatformUtils;
import com.pridalio.comico.th.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

public class ToonImage implements IRequestListener {
    private static final String TAG = "ToonImage";
    /**
     * 64 KB, used both as the starting capacity of the collecting buffer and as the chunk size
     * when copying streams.
     */
    private static final int DOWNLOAD_BUFFER_SIZE = 64 * 1024;

    private static ToonImage instance;

    public static ToonImage getInstance() {
        if ( instance == null ) {
            instance = new ToonImage();
        }
        return instance;
    }

    /**
     * Returns null for a null path, for a failed decode, or when memory runs out; an
     * OutOfMemoryError is caught and logged with memory info rather than thrown. The options go to
     * BitmapFactory unchanged, so a caller can downsample through them.
     */
    public Bitmap loadCachedImage(String imagePath, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        if ( imagePath == null ) {
            return null;
        }

        try {
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }
        catch ( OutOfMemoryError e ) {
            DebugMsg.e("!!loadCachedImage OutOfMemoryError", e.toString());
            e.printStackTrace();
            DebugMsg.printMemoryInfo();
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the built path only if a file exists there, otherwise null; file existence is the
     * only test made.
     */
    public String findCachedImage(String toonId, int seqNo, int index) {
        if ( toonId == null ) {
            return null;
        }

        String path = getToonImagePath(toonId, seqNo, index);
        File file = new File(path);

        if ( file == null || !file.exists() ) {
            path = null;
        }
        return path;
    }

    /**
     * Passes the whole image folder to Utils.deleteListOfFiles, so cached images of every id are
     * affected, not one title.
     */
    public void cleanCachedData() {
        Utils.deleteListOfFiles(new File(getToonImageFolder()));
    }

    /**
     * Example: id "abc", sequence 5, index 2 give "<cache>/image/abc/5/2"; the index is the file
     * name with no extension, and id and sequence form the directories.
     */
    public String getToonImagePath(String toonId, int seqNo, int index) {
        String name = String.format("%s/%s/%s/", getToonImageFolder(), toonId, seqNo) + index;
        return name;
    }

    private String getToonImageFolder() {
        return PlatformUtils.getCacheDirIntelligently().toString() + "/image";
    }

    /**
     * Writes an already downloaded body to the same path handleStream uses, creating parent
     * folders first. The result is true once all bytes are written; a failure while closing is
     * only logged and does not change it.
     */
    private boolean saveCacheImage(ImageRequest request, byte[] body) {
        String path = getToonImagePath(request.getId(), request.getSequence(), request.getPosition());

        File file = new File(path);
        FileOutputStream fos = null;

        try {
            File folder = file.getParentFile();
            if ( !folder.exists() ) {
                folder.mkdirs();
            }

            fos = new FileOutputStream(file);
            fos.write(body);
            return true;
        }
        catch ( FileNotFoundException e ) {
            DebugMsg.e(TAG, "FileNotFoundException: " + e.getLocalizedMessage());
        }
        catch ( IOException e ) {
            DebugMsg.e(TAG, "IOException: " + e.getLocalizedMessage());
        }
        finally {
            try {
                if ( fos != null ) {
                    fos.close();
                }
            }
            catch ( IOException e ) {
                DebugMsg.e(TAG, "FileOutputStream close failed : " + e.getLocalizedMessage());
            }
        }
        return false;
    }

    /**
     * Reads until read returns a negative count, appending each chunk to a growing buffer, so a
     * 200 KB body takes at least four reads of up to 64 KB. On IOException it logs and returns
     * null instead of throwing, and it does not close the stream.
     */
    public static byte[] downloadStream(InputStream is) throws IOException {
        try {
            ByteArrayBuffer bab = new ByteArrayBuffer(DOWNLOAD_BUFFER_SIZE);
            byte[] b = new byte[DOWNLOAD_BUFFER_SIZE];
            boolean gotSthg = true;

            while ( gotSthg ) {
                int c = is.read(b);
                if ( c < 0 ) {
                    gotSthg = false;
                }
                else {
                    bab.append(b, 0, c);
                }
            }
            return bab.toByteArray();
        }
        catch ( IOException e ) {
            DebugMsg.e(TAG, "downloadStream exception: " + e.getMessage());
        }
        return null;
    }

    /**
     * Nothing is needed when a download starts; results are reported from requestProcessed and
     * requestFailed.
     */
    @Override
    public void requestStarted(Request request) {
    }

    /**
     * Writes the body straight to the cache file in 64 KB chunks, so the whole image is never held
     * in memory. Both streams are closed here, including the one passed in. A false result
     * removes any partly written file.
     */
    @Override
    public boolean handleStream(int contentLength, InputStream is, Request request) {
        FileOutputStream fos = null;
        boolean success = false;

        if ( request == null ) {
            DebugMsg.w(TAG, "request is null in handleToonListThumbnail()");
            return false;
        }

        // A Request that is not an ImageRequest throws ClassCastException here, which leaves this
        // method uncaught.
        ImageRequest imageRequest = (ImageRequest) request;
        String path = getToonImagePath(imageRequest.getId(), imageRequest.getSequence(), imageRequest.getPosition());
        File file = new File(path);

        try {
            File folder = file.getParentFile();
            // mkdirs creates the id and sequence directories together on the first download for
            // that sequence.
            if ( !folder.exists() ) {
                folder.mkdirs();
            }

            fos = new FileOutputStream(file);

            byte buf[] = new byte[DOWNLOAD_BUFFER_SIZE];
            int len = 0;

            while ( true ) {
                len = is.read(buf);
                if ( len < 0 ) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            // Set only after the loop reaches end of stream; an exception mid-copy leaves it
            // false, so the partial file is deleted below.
            success = true;
        }
        catch ( FileNotFoundException e ) {
            DebugMsg.e(TAG, "FileNotFoundException: " + e.getLocalizedMessage());
        }
        catch ( IOException e ) {
            DebugMsg.e(TAG, "IOException: " + e.getLocalizedMessage());
        }
        finally {
            try {
                if ( fos != null ) {
                    fos.close();
                }
                if ( is != null ) {
                    is.close();
                }
            }
            catch ( IOException e ) {
                DebugMsg.e(TAG, "FileOutputStream close failed : " + e.getLocalizedMessage());
            }
        }
        if ( !success ) {
            file.delete();
        }
        return success;
    }

    /**
     * Clears the shared reference so the next getInstance builds a new object.
     */
    public static void destroyToonImage() {
        if ( instance != null ) {
            instance = null;
        }
    }

    @Override
    public void requestFailed(Request request) {

        // Paused requests fail without notifying their listener; requests in any other state
        // report the failure.
        if ( request.getState() == ReqType.STATE_PAUSED ) {
            return;
        }

        // Listener calls are posted to the UI handler so they run on that handler's thread;
        // without a handler the result is dropped.
        Handler handler = ComicoApplication.getInstance().getUiHandler();
        if ( handler == null ) {
            return;
        }
        final ImageRequest req = (ImageRequest) request;
        final IImageListener imageListener = req.getImageListener();
        if ( imageListener != null ) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    imageListener.imageDownloadFailed(req);
                }
            });
        }
    }

    @Override
    public void requestProcessed(Request request) {

        // No state check here, because the worker calls this only after handleStream succeeded and
        // no cancel was seen.
        Handler handler = ComicoApplication.getInstance().getUiHandler();
        if ( handler == null ) {
            return;
        }
        final ImageRequest req = (ImageRequest) request;
        final IImageListener imageListener = req.getImageListener();
        if ( imageListener != null ) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    imageListener.imageDownloaded(req);
                }
            });
        }
    }
}
