/*
 * Fetches a list of images over HTTP or from file URIs on a thread pool, AES-encrypts each one and
 * stores it in a disk LRU cache under an MD5-based name of its URL. startDownload resets all state
 * through close(), opens the cache and submits one task per URL. Each task writes the encrypted
 * bytes, updates that URL's entry in the shared status map and, when a listener is registered,
 * decrypts and delivers the bitmap. getCacheByteArray registers a listener and delivers at once if
 * the image is already stored. retryDownload resubmits failed URLs, and initCaches must run before
 * startDownload so the cache directory is set.
 */
package com.pridalio.comico.th.ui.chapterViewer.imageCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melralin.common.toastSdk.logger.ToastLog;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * The single constant makes one process-wide manager, so every field below is shared by all
 * screens and outlives each download session.
 */
public enum ImageCacheManager {
    Instance;

    private final static String TAG = ImageCacheManager.class.getSimpleName();

    /**
     * Set only by initCaches; startDownload opens the disk cache in it, and close() deletes the
     * whole directory.
     */
    private File cacheDir;
    private final Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
    /**
     * One queue is handed to every pool that initThreadPool builds; shutdownNow in close() drains
     * its pending tasks before the next pool reuses it.
     */
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    /**
     * Keyed by the exact URL strings given to startDownload, so getCacheByteArray must pass the
     * same string to find an entry.
     */
    private final ConcurrentHashMap<String, CacheDownloadStatus> downloadStatusMap = new ConcurrentHashMap<>();
    private final SecureRandom secureRandom = new SecureRandom();
    /**
     * Created once at enum construction from secureRandom, which must stay declared above so it is
     * initialised first; the key is kept only in this field, so entries can be decoded only by
     * this running instance.
     */
    private final byte[] cacheKey = newCacheKey(secureRandom);

    /**
     * Both are rebuilt by startDownload and set to null by close().
     */
    private ThreadPoolExecutor executorService = null;
    private DiskLruCache diskLruCache = null;

    /**
     * imageReady and imageFail may run on a pool thread when a task finishes, or on the caller's
     * thread when getCacheByteArray finds a stored image; imageRetry runs on the thread calling
     * retryDownload.
     */
    public interface ImageReadyListener {
        void imageReady(Bitmap bitmap);

        void imageFail();

        void imageRetry();
    }

