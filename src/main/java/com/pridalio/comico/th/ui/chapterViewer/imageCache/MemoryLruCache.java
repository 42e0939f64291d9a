/*
 * Wraps Android's LruCache with bitmaps measured in kilobytes, so cacheSize is a KB budget and the
 * least recently used bitmaps are evicted once it is exceeded.
 */
package com.pridalio.comico.th.ui.chapterViewer.imageCache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryLruCache {
    private LruCache<String, Bitmap> memoryCache;

    public MemoryLruCache(int cacheSize) {
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Integer division: a 1,500-byte bitmap counts as 1 KB, and one under 1024 bytes
                // counts as 0.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public void put(String key, Bitmap bmp) {
        // The first bitmap stored under a key is kept; later puts for that key are ignored.
        if (memoryCache.get(key) == null) {
            memoryCache.put(key, bmp);
        }
    }

    public Bitmap get(String key) {
        return memoryCache.get(key);
    }

    public Boolean has(String key) {
        return memoryCache.get(key) != null;
    }

    public void clear() {
        memoryCache.evictAll();
    }
}
