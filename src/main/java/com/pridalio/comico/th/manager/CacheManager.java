/*
 * Keeps the app's file caches. Each named FileCache maps a cleaned-up key to a file in its own
 * directory through a CacheStorage, which counts the bytes it holds and deletes the least recently
 * used files once a size limit is passed. initialize must run first. It sets the base directory,
 * names the default cache after the app label, creates that cache, then builds the per-user
 * content cache directory and hands a scan of it to a worker thread. The scan deletes title
 * directories that lack a readable title file or chapter subdirectories. The registry of caches is
 * guarded by its own monitor, and each storage guards its file map with a read-write lock. Data is
 * written as ByteProvider callbacks, and two static helpers read and write whole info files.
 */
package com.pridalio.comico.th.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.id.ThreadHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 캐시 파일 관리
 *
 */
public class CacheManager {
    /**
     * Created eagerly when the class loads. Its monitor also serialises the one-time
     * initialization.
     */
    public static CacheManager instance = new CacheManager();

    /**
     * Set only inside initialize. Once true, later initialize calls do nothing and getInstance
     * returns the instance.
     */
    private static boolean initialized = false;
    /// 작품 정보 파일명
    private static final String FILENAME_TITLE = ".title";
    /// 회차 목록정보 파일명
    private static final String FILENAME_ARTICLE = ".article";

    /// 기본 캐시 디렉토리명
    private static String defaultCacheName = "cache";
    /// 구분자
    private static String SEPERATOR = Character.toString(File.separatorChar);
    /// 캐시디렉토리 postfix
    private static String mDirPostfix = "/content_cache";
    /// 캐시 저장소 지정 (0:내장, 1:외장)
    private static int sCacheLocation = 0;

    /// 각 캐시맵
    private HashMap<String, FileCache> cacheMap = new HashMap<String, FileCache>();
    /**
     * Parent of every named cache directory. init sets it from Context.getCacheDir, and
     * createCache needs it to be set first.
     */
    private File cacheBaseDir;
    /// 컨텍스트정보
    private Context context = null;

    /// 캐시 파일 정보
    private ArrayList<ContentTimeData> mContentList = new ArrayList<ContentTimeData>();
    /// 폴터 필터
    private DirectoryOnlyFilter mDirFilter = new DirectoryOnlyFilter();
    /// 파일 필터
    private FileOnlyFilter mFileFilter = new FileOnlyFilter();

    /// 내장 캐시 DIR
    private File mInternalCacheDir;
    /// 외장메모리
    private File mExternalCacheDir;
    /// 캐시 전체 사용량
    private long mTotalCacheSize = 0L;
    /// 로딩중 여부
    private boolean mLoading;
    /// 정렬 컴페레타
    private Comparator<ContentTimeData> mComparator = new Comparator<ContentTimeData>() {
        @Override
        public int compare(ContentTimeData lhs, ContentTimeData rhs) {
            // Orders ContentTimeData by ascending time, so the oldest modification comes first.
            // Equal times compare as 0.
            if(lhs.time > rhs.time){
                return 1;
            }
            else if(lhs.time < rhs.time){
                return -1;
            }
            else{
                return 0;
            }
        }
    };

    /**
     * Constructor.
     */
    private CacheManager() {
    }

    /**
     * Uses a default limit of 1024 KB for the default cache, which FileCache turns into 1,048,576
     * bytes.
     */
    public static void initialize(Context param) {
        initialize(param, 1024);
    }