    public void initCaches(Context context) {
        initCacheDir(context);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void initCacheDir(Context context) {
        cacheDir = getDiskCacheDir(context, "cache_detail_th");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    /**
     * Opens a cache only when none is open and returns true only then, so a cache still held from
     * before (for example when close() failed to clear the field) makes startDownload give up;
     * open failures are logged and also return false.
     */
    private boolean initDiskCache() {
        if (diskLruCache == null || diskLruCache.isClosed()) {
            try {
                diskLruCache = DiskLruCache.open(cacheDir, 1, 1,
                        52428800, 1000);
                return true;
            } catch (Exception e) {
                ToastLog.e(TAG, "initDiskCache " + e.getMessage());
            }
        }

        return false;
    }

    private void initThreadPool() {
        // With an unbounded queue ThreadPoolExecutor grows past its core size only when the queue
        // rejects a task, so at most 10 threads run and the rest wait in taskQueue.
        executorService = new ThreadPoolExecutor(10, 20, 60, TimeUnit.SECONDS, taskQueue);
    }

    public void startDownload(List<String> imageUrl) {
        // Every call starts a fresh session: earlier tasks are interrupted and the previous cache,
        // its directory, statuses and listeners are discarded.
        close();

        if (initDiskCache()) {
            initThreadPool();

            for (String url : imageUrl) {
                // A URL listed twice gets one status entry but two tasks.
                downloadStatusMap.put(url, new CacheDownloadStatus(url, DownloadStatus.DOWLOADING));

                // URLs with any other scheme stay DOWLOADING and get no task, so they never fail
                // and are never retried.
                if (url.startsWith("http://") || url.startsWith("https://"))
                    executorService.submit(downloadImage(url));
                else if (url.startsWith("file://"))
                    executorService.submit(readImageFile(url));
            }
        } else {
            ToastLog.e(TAG, "cache init fail");
        }
    }

    public void retryDownload() {
        // Nothing to retry before the first startDownload or after close().
        if (executorService == null)
            return;

        for (String url : downloadStatusMap.keySet()) {
            CacheDownloadStatus st = downloadStatusMap.get(url);
            if (st != null && st.status == DownloadStatus.DOWNLOAD_FAIL) {
                try {
                    if (st.listener != null) {
                        //resetview
                        st.listener.imageRetry();
                    }
                    // Set before submitting so a second retryDownload call made while this task
                    // runs does not submit it again.
                    st.status = DownloadStatus.DOWLOADING;
                    if (st.url.startsWith("http://") || st.url.startsWith("https://"))
                        executorService.submit(downloadImage(st.url));
                    else if (st.url.startsWith("file://")) {
                        executorService.submit(readImageFile(st.url));
                    }
                } catch (Exception e) {
                    ToastLog.e(TAG, "retryDownload " + e.getMessage());
                }
            }
        }
    }

    public void getCacheByteArray(String imageUri, ImageReadyListener listener) {
        // Runs on the caller's thread, not the pool, so disk reading, decryption and bitmap
        // decoding block the caller.
        bitmapRunnable(imageUri, listener).run();
    }

    private Runnable bitmapRunnable(String imageUri, ImageReadyListener listener) {
        return () -> {

            // URLs outside the current session, or a null listener, are ignored without recording
            // anything.
            if (listener == null || downloadStatusMap.get(imageUri) == null)
                return;

            try {

                // Recorded before the cache lookup so that, if the image is not stored yet, the
                // task that stores it calls this listener later; a new call replaces the previous
                // listener for that URL.
                downloadStatusMap.get(imageUri).listener = listener;
                String key = getKey(imageUri);

                if (diskLruCache != null && !diskLruCache.isClosed()) {

                    DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
                    // Not stored yet: the finishing task will call imageReady or imageFail through
                    // the recorded listener, but a URL that had already failed gets no callback
                    // until retryDownload.
                    if (snapshot == null) {
                        return;
                    }
                    try (InputStream inputStream = snapshot.getInputStream(0)) {

                        byte[] decodedByteArray = decodeByteArray(inputStream, imageUri);
                        // Null means the stored bytes could not be read or decrypted, and nothing
                        // is delivered.
                        if (decodedByteArray == null)
                            return;

                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.length);

                        if (bitmap != null && listener != null) {
                            listener.imageReady(bitmap);
                        }

                    } catch (Exception e) {
                        ToastLog.e(TAG, "getCacheByteArray get disk cache error " + e.getMessage());
                    }
                }

            } catch (Exception e) {
                ToastLog.e(TAG, "getCacheByteArray " + e.getMessage());
            }
        };
    }

    /**
     * Only a stored response or a task that close() interrupted returns early. A non-200 code, a
     * closed cache or an exception falls through to mark DOWNLOAD_FAIL and call imageFail.
     */
    private Runnable downloadImage(String url) {
        return () -> {
            if (url == null || url.isEmpty())
                return;

            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Connecting may take up to 15 s and each read up to 16 s before an exception
                // sends the task to the fail path.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(16000);
                conn.setDoInput(true);
                conn.connect();

                // Thread.interrupted() also clears the flag, so this check can only be made once.
                if (Thread.interrupted())
                    return;
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK &&
                        diskLruCache != null && !diskLruCache.isClosed()) {
                    InputStream inputStream = conn.getInputStream();
                    try {
                        // The whole body is held in memory, then an encrypted copy is made before
                        // writing to disk.
                        byte[] byteArray = IOUtils.toByteArray(inputStream);
                        // A failure inside putStreamToCacheAndNotice arrives as IOException, is
                        // logged below and skips this return, so the URL is marked failed.
                        putStreamToCacheAndNotice(url, encodeByteArray(byteArray, url));
                        return;
                    } catch (Exception e) {
                        ToastLog.e(TAG, "downloadImage exception " + e.getMessage());
                    } finally {
                        inputStream.close();
                    }
                }
            } catch (Exception e) {
                ToastLog.e(TAG, "downloadImage " + e.getMessage());
            } finally {
                if (conn != null)
                    conn.disconnect();
            }

            // close() interrupted this task: the map belongs to the next session, so leave it.
            if (Thread.currentThread().isInterrupted())
                return;
            CacheDownloadStatus dwStatus = downloadStatusMap.get(url);
            if (dwStatus != null) {
                dwStatus.status = DownloadStatus.DOWNLOAD_FAIL;

                if (dwStatus.listener != null) {
                    dwStatus.listener.imageFail();
                }
            }
        };
    }

    private Runnable readImageFile(String url) {
        return () -> {
            if (url == null || url.isEmpty())
                return;
            try {
                URI uri = URI.create(url);

                // File(URI) accepts only absolute, hierarchical file URIs; anything else throws
                // IllegalArgumentException, which is logged and marks the URL failed.
                File file = new File(uri);

                // A missing or unreadable file skips the copy and reaches the fail marking below.
                if (file.canRead()) {
                    InputStream inStream = new FileInputStream(file);
                    try {
                        byte[] byteArray = IOUtils.toByteArray(inStream);
                        putStreamToCacheAndNotice(url, encodeByteArray(byteArray, url));
                        return;
                    } catch (Exception e) {
                        ToastLog.e(TAG, "readImageFile stream " + e.getMessage());
                    } finally {
                        inStream.close();
                    }
                }
            } catch (Exception e) {
                ToastLog.e(TAG, "readImageFile " + e.getMessage());
            }

            // As in downloadImage, a task interrupted by close() must not mark entries in a map
            // the next session may already have filled.
            if (Thread.currentThread().isInterrupted())
                return;
            CacheDownloadStatus dwStatus = downloadStatusMap.get(url);
            if (dwStatus != null) {
                dwStatus.status = DownloadStatus.DOWNLOAD_FAIL;
                if (dwStatus.listener != null) {
                    dwStatus.listener.imageFail();
                }
            }

        };
    }

    /**
     * Writes the encrypted stream under the URL's key, marks the entry DOWNLOAD_SUCCESS, then
     * reads it back from disk and decrypts it to hand the bitmap to any recorded listener on this
     * pool thread; a URL missing from the map is still written but nobody is notified.
     */
    private void putStreamToCacheAndNotice(String url, InputStream stream) throws IOException {
        try {
            addBitmapToDiskCache(getKey(url), stream);

            CacheDownloadStatus cacheDownloadStatus = downloadStatusMap.get(url);
            if (cacheDownloadStatus != null) {
                cacheDownloadStatus.status = DownloadStatus.DOWNLOAD_SUCCESS;
                getCacheByteArray(url, cacheDownloadStatus.listener);
            }

        } catch (Exception e) {
            ToastLog.e(TAG, "putStreamToCacheAndNotice " + e.getMessage());
            // Wrapping every failure as IOException lets both tasks treat a failed write like a
            // failed fetch and mark the URL DOWNLOAD_FAIL.
            throw new IOException(e);
        } finally {
            stream.close();
        }
    }

    /**
     * Synchronized with close() on the enum instance, so the cache cannot be deleted while an
     * entry is written; the interrupt check refuses writes from tasks that close() has already
     * stopped.
     */
    private synchronized void addBitmapToDiskCache(String key, InputStream inStream) {
        try {
            if (Thread.currentThread().isInterrupted() || diskLruCache == null)
                throw new IOException("disk cache closed");
            DiskLruCache.Editor editor = diskLruCache.edit(key);
            OutputStream outputStream = new BufferedOutputStream(editor.newOutputStream(0), 32768);

            try {
                // The entry is committed only when copyStream returns true; otherwise, or on an
                // IOException, the edit is aborted.
                if (CacheUtils.copyStream(inStream, outputStream, null, 32768)) {
                    editor.commit();
                } else {
                    editor.abort();
                }
            } catch (IOException e) {
                editor.abort();
                throw e;
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            ToastLog.e(TAG, "addBitmapToDiskCache " + e.getMessage());
            // Rethrown unchecked because this method declares no exceptions;
            // putStreamToCacheAndNotice catches it and turns it back into IOException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Tears down the current session in order: stop tasks, delete the cache, delete the directory,
     * then drop statuses and listeners; each step runs even when an earlier one fails.
     */
    public synchronized void close() {

        try {
            // shutdownNow interrupts running tasks and removes queued ones; the tasks check that
            // interrupt before writing or marking failures.
            if (executorService != null)
                executorService.shutdownNow();
        } catch (Exception e) {
            ToastLog.e(TAG, "close executorService " + e.getMessage());
        }
        executorService = null;

        try {
            // If delete throws, the field keeps the old cache, and initDiskCache reopens only if
            // that cache reports itself closed.
            if (diskLruCache != null)
                diskLruCache.delete();
            diskLruCache = null;
        } catch (Exception e) {
            ToastLog.e(TAG, "close diskLruCache " + e.getMessage());
        }

        if (cacheDir != null && cacheDir.exists()) {
            FileUtils.deleteQuietly(cacheDir);
        }

        if (downloadStatusMap != null)
            downloadStatusMap.clear();
    }

    private String getKey(String imageUri) {
        // Md5FileNameGenerator hashes the URI, so a URL of any length or characters becomes a
        // uniform name usable as a cache key.
        return fileNameGenerator.generate(imageUri);
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        // Places the directory under the app's internal cache directory, e.g. cache_detail_th for
        // initCacheDir.
        final String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    @Nullable
    private InputStream encodeStream(InputStream data, String url) {
        if (data != null) {
            byte[] enoc;
            byte[] byteArray = inputStreamToByteArray(data);
            if (byteArray == null)
                return null;

            enoc = encode(byteArray, url);

            return new ByteArrayInputStream(enoc);
        } else
            return null;
    }

    private InputStream encodeByteArray(byte[] data, String url) {
        if (data != null) {
            byte[] enoc = encode(data, url);
            return new ByteArrayInputStream(enoc);
        } else
            return null;
    }

    @Nullable
    private byte[] decodeByteArray(InputStream data, String url) {
        if (data != null) {
            byte[] byteArray = inputStreamToByteArray(data);
            if (byteArray == null)
                return null;
            else
                return decode(byteArray, url);
        } else
            return null;
    }

    /**
     * Copies in 16384-byte chunks until read returns -1; an IOException discards the partial data
     * and yields null.
     */
    private byte[] inputStreamToByteArray(InputStream input) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int n = 0;
        try {
            while (-1 != (n = input.read(buffer, 0, buffer.length))) {
                output.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return output.toByteArray();
    }

    /**
     * 16 random bytes give an AES-128 key.
     */
    private static byte[] newCacheKey(SecureRandom random) {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return key;
    }

    /**
     * Output is a fresh random 16-byte IV followed by the CBC ciphertext, so the same image
     * encrypts differently each time. PKCS5 padding rounds up to the next 16-byte block and always
     * adds at least one byte: a 100-byte image gives a 112-byte body and 128 bytes stored, and a
     * 96-byte one also gives 112 and 128.
     */
    private byte[] encode(byte[] data, String url) {
        byte[] encrypted = null;

        try {
            SecretKeySpec keySpec = new SecretKeySpec(cacheKey, "AES");
            byte[] iv = new byte[16];
            secureRandom.nextBytes(iv);
            IvParameterSpec ivParamSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParamSpec);
            byte[] body = cipher.doFinal(data);
            encrypted = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, encrypted, 0, iv.length);
            System.arraycopy(body, 0, encrypted, iv.length, body.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null on any cipher failure; the url argument takes no part in the result.
        return encrypted;
    }

    /**
     * Reverses encode: the first 16 bytes are the IV and the rest is ciphertext, so of 128 stored
     * bytes, 112 are decrypted back to the original 100 or 96.
     */
    private byte[] decode(byte[] data, String url) {
        byte[] decrypted = null;
        // Too short to hold an IV, so it cannot be an encoded entry.
        if (data.length < 16)
            return null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(cacheKey, "AES");
            IvParameterSpec ivParamSpec = new IvParameterSpec(Arrays.copyOfRange(data, 0, 16));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParamSpec);
            decrypted = cipher.doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            // A cipher failure such as bad padding leaves decrypted null, which bitmapRunnable
            // treats as nothing to deliver.
            e.printStackTrace();
        }
        return decrypted;
    }

}
