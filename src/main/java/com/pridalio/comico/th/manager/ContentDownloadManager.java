/*
 * Downloads article content to disk and keeps named, size-limited file caches under the app's
 * cache directory. `initialize` or `init` must run first: it sets the context and `cacheBaseDir`,
 * which `createCache` uses to place each cache's folder. Callers go through the manager's
 * `has`/`get`/`put`, which find a `FileCache` by name in `cacheMap`. `FileCache` turns each key
 * into a safe file name and hands the bytes, wrapped in a `ByteProvider`, to its `CacheStorage`.
 * `CacheStorage` tracks the files and their total size, guarded by a read/write lock, and deletes
 * the oldest entries once a byte limit is passed.
 */
package com.pridalio.comico.th.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pridalio.comico.th.ui.download.data.DeleteListObject;
import com.pridalio.comico.th.utils.DiskLruCache;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ContentDownloadManager {
    private static DiskLruCache mDiskCache;

    /**
     * Neither this nor AFTER_DATE_COUNT is read by any method here; both are public and mutable.
     */
    public static long CONTENT_DOWNLOAD_SIZE = 150L;
    public static int AFTER_DATE_COUNT = 2;

    public static ContentDownloadManager instance = new ContentDownloadManager();
    private Context context;
    private  HashMap<String, FileCache> cacheMap = new HashMap<>();
    private static boolean initialized = false;
    private File cacheBaseDir;
    public static String defaultCacheName = "dlcache";
    public static String dldetailCacheName = "dldetailcache";

    public static ContentDownloadManager getInstance() {
        // Replaces the instance only if something has set the public static field to null.
        if (instance == null) instance = new ContentDownloadManager();
        return instance;
    }

    public interface ByteProvider {
        void writeTo(OutputStream os) throws IOException;
    }

    /**
     * Double-checked so the work runs once; dataIndex is not used. After init, defaultCacheName is
     * replaced by the app's label, so the no-name has/get/put calls address a cache with that
     * label unless the lookup fails and "dlcache" remains.
     */
    public static void initialize(Context context, int dataIndex) {
        if (!initialized) {
            synchronized (instance) {
                if (!initialized) {
                    instance.init(context);
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        PackageManager pm = context.getPackageManager();
                        defaultCacheName = packageInfo.applicationInfo.loadLabel(pm).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initialized = true;
                }
            }
        }
    }

    public void init(Context context){
        this.context = context;
        this.cacheBaseDir = context.getCacheDir();
        mDiskCache = DiskLruCache.openCache();
    }

    /**
     * Unlike init(Context), this leaves mDiskCache untouched.
     */
    public void init(Context context,boolean b){
        this.context = context;
        this.cacheBaseDir = context.getCacheDir();
    }

    /**
     * Streams the response into the article directory in 4 KB chunks. Any existing file of the
     * same name is deleted first. An error during the copy deletes the partial file and is
     * thrown to the caller.
     */
    public void contentDownLoad(URL url, String downLoadFileName, int title_no, int article_no, int contentType) throws IOException {
        URLConnection con = url.openConnection();
        // Only a 10 second read timeout is set; the connect step uses the connection's default
        // timeout.
        con.setReadTimeout(10000);
        con.connect();

        InputStream is = con.getInputStream();

        // The path comes from contentType, title_no and article_no, and mkdirs creates any missing
        // parent folders.
        File downloadfile = new File(Utils.getPathArticleNo_(contentType,title_no, article_no));
        if(!downloadfile.exists()) {
            downloadfile.mkdirs();
        }

        downloadfile = new File(downloadfile, downLoadFileName);
        if(downloadfile.exists()) {
            downloadfile.delete();
        }
        OutputStream os;
        try {
            os = new FileOutputStream(downloadfile);
        } catch (IOException e) {
            is.close();
            throw e;
        }

        try {
            int read = 0;
            byte[] bufferImage = new byte[1024*4];
            while((read = is.read(bufferImage)) != -1){
                os.write(bufferImage,0,read);
            }
        } catch (Exception e) {
            // a partial file is removed and the error is passed on
            os.close();
            downloadfile.delete();
            throw (e instanceof IOException) ? (IOException) e : new IOException(e);
        } finally {
            os.flush();
            os.close();
            is.close();
        }
    }

    public void deleteDownLoadArticle(final Context context, DeleteListObject mDeleteListItems){

        // The three arrays of DeleteListObject are read by the same index i, so the article and
        // content type arrays must be at least as long as the title array.
        for(int i=0; i < mDeleteListItems.getCheckedTitle().length; i++){

            //chapter Json delete
            DiskLruCache.clearCacheDirectFile(new File(
                    DiskLruCache.getDownLoadJsonChapter(mDeleteListItems.getCheckedTitle()[i],mDeleteListItems.getCheckedArticle()[i], mDeleteListItems.getContentType()[i])));

            //title Json delete
            File tittleJson = new File(DiskLruCache.getDownLoadJsonTitle(mDeleteListItems.getCheckedTitle()[i],mDeleteListItems.getContentType()[i]));
            if(tittleJson.exists() && tittleJson.isDirectory()) {
                String[] children = tittleJson.list();
                // The title JSON folder is emptied only when it holds exactly one child. With more
                // children the delete below does nothing, because File.delete fails on a non-empty
                // directory.
                if(children.length == 1) {
                    for(int j = 0; j < children.length; j++) {
                        new File(tittleJson, children[j]).delete();
                    }
                }
            }
            tittleJson.delete();

            //chapter download delete
            String folderName = Utils.getPathChapterId(mDeleteListItems.getCheckedTitle()[i],mDeleteListItems.getCheckedArticle()[i], mDeleteListItems.getContentType()[i]);
            File file = new File(folderName);
            if(file.isDirectory ()){
                File files[] = file.listFiles();

                // Only direct children are deleted, so a subfolder inside the chapter folder keeps
                // the folder itself from being deleted.
                for(File childFile : files)
                {
                    childFile.delete();
                }
            }
            file.delete();
        }
    }

    /**
     * Always builds a new FileCache, even if one is already stored under cacheName, and replaces
     * the stored one. Each new CacheStorage rescans the directory in the background.
     */
    public FileCache createCache(String cacheName, int cacheMaxKBSizes) {
        synchronized (cacheMap) {
            FileCache cache = cacheMap.get(cacheName);
            File baseDir = new File(cacheBaseDir, cacheName);
            cache = new FileCache(baseDir, cacheMaxKBSizes);
            cacheMap.put(cacheName, cache);

            return cache;
        }
    }

    public FileCache getCache() {
        return getCache(defaultCacheName);
    }

    public FileCache getCache(String cacheName) {
        synchronized (cacheMap) {
            return cacheMap.get(cacheName);
        }
    }

    public boolean has(String key) {
        return has(defaultCacheName, key);
    }

    /**
     * A NullPointerException from the lookup is reported as "not cached" rather than passed on.
     */
    public boolean has(String cacheName, String key) {
        synchronized (cacheMap) {
            FileCache cache = getCache(cacheName);
            if (cache == null) return false;
            try {
                return cache.has(key);
            } catch (NullPointerException e) {
                return false;
            }
        }
    }

    public FileEntry get(String key) {
        return get(defaultCacheName, key);
    }

    public FileEntry get(String cacheName, String key) {
        synchronized (cacheMap) {
            FileCache cache = getCache(cacheName);
            if (cache == null) return null;
            // FileCache.get creates an empty entry for a missing key, so this returns null only
            // when the cache name is unknown or that write fails.
            return cache.get(key);
        }
    }

    public void put(String key, String data) {
        put(defaultCacheName, key, data);
    }

    public void put(String cacheName, String key, String data) {
        synchronized (cacheMap) {
            FileCache cache = getCache(cacheName);
            // A cache that does not exist yet is created with a 1024 KB limit, that is 1,048,576
            // bytes. The nested synchronized calls work because the monitor is reentrant.
            if (cache == null) cache = createCache(cacheName, 1024);
            try {
                cache.put(key, data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <p>An entry in a file cache. It holds the key and the file with the content of the entry.
     */
    public class FileEntry {
        private String key;
        private File file;

        public FileEntry(String key, File file) {
            this.key = key;
            this.file = file;
        }

        public FileEntry(File file) {
            this.file = file;
        }

        public InputStream getInputStream() throws IOException {
            return new BufferedInputStream(new FileInputStream(file));
        }

        public String getKey() {
            return key;
        }

        public File getFile() {
            return file;
        }

        /**
         * Lines are joined without their line breaks, so a file holding "a\nb" yields "ab". A read
         * error yields "" rather than an exception.
         */
        public String getString() {
            FileInputStream fis = null;
            BufferedReader reader = null;

            try {
                StringBuffer buf = new StringBuffer();
                fis = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
                String str;

                while ((str = reader.readLine()) != null) buf.append(str);
                reader.close();

                return buf.toString();
            } catch (IOException e) {
                return "";
            } finally {
                close(reader);
                close(fis);
            }
        }
    }

    /**
     * <p>A file cache keyed by strings, backed by a cache storage.
     */
    public class FileCache {

        private CacheStorage cacheStorage;

        /**
         * @param baseDirectory cache directory.
         * @param maxKBSizes    the maximum size of all cache files in Kilobytes
         *                      or 0 if there is no limit.
         */
        public FileCache(File baseDirectory, int maxKBSizes) {
            long bytesSizeMaxThreshold;
            // Zero or a negative value turns the limit off. For example, 1024 KB is multiplied in
            // int arithmetic and gives 1,048,576 bytes.
            if (maxKBSizes <= 0) bytesSizeMaxThreshold = 0;
            else bytesSizeMaxThreshold = maxKBSizes * 1024;

            cacheStorage = new CacheStorage(baseDirectory, bytesSizeMaxThreshold);
        }

        public boolean has(String key) {
            File file = cacheStorage.get(keyToFilename(key));
            return (file != null);
        }

        /**
         * A missing key is stored as an empty string and then looked up again, so a first get
         * creates an empty file. null comes back only if that write fails or the file vanished
         * from disk.
         */
        public FileEntry get(String key) {
            File file = cacheStorage.get(keyToFilename(key));
            if (file == null) {
                try {
                    put(key, "");
                    return get(key);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
            if (file.exists()) return new FileEntry(key, file);
            return null;
        }

        public void put(String key, ByteProvider entry) throws IOException {
            cacheStorage.write(keyToFilename(key), entry);
        }

        public void put(String key, InputStream in) throws IOException {
            put(key, create(in));
        }

        public void put(String key, File src, boolean move) throws IOException {
            if (move) cacheStorage.move(keyToFilename(key), src);
            else put(key, create(src));
        }

        /**
         * Registers the file under its own file name rather than under key, and skips the size
         * check and eviction that write and move perform.
         */
        public void putToCachMapAndCheckMaxThresold(String key, File file) throws IOException {
            cacheStorage.putFileToCacheMap(file);
        }

        public void put(String key, String data) throws IOException {
            put(key, create(data));
        }

        public void remove(String key) {
            cacheStorage.delete(keyToFilename(key));
        }

        /**
         * The key is URL-decoded first, so has, get, put, remove and move all use the same name.
         */
        private String keyToFilename(String key) {
            key = URLDecoder.decode(key);
            key = key.replace(":", "_");
            key = key.replace("/", "_s_");
            key = key.replace("\\", "_bs_");
            key = key.replace("&", "_bs_");
            key = key.replace("*", "_start_");
            key = key.replace("?", "_q_");
            key = key.replace("|", "_or_");
            key = key.replace(">", "_gt_");
            key = key.replace("<", "_lt_");
            return key;
        }

        public void clear() {
            cacheStorage.deleteAll();
        }
    }

    /**
     * The stream is read only when writeTo runs, and copy leaves it open, so the caller keeps
     * ownership of it.
     */
    private ByteProvider create(final InputStream in) {
        return new ByteProvider() {
            public void writeTo(OutputStream os) throws IOException {
                copy(in, os);
            }
        };
    }

    private ByteProvider create(final File f) {
        return new ByteProvider() {
            public void writeTo(OutputStream os) throws IOException {
                copy(f, os);
            }
        };
    }

    /**
     * The string is encoded with the platform default charset, while FileEntry.getString decodes
     * as UTF-8.
     */
    public static ByteProvider create(final String data) {
        return new ByteProvider() {
            public void writeTo(OutputStream os) throws IOException {
                copy(data, os);
            }
        };
    }

    /**
     * Decodes with the default charset in chunks of 1024 chars until end of stream, then closes
     * the reader, which also closes input.
     */
    private String read(InputStream input) throws IOException {

        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(input);
            StringBuilder builder = new StringBuilder();
            char[] buf = new char[1024];

            while (true) {
                int readLen = reader.read(buf);
                if (readLen == -1) return builder.toString();
                builder.append(buf, 0, readLen);
            }
        } finally {
            close(reader);
        }
    }

    private void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buf = new byte[4096];
        int n;
        while ((n = input.read(buf)) != -1) {
            output.write(buf, 0, n);
        }
    }

    private void copy(File in, OutputStream output) throws IOException {
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(in));
            copy(input, output);
        } finally {
            close(input);
        }
    }

    private static void copy(String in, OutputStream output) throws IOException {
        output.write(in.getBytes());
    }

    /**
     * Accepts null and swallows any close error, so it can run in finally blocks without hiding an
     * earlier exception.
     */
    private void close(Closeable input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * <p>The backend implementation of file cache system.
     *
     * <p>This class implements a basic but workable file cache storage with a simple LRU
     * algorithm.
     *
     * <p>It is suggested to use the same instance of CacheStorage to cache
     * one directory.
     */
    public class CacheStorage {

        private static final String TAG = "CacheStorage";
        /**
         * Sum of the sizes recorded in cacheFileMap, updated whenever an entry is added, replaced
         * or removed.
         */
        private AtomicLong currentBytesSize = new AtomicLong();
        private long maxBytesSize;
        private ReadWriteLock rwl = new ReentrantReadWriteLock();
        private Lock readLock = rwl.readLock();
        private Lock writeLock = rwl.writeLock();
        private File cacheDir;
        /**
         * Insertion-ordered, so iteration runs from the entry added or hit longest ago to the most
         * recent one.
         */
        private Map<String, CacheFile> cacheFileMap;

        private class CacheFile {
            public File file;
            public long size;

            public CacheFile(File file) {
                this.file = file;
                // The size is captured once, and removal subtracts this stored value, not the
                // file's current length.
                this.size = file.length();
            }
        }

        public CacheStorage(File cacheDir, long maxCapacity) {
            this.cacheDir = cacheDir;
            this.maxBytesSize = maxCapacity;
            cacheFileMap = Collections.synchronizedMap(new LinkedHashMap<String, CacheFile>(1024));
            createCacheDirIfNotExists();
            initializing();
        }

        private void createCacheDirIfNotExists() {
            if (cacheDir.exists()) return;
            cacheDir.mkdirs();
        }

        private void initializing() {
            // The directory is scanned on a separate thread that holds the write lock. Calls that
            // take the lock after the scan has started wait for it to finish, while earlier calls
            // may see an empty map.
            new Thread(new Initializer()).start();
        }

        private class Initializer implements Runnable {
            public void run() {
                writeLock.lock();
                try {
                    File[] cacheFiles = cacheDir.listFiles();
                    if (cacheFiles != null) {
                        for (File cacheFile : cacheFiles) {
                            putFileToCacheMap(cacheFile);
                        }
                    }
                } catch (Exception e) {
                    DebugLog.e(TAG, "CacheStorage.Initializer: fail to initialize - " + e.getMessage(), e);
                } finally {
                    writeLock.unlock();
                }

            }
        }

        public File get(String filename) {
            readLock.lock();
            try {
                CacheFile cacheFile = cacheFileMap.get(filename);
                if (cacheFile != null) {
                    if (cacheFile.file.exists()) {
                        // Hits are re-inserted while only the read lock is held; the synchronized
                        // map keeps the single remove and put calls consistent.
                        moveHitEntryToFirst(filename, cacheFile);
                        return cacheFile.file;
                    } else {
                        // An entry whose file was deleted outside the cache is dropped, and its
                        // size is subtracted.
                        removeCacheFileFromMap(filename, cacheFile);
                    }
                }
            } finally {
                readLock.unlock();
            }
            return null;
        }

        /**
         * Removing and putting again moves the entry to the end of the insertion order, so
         * eviction, which walks from the start, reaches recently hit entries last.
         */
        private void moveHitEntryToFirst(String filename, CacheFile cacheFile) {
            cacheFileMap.remove(filename);
            cacheFileMap.put(filename, cacheFile);
        }

        private void removeCacheFileFromMap(String filename, CacheFile cacheFile) {
            if (cacheFileMap.remove(filename) != null) {
                currentBytesSize.addAndGet(-cacheFile.size);
            }
        }

        public void write(String filename, ByteProvider entry) throws IOException {
            writeLock.lock();
            try {
                createCacheDirIfNotExists();
                File file = createFile(filename);
                BufferedOutputStream output = null;
                try {
                    output = new BufferedOutputStream(new FileOutputStream(file));
                    // If writeTo throws, the stream is closed and the exception leaves before the
                    // file is registered in the map.
                    entry.writeTo(output);
                } finally {
                    close(output);
                }
                putToCachMapAndCheckMaxThresold(file);
            } finally {
                writeLock.unlock();
            }
        }

        private File createFile(String filename) {
            return new File(cacheDir, filename);
        }

        private void putToCachMapAndCheckMaxThresold(File file) {
            putFileToCacheMap(file);
            checkMaxThresoldAndDeleteOldestWhenOverflow();
        }

        private void putFileToCacheMap(File file) {
            // The key is the file name, so a rewrite replaces the old entry and only the old size
            // is taken off before the new length is added.
            CacheFile old = cacheFileMap.put(file.getName(), new CacheFile(file));
            if (old != null) currentBytesSize.addAndGet(-old.size);
            currentBytesSize.addAndGet(file.length());
        }

        private void checkMaxThresoldAndDeleteOldestWhenOverflow() {
            if (!isOverflow()) return;
            // delete takes the write lock again; this works because the lock is reentrant and the
            // caller already holds it.
            for (Map.Entry<String, CacheFile> entry : getDeletingCandidates()) {
                delete(entry.getKey());
            }
        }

        private boolean isOverflow() {
            if (maxBytesSize <= 0) return false;
            return currentBytesSize.get() > maxBytesSize;
        }

        /**
         * Walks from the oldest entry and adds up file lengths until the remainder drops below the
         * limit. With a limit of 1,048,576 and a total of 1,100,000, files of 30,000 and 40,000
         * bytes leave 1,070,000 and then 1,030,000, so both are chosen.
         */
        private List<Map.Entry<String, CacheFile>> getDeletingCandidates() {
            List<Map.Entry<String, CacheFile>> candidates = new ArrayList<Map.Entry<String, CacheFile>>();
            long deletingSize = 0;
            for (Map.Entry<String, CacheFile> cacheFile : cacheFileMap.entrySet()) {
                candidates.add(cacheFile);
                deletingSize += cacheFile.getValue().file.length();
                if (currentBytesSize.get() - deletingSize < maxBytesSize) break;
            }
            return candidates;
        }

        public void move(String filename, File src) {
            writeLock.lock();
            try {
                createCacheDirIfNotExists();
                File newFile = createFile(filename);
                src.renameTo(newFile);

                putToCachMapAndCheckMaxThresold(newFile);
            } finally {
                writeLock.unlock();
            }
        }

        public void delete(String filename) {
            writeLock.lock();
            try {
                CacheFile cacheFile = cacheFileMap.get(filename);
                if (cacheFile == null) return;
                removeCacheFileFromMap(filename, cacheFile);
                cacheFile.file.delete();
            } finally {
                writeLock.unlock();
            }
        }

        public void deleteAll() {
            writeLock.lock();
            try {
                // Keys are copied first because delete removes entries from the map while the loop
                // runs.
                ArrayList<String> keySet = new ArrayList<String>(cacheFileMap.keySet());
                for (String key : keySet) {
                    delete(key);
                }
            } finally {
                writeLock.unlock();
            }
        }
    }
}