    public static void initialize(Context param, int maxSize) {
        // Double-checked: the outer test skips the lock once initialized, and the inner test stops
        // a second thread that waited on the monitor from initializing again.
        if (initialized == false) {
            synchronized (instance) {
                if (initialized == false) {
                    // Must run before createCache, because createCache builds directories under
                    // cacheBaseDir, which init sets.
                    instance.init(param);
                    try {
                        // Replaces the default cache name with the app's label. If the lookup
                        // throws, the name stays "cache". Because this runs before createCache,
                        // the default cache directory takes the label as its name.
                        PackageInfo packageInfo = param.getPackageManager()
                                .getPackageInfo(param.getPackageName(),
                                        0);
                        PackageManager packageManager = param.getPackageManager();
                        defaultCacheName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    initialized = true;

                    // The default cache is created only if no cache of that name is registered
                    // yet.
                    if (!instance.hasCache(defaultCacheName)) {
                        instance.createCache(defaultCacheName, maxSize);
                    }
                    // checkCacheDir fills mInternalCacheDir and mExternalCacheDir, which
                    // makeCacheMap reads next, so the two calls must keep this order.
                    instance.checkCacheDir(param);
                    instance.makeCacheMap();
                }
            }
        }
    }

    /**
     * Keeps the given Context for later use and records its cache directory as the base for named
     * caches.
     */
    private void init(Context context) {
        this.cacheBaseDir = context.getCacheDir();
        this.context = context;
    }

    /**
     * Get an instance of CacheManager. You must call this method after
     * initialize. you must call CacheManager.initialize() before getInstance()
     *
     * @return an instance of CacheManager
     * @throws Exception
     */
    public static CacheManager getInstance() throws Exception {
        // When called before any initialize, this initializes from the application context and
        // then still throws. A later call then finds initialized set and returns the instance.
        if (!initialized) {
            CacheManager.initialize(ComicoApplication.getInstance());

            throw new IllegalStateException(
                    "Not initialized. You must call CacheManager.initialize() before getInstance()");
        }
        return instance;
    }

    /**
     * 캐시 생성
     * @param cacheName
     * @param maxKbSizes
     * @return
     */
    public FileCache createCache(String cacheName, int maxKbSizes) {
        // Always builds a new FileCache and replaces any registered one of the same name. The new
        // storage rescans the same directory, so files already on disk are picked up again.
        synchronized (cacheMap) {
            FileCache out = cacheMap.get(cacheName);
            File cacheDir = new File(cacheBaseDir, cacheName);
            FileCache newCache = new FileCache(cacheDir, maxKbSizes);
            cacheMap.put(cacheName, newCache);
            return newCache;
        }
    }

    /**
     * 캐시(다운로드용) 생성
     * @param cacheName
     * @param maxKbSizes
     * @return
     */
    public FileCache createCacheDownload(String cacheName, int maxKbSizes) {
        // Does the same as createCache: a fresh FileCache on cacheBaseDir/cacheName replaces any
        // earlier one in cacheMap.
        synchronized (cacheMap) {
            FileCache out = cacheMap.get(cacheName);
            File cacheDir = new File(cacheBaseDir, cacheName);
            FileCache newCache = new FileCache(cacheDir, maxKbSizes);
            cacheMap.put(cacheName, newCache);
            return newCache;
        }
    }

    /**
     * 기본 캐시 가져오기
     * @return
     */
    public FileCache getCache() {
        // Returns null if initialize has not created the default cache.
        return getCache(defaultCacheName);
    }

    /**
     * 캐시목록에서 가져오기
     * @param cacheName
     * @return
     */
    public FileCache getCache(String cacheName) {
        synchronized (cacheMap) {
            FileCache cache = cacheMap.get(cacheName);
            return cache;
        }
    }

    /**
     * 해당 캐시가 있는지 확인
     * @param cacheName
     * @return
     */
    public boolean hasCache(String cacheName){
        // Reads cacheMap without taking its monitor, unlike the other lookups.
        return cacheMap.containsKey(cacheName);
    }

    /**
     * default 디렉토리에서 체크
     * @param key
     * @return
     */
    public boolean has(String key) {
        return has(defaultCacheName, key);
    }

    /**
     * 해당 디렉토리로부터 체크
     * @param cacheName
     * @param key
     * @return
     */
    public boolean has(String cacheName, String key) {
        synchronized (cacheMap) {
            // getCache locks cacheMap again. This works because Java monitors are reentrant.
            FileCache cache = getCache(cacheName);
            if (cache == null)
                return false;
            // A null key makes keyToFilename throw NullPointerException, and that is reported here
            // as "not present".
            try {
                return cache.has(key);
            } catch (NullPointerException e) {
                return false;
            }
        }
    }

    /**
     * default dir로부터 get
     * @param key
     * @return
     */
    public FileEntry get(String key) {
        return get(defaultCacheName, key);
    }

    /**
     * 지정된 dir로부터 get
     * @param cacheName
     * @param key
     * @return
     */
    public FileEntry get(String cacheName, String key) {
        synchronized (cacheMap) {
            FileCache cache = getCache(cacheName);
            if (cache == null)
                return null;
            // FileCache.get writes an empty file for a missing key, so a registered cache normally
            // returns an entry even for keys never stored.
            return cache.get(key);
        }
    }

    /**
     * default 캐시 디렉토리에 put
     * @param key
     * @param content
     */
    public void put(String key, String content) {
        put(defaultCacheName, key, content);
    }

    /**
     * 지정된 캐시 디렉토리에 put
     * @param cacheName
     * @param key
     * @param content
     */
    public void put(String cacheName, String key, String content) {
        synchronized (cacheMap) {
            FileCache cache = getCache(cacheName);
            // An unknown cache name is created on demand with a 1024 KB limit, so put never drops
            // content for lack of a cache.
            if (cache == null) {
                createCache(cacheName, 1024);
                cache = getCache(cacheName);
            }

            try {
                // A write failure is only printed. The caller cannot tell that the content was not
                // stored.
                cache.put(key, content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 캐시 초기화
     */
    public void clear() {
        synchronized (cacheMap) {
            FileCache tempCache = getCache(defaultCacheName);
            // The default cache is cleared first and then again inside the loop, because it is
            // also one of the cacheMap keys. Clearing only deletes files; the caches stay
            // registered.
            tempCache.clear();
            for (String cacheName : cacheMap.keySet()) {
                tempCache = getCache(cacheName);
                tempCache.clear();
            }
        }
    }

    /**
     * 파일 캐시 클래스
     */
    public class FileCache {

        private CacheStorage cacheStorage;

        public FileCache(File cacheDir, int maxKBSizes) {
            // Converts the KB limit to bytes: 1024 becomes 1,048,576 bytes. Zero or a negative
            // value becomes 0, which CacheStorage.isOverflow treats as having no limit.
            long maxBytesSize = (maxKBSizes <= 0) ? 0L : maxKBSizes * 1024;
            cacheStorage = new CacheStorage(cacheDir, maxBytesSize);
        }

        public boolean has(String key) {
            // CacheStorage.get also counts as an access, so this check moves an existing entry to
            // the most recently used position.
            return cacheStorage.get(keyToFilename(key)) != null;
        }

        /**
         * A missing key is not reported as absent. An empty file is written under the key, and the
         * lookup is repeated, so the caller gets an entry whose content is "".
         */
        public FileEntry get(String key) {
            File file = cacheStorage.get(keyToFilename(key));
            if (file == null) {
                try {
                    put(key, "");
                    return get(key);
                } catch (IOException e) {
                    // If the empty file cannot be written, the error is printed and null is
                    // returned.
                    e.printStackTrace();
                    return null;
                }
            }
            // file is never null at this point. The existence check still returns null if get
            // handed back a file that no longer exists.
            return (file != null && file.exists()) ? new FileEntry(key, file) : null;
        }

        /**
         * Every put overload ends here or in move. CacheStorage opens the file and the provider
         * writes the bytes into it under the storage's write lock.
         */
        public void put(String key, ByteProvider provider) throws IOException {
            cacheStorage.write(keyToFilename(key), provider);
        }

        /**
         * The stream is read to its end while the file is written, but it is not closed here; the
         * caller still owns it.
         */
        public void put(String key, final InputStream is) throws IOException {
            put(key, create(is));
        }

        /**
         * With isMove, the source file is renamed or copied into the cache and the original is
         * removed. Otherwise its bytes are copied and the source stays.
         */
        public void put(String key, File file, boolean isMove) throws IOException {
            if (isMove) {
                cacheStorage.move(keyToFilename(key), file);
            } else {
                put(key, create(file));
            }
        }

        public void put(String key, String value) throws IOException {
            put(key, CacheManager.create(value));
        }

        public void remove(String key) {
            cacheStorage.delete(keyToFilename(key));
        }

        private String keyToFilename(String key) {
            return key.replace(":", "_").replace("/", "_s_").replace("\\", "_bs_").replace("&", "_bs_")
                    .replace("*", "_start_").replace("?", "_q_").replace("|", "_or_").replace(">", "_gt_")
                    .replace("<", "_lt_");
        }

        public void clear() {
            // Deletes every file the storage knows of, plus any that its start-up scan has not
            // registered yet, and resets its byte count to match.
            cacheStorage.deleteAll();
        }
    }

    /**
     * Pairs a cache key with its backing file. It holds no open stream, so each read opens the
     * file again.
     */
    public class FileEntry {

        private String key;
        private File file;

        public FileEntry(String key, File file) {
            this.key = key;
            this.file = file;
        }

        public InputStream getInputStream() throws IOException {
            // Each call opens a new stream, which the caller must close.
            return new BufferedInputStream(new FileInputStream(file));
        }

        public String getKey() {
            return key;
        }

        public File getFile() {
            return file;
        }

        /**
         * Reads the file as UTF-8 line by line and joins the lines with no separator, so "a\nb"
         * comes back as "ab". Any IOException gives "".
         */
        public String getString() {
            try {
                StringBuffer sb = new StringBuffer();
                FileInputStream fin;
                fin = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fin, "UTF-8"));
                String str;
                while ((str = br.readLine()) != null) {
                    sb.append(str);
                }

                // Only the underlying FileInputStream is closed. The reader wraps it and holds no
                // other file handle.
                Utils.closeStream(fin);
                return sb.toString();
            } catch (IOException e) {
                return "";
            }
        }
    }

    public static class DirectoryOnlyFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            if (pathname.isDirectory()) {
                return true;
            }
            return false;
        }
    }

    private class FileOnlyFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            return !pathname.isDirectory();
        }
    }

    /**
     * A write callback. CacheStorage opens and closes the target stream, and the provider only
     * writes its bytes into it.
     */
    public interface ByteProvider {
        public void writeTo(OutputStream out) throws IOException;
    }

    /**
     * The provider reads the stream when the write happens, not when it is created. It must be
     * used once, because a second write would find the stream already used up.
     */
    private ByteProvider create(final InputStream is) {
        return new ByteProvider() {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                copy(is, out);
            }
        };
    }

    private ByteProvider create(final File file) {
        return new ByteProvider() {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                copy(file, out);
            }
        };
    }

    /**
     * Static so that FileCache.put(String, String) can call it without an enclosing instance.
     */
    public static ByteProvider create(final String value) {
        return new ByteProvider() {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                copy(value, out);
            }
        };
    }

    private String read(InputStream in) throws IOException {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(in);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            int readed;
            while ((readed = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, readed);
            }
            return sb.toString();
        } finally {
            close(reader);
        }
    }

    private void copy(InputStream is, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int readed;
        while ((readed = is.read(buffer)) != -1) {
            out.write(buffer, 0, readed);
        }
    }

    private void copy(File in, OutputStream out) throws IOException {
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(in));
            copy(is, out);
        } finally {
            close(is);
        }
    }

    private void copy(InputStream in, File out) throws IOException {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(out));
            copy(in, bos);
        } finally {
            close(bos);
        }
    }

    private static void copy(String value, OutputStream out) throws IOException {
        // String.getBytes uses the platform default charset, which is UTF-8 on Android and matches
        // the UTF-8 read in FileEntry.getString.
        out.write(value.getBytes());
    }

    /**
     * Errors on close are dropped on purpose, so a failing close cannot hide an exception from the
     * try block it is called in.
     */
    private void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * One cache directory plus a map of its files, kept in least-recently-used order.
     * currentBytesSize tracks the total size of the registered files, and every public operation
     * holds the write lock.
     */
    public class CacheStorage {
        private static final String TAG = "CacheStorage";
        private File cacheDir;
        private long maxBytesSize;
        /**
         * Grows when a file is registered and shrinks by the recorded size of each removed entry,
         * so it stays in step with the map, not with later changes on disk.
         */
        private AtomicLong currentBytesSize = new AtomicLong();
        /**
         * LinkedHashMap keeps insertion order, so iteration starts at the entry used least
         * recently. The synchronized wrapper covers single calls, and the write lock covers
         * sequences of calls.
         */
        private Map<String, CacheFile> cacheFileMap;
        private ReadWriteLock rwl = new ReentrantReadWriteLock();
        private Lock readLock = rwl.readLock();
        private Lock writeLock = rwl.writeLock();

        public CacheStorage(File cacheDir, long maxBytesSize) {
            this.cacheDir = cacheDir;
            this.maxBytesSize = maxBytesSize;
            this.cacheFileMap = Collections.synchronizedMap(new LinkedHashMap<String, CacheFile>(1024));
            // The directory must exist before the scan lists it and before the first write creates
            // a file in it.
            createCacheDirIfNotExists();
            initializing();
        }

        private void createCacheDirIfNotExists() {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }

        private void initializing() {
            // Existing files are registered on a separate thread under the write lock. Until that
            // scan has run, get() registers a file already on disk when it is asked for it.
            new Thread(new Initializer()).start();
        }

        public File get(String filename) {
            // A write lock, not a read lock, because even a hit changes the map's order.
            writeLock.lock();
            try {
                CacheFile cachedFile = cacheFileMap.get(filename);
                if (cachedFile == null) {
                    File file = createFile(filename);
                    // A missing file, or a directory with that name, counts as a miss and nothing
                    // is registered.
                    if (!file.isFile())
                        return null;
                    putFileToCacheMap(file);
                    return file;
                }
                File file = cachedFile.file;
                // A file deleted from outside is removed from the map, and its size is taken back
                // off the total.
                if (!file.exists()) {
                    removeCacheFileFromMap(filename, cachedFile);
                    return null;
                }
                moveHitEntryToFirst(filename, cachedFile);
                return file;
            } finally {
                writeLock.unlock();
            }
        }

        /**
         * Re-insert the hit entry so that it becomes the newest entry in
         * iteration order and is deleted last.
         *
         * @param filename
         * @param cachedFile
         */
        private void moveHitEntryToFirst(String filename, CacheFile cachedFile) {
            cacheFileMap.remove(filename);
            cacheFileMap.put(filename, cachedFile);
        }

        /**
         * Subtracts the size recorded at registration, so the total stays in step with what was
         * added for this entry.
         */
        private void removeCacheFileFromMap(String filename, CacheFile cachedFile) {
            currentBytesSize.addAndGet(-cachedFile.size);
            cacheFileMap.remove(filename);
        }

        public void write(String filename, ByteProvider provider) throws IOException {
            writeLock.lock();
            try {
                // Creates the directory again if it was removed after the storage was built, so
                // the FileOutputStream below does not fail.
                createCacheDirIfNotExists();
                File file = createFile(filename);
                copyProviderToFile(provider, file);
                // The new file becomes the newest entry and may cause older files to be evicted
                // right away.
                putToCachMapAndCheckMaxThresold(file);
            } finally {
                writeLock.unlock();
            }
        }

        private File createFile(String filename) {
            return new File(cacheDir, filename);
        }

        /**
         * Truncates any existing file of that name. A provider that throws leaves a partial file,
         * which is not registered.
         */
        private void copyProviderToFile(ByteProvider provider, File file) throws FileNotFoundException, IOException {
            BufferedOutputStream os = null;
            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                provider.writeTo(os);
            } finally {
                close(os);
            }
        }

        /**
         * Put file to cacheMap and checkout maximum threshold. Must use after
         * write or move file to cacheDir
         *
         * @param file
         */
        private void putToCachMapAndCheckMaxThresold(File file) {
            putFileToCacheMap(file);
            checkMaxThresoldAndDeleteOldestWhenOverflow();
        }

        private void putFileToCacheMap(File file) {
            // Rewriting a key replaces its entry. For example, overwriting a 300-byte file with
            // 500 bytes subtracts 300 and adds 500, a net change of 200.
            CacheFile old = cacheFileMap.put(file.getName(), new CacheFile(file));
            if (old != null) {
                currentBytesSize.addAndGet(-old.size);
            }
            currentBytesSize.addAndGet(file.length());
        }

        /**
         * Delete oldest files when current size is bigger then maxBytesSize.
         */
        private void checkMaxThresoldAndDeleteOldestWhenOverflow() {
            // Eviction runs only after an insert, never on a read. Because the newest file sits
            // last in iteration order, it is deleted only if the older files are not enough to get
            // back under the limit.
            if (isOverflow()) {
                List<Map.Entry<String, CacheFile>> deletingCandidates = getDeletingCandidates();
                for (Map.Entry<String, CacheFile> candidate : deletingCandidates) {
                    delete(candidate.getKey());
                }
            }
        }

        private boolean isOverflow() {
            if (maxBytesSize <= 0)
                return false;
            return currentBytesSize.get() > maxBytesSize;
        }

        /**
         * Collects entries from the least recently used onward until the total minus their sizes
         * is below the limit. For example, with a 1000-byte limit, 1200 bytes used and oldest
         * files of 150 and 100 bytes: after 150 the remainder is 1050, and after 100 it is 950, so
         * both files are chosen.
         */
        private List<Map.Entry<String, CacheFile>> getDeletingCandidates() {
            List<Map.Entry<String, CacheFile>> out = new ArrayList<Map.Entry<String, CacheFile>>();

            long deletingSizeCandiate = 0;
            Set<Map.Entry<String, CacheFile>> entrySet = cacheFileMap.entrySet();
            for (Map.Entry<String, CacheFile> entry : entrySet) {
                out.add(entry);
                deletingSizeCandiate += entry.getValue().file.length();
                // The candidates are only collected here. They are deleted after the loop, because
                // delete changes the map that is being iterated.
                if ((currentBytesSize.get() - deletingSizeCandiate) < maxBytesSize)
                    break;
            }

            return out;
        }

        public void move(String filename, File file) {
            writeLock.lock();
            try {
                createCacheDirIfNotExists();
                File outFile = createFile(filename);
                // renameTo can fail, for example when the source is on another filesystem. The
                // fallback copies the bytes and then deletes the source.
                if (!file.renameTo(outFile)) {
                    try {
                        copyProviderToFile(create(file), outFile);
                    } catch (IOException e) {
                        // On a failed copy the partial target is deleted and nothing is
                        // registered. The source file stays where it was.
                        DebugLog.e(TAG, "CacheStorage.move: fail to copy - " + e.getMessage(), e);
                        outFile.delete();
                        return;
                    }
                    file.delete();
                }
                putToCachMapAndCheckMaxThresold(outFile);
            } finally {
                writeLock.unlock();
            }
        }

        public void delete(String filename) {
            writeLock.lock();
            try {
                CacheFile cacheFile = cacheFileMap.get(filename);
                if (cacheFile == null) {
                    // A file the start-up scan has not registered yet is removed from disk too.
                    createFile(filename).delete();
                    return;
                }
                removeCacheFileFromMap(filename, cacheFile);
                cacheFile.file.delete();
            } finally {
                writeLock.unlock();
            }
        }

        public void deleteAll() {
            writeLock.lock();
            try {
                // Files the start-up scan has not registered yet are registered first, so they go
                // too. Keys are copied first because delete() removes them from the map during the
                // loop. The write lock is reentrant, so the nested calls can take it again.
                new Initializer().run();
                ArrayList<String> keyList = new ArrayList<String>(cacheFileMap.keySet());
                for (String filename : keyList) {
                    delete(filename);
                }
            } finally {
                writeLock.unlock();
            }
        }

        /**
         * Registers every entry already in the cache directory. It is used by the background
         * thread at construction and by deleteAll. Registering the same name twice only replaces
         * the entry, so running it twice does not double-count.
         */
        private class Initializer implements Runnable {
            @Override
            public void run() {
                writeLock.lock();
                try {
                    // listFiles returns null if the directory cannot be read, and then nothing is
                    // registered.
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            putFileToCacheMap(file);
                        }
                    }
                } catch (Exception e) {
                    DebugLog.e(TAG, "CacheStorage.Initializer: fail to initialize - " + e.getMessage(), e);
                } finally {
                    writeLock.unlock();
                }
            }
        }

        /**
         * Keeps the size measured when the file was registered, so the amount later subtracted is
         * the same amount that was added.
         */
        private class CacheFile {
            public File file;
            public long size;

            public CacheFile(File file) {
                this.file = file;
                this.size = file.length();
            }
        }

    }

    /**
     * Deletes depth-first, children before their parent, because File.delete cannot remove a
     * directory that is not empty. Failed deletes are ignored.
     */
    private void removeFiles(File f) {
        if(f.isDirectory()){
            File[] list = f.listFiles();
            if(list != null){
                for (File item : list){
                    removeFiles(item);
                }
            }
        }

        f.delete();
    }

    /**
     * 정보 파일 처리
     */
    public static boolean write(File file, String content) {
        // createNewFile makes sure the file exists, and the stream then overwrites any earlier
        // content. Returns false only if opening or writing threw; an error on flush or close is
        // only printed.
        boolean result = true;
        BufferedOutputStream bos = null;
        try {
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            if(bos != null){
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 정보 파일 처리
     * @param file
     * @return
     */
    public static String read(File file) {
        // Returns the whole file, newlines included, using the default charset. Any read error
        // gives "", so an unreadable file looks the same as an empty one.
        String out = "";
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(new FileInputStream(file));
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            int readed;
            while ((readed = in.read(buffer)) != -1) {
                sb.append(buffer, 0, readed);
            }

            out = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Utils.closeStream(in);
        }
        return out;
    }

    /**
     * 작업용 데이터 클래스
     */
    public static class ContentTimeData{
        /// 마지막 수정시간
        public long time;
    }

    /**
     * 캐시 디렉토리 체크용 디스크 위치 체크
     * @param context
     */
    private void checkCacheDir(Context context) {
        // getExternalCacheDir returns null when external storage is not available. In that case
        // only the internal directory is set up.
        String internalCache = context.getCacheDir().toString();
        String externalCache = null;
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            externalCache = externalCacheDir.toString();
        }
        // Builds the path <cache>/content_cache/<user number>, so each user's content lives in its
        // own subdirectory.
        mInternalCacheDir = new File(internalCache + mDirPostfix + SEPERATOR + Utils.getUserNo());
        if (externalCache != null) {
            mExternalCacheDir = new File(externalCache + mDirPostfix + SEPERATOR + Utils.getUserNo());
        }

        if (!mInternalCacheDir.exists()) {
            mInternalCacheDir.mkdirs();
        }

        if (mExternalCacheDir != null && !mExternalCacheDir.exists()) {
            mExternalCacheDir.mkdirs();
        }
    }

    /**
     * 캐시 맵 생성
     */
    private void makeCacheMap(){
        // cacheDir stays null only if sCacheLocation is neither 0 nor 1.
        File cacheDir = null;

        // Falls back to internal storage when there is no external cache directory, even if
        // external storage was chosen.
        if (mExternalCacheDir == null) {
            sCacheLocation = 0;
        }

        /// 캐시 디렉토리 지정
        switch (sCacheLocation) {
            case 0:
                cacheDir = mInternalCacheDir;
                break;
            case 1:
                cacheDir = mExternalCacheDir;
                break;
        }

        /// 맵 생성
        mLoading = true;
        // The scan runs off the calling thread. mLoading stays true until the runnable clears it
        // at the end of the scan.
        ThreadHelper.runOnWorkerThread(new CreateCacheMapRunnable(cacheDir));
    }

    /**
     * 캐시맵 생성 러너블
     */
    private class CreateCacheMapRunnable implements Runnable {

        private File mDirectory;

        public CreateCacheMapRunnable(File _directory) {
            mDirectory = _directory;
        }

        @Override
        public void run() {
            // Recorded at the start of the scan but not used later in run.
            long currentTime = System.currentTimeMillis();
            ArrayList<ContentTimeData> out = new ArrayList<ContentTimeData>();
            // Only subdirectories are listed. Each is expected to be named by a title number.
            File[] directories = mDirectory.listFiles(mDirFilter);
            ArrayList<File> files = new ArrayList<File>();
            ArrayList<TitleVO> titles = new ArrayList<TitleVO>();
            ArrayList<File> extraFiles = new ArrayList<File>();
            long totalSize = 0L;

            /// 디렉토리 수만큼 반복
            if (directories != null) {
                for (File f : directories) {
                    int titleNo = Integer.parseInt(f.getName());

                    // Directories with a number of 0 or less, or that cannot be read, are left on
                    // disk untouched.
                    if (titleNo > 0 && f.exists() && f.canRead()) {
                        /// 제목 처리
                        File title = new File(f, FILENAME_TITLE);

                        /// 디렉토리 안에 타이틀 파일이 있는 경우 진행
                        if (title.exists()) {
                            // Stays true unless the title file has content that
                            // TitleVO.newInstance parses. An empty file, or an
                            // IllegalArgumentException while reading or parsing, marks the whole
                            // title directory for removal.
                            boolean invalid = true;
                            try {
                                String content = read(title);

                                if (content != null && content.length() > 0) {
                                    TitleVO titleVo = TitleVO.newInstance(content);
                                    // Uses the title file's last-modified time as the download
                                    // time.
                                    titleVo.downloadTime = title.lastModified();
                                    /// 작품 리스트에 리스트 추가
                                    titles.add(titleVo);
                                    invalid = false;
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                            // A title directory is kept only if its title file parses and it has
                            // at least one chapter subdirectory. Only then is the title file's
                            // size added to the total.
                            if (invalid) {
                                /// 정상이 아닌 것은 제거하기 위해 리스트에 추가
                                extraFiles.add(f);
                            } else {
                                /// 해당 회차 디렉토리에 정상적인 디렉토리가 있는지 확인
                                File[] chapterList = f.listFiles(mDirFilter);

                                /// 회차 디렉토리가 존재하고 아무 것도 없지 않는 경우
                                if (chapterList != null && chapterList.length != 0) {
                                    /// 타이틀 파일 사이즈 합산
                                    totalSize += title.length();

                                    if (chapterList.length == 0) {
                                        /// 회차 디렉토리가 없는 경우 작품 디렉토리를 삭제하기 위해 별도 디렉토리 리스트에 추가
                                        extraFiles.add(f);
                                    }
                                } else {
                                    /// 회차 디렉토리가 존재하지 않거나 없는 경우 통째로 제거
                                    extraFiles.add(f);
                                }
                            }
                        } else {
                            /// 작품 디렉토리 전체 제거
                            extraFiles.add(f);
                        }
                    }
                }
            }

            /// 별도로 리스트에 저장된 비 정상 파일 제거
            if (extraFiles.size() > 0) {
                // Invalid directories are deleted after the scan, not during it, so the directory
                // array being looped over is not changed while in use.
                for (File f : extraFiles) {
                    removeFiles(f);
                }
            }

            /// 시간 정렬하여 저장
            Collections.sort(out, mComparator);
            // The sorted list replaces mContentList while holding the old list's monitor.
            synchronized (mContentList) {
                mContentList = out;
            }
            /// 총 사이즈 저장
            mTotalCacheSize = totalSize;
            /// 플래그 처리
            mLoading = false;
        }

    }

}
