/*
 * Holds up to a fixed number of bitmaps in a list, each tagged with a string id and an integer
 * position, so callers can look one up by id and drop it by id or by position. Adding, looking up,
 * removing, clearing and printing all lock on the list itself. The cache never evicts on its own:
 * once it is full, new images are refused until the caller removes entries. Removing or clearing
 * recycles the bitmap, so a bitmap returned by getCacheToonImage must not be used after its entry
 * is removed.
 */
package com.pridalio.comico.th.data;

import android.graphics.Bitmap;

import com.pridalio.comico.th.utils.DebugMsg;

import java.util.ArrayList;
import java.util.Iterator;

public class BitmapCache {
    private static final String TAG = "BitmapCache";
    private int mMaxImageCount;
    private ArrayList<CacheImage> mToonCacheImages;

    /**
     * Pairs a bitmap with its id and position. Positions are not checked for uniqueness, so
     * several entries may share one.
     */
    public class CacheImage {
        private Bitmap mImage = null;
        private String mId = null;
        private int position;

        CacheImage(Bitmap image, String id, int position) {
            mImage = image;
            mId = id;
            this.position = position;
        }

        Bitmap getImage() {
            return mImage;
        }

        String getId() {
            return mId;
        }

        int getPosition() {
            return position;
        }

        void recycle() {
            mImage.recycle();
        }
    }

    public BitmapCache(int maxCount) {
        mMaxImageCount = maxCount;
        mToonCacheImages = new ArrayList<BitmapCache.CacheImage>();
    }

    public int getMaxCacheImageCount() {
        return mMaxImageCount;
    }

    public int size() {
        return mToonCacheImages.size();
    }

    public void clear() {
        if (mToonCacheImages != null) {
            synchronized (mToonCacheImages) {
                Iterator<CacheImage> iterator = mToonCacheImages.iterator();
                while (iterator.hasNext()) {
                    CacheImage cacheImage = iterator.next();
                    cacheImage.recycle();
                }
                mToonCacheImages.clear();
            }
        }
    }

    /**
     * Returns true both when the image is stored and when the id is already cached. In the second
     * case the given bitmap is neither stored nor recycled. Returns false for a null bitmap or id,
     * or when the cache is full. For example, with maxCount 3 and three entries, a new id returns
     * false.
     */
    public boolean addImage(Bitmap image, String id, int position) {
        CacheImage cacheImage = null;

        if (image == null || id == null) {
            return false;
        }

        synchronized (mToonCacheImages) {
            Iterator<CacheImage> iterator = mToonCacheImages.iterator();
            while (iterator.hasNext()) {
                cacheImage = iterator.next();
                if (cacheImage.getId().compareTo(id) == 0) {
                    // already cached image.
                    return true;
                }
            }

            // With maxCount 0, every new id is refused.
            if (mMaxImageCount == mToonCacheImages.size()) {
                return false;
            }

            cacheImage = new CacheImage(image, id, position);
            mToonCacheImages.add(cacheImage);
        }

        return true;
    }

    /**
     * Only the first entry with this position is removed. The loop breaks right after the list
     * changes, so the iterator is never advanced past the removal.
     */
    public void removeToonImage(int position) {
        if (mToonCacheImages != null) {
            synchronized (mToonCacheImages) {
                Iterator<CacheImage> iterator = mToonCacheImages.iterator();
                while (iterator.hasNext()) {
                    CacheImage cacheImage = iterator.next();

                    if (cacheImage.getPosition() == position) {
                        mToonCacheImages.remove(cacheImage);
                        DebugMsg.d(TAG, "remove cache. id=" + cacheImage.getId());
                        // Estimates the pixel memory as bytes per row times rows. For example, a
                        // 720-pixel-wide ARGB_8888 bitmap has 2880 bytes per row, so 1000 rows
                        // give 2,880,000 bytes. This is logged before recycle releases the pixels.
                        DebugMsg.d(TAG, "image size =" + (cacheImage.mImage.getRowBytes() * cacheImage.mImage.getHeight()));
                        cacheImage.recycle();
                        break;
                    }
                }
            }
        }
    }

    public void removeToonImage(String imageId) {
        if (imageId != null && mToonCacheImages != null) {
            synchronized (mToonCacheImages) {
                Iterator<CacheImage> iterator = mToonCacheImages.iterator();
                while (iterator.hasNext()) {
                    CacheImage cacheImage = iterator.next();

                    if (cacheImage.getId().compareTo(imageId) == 0) {
                        mToonCacheImages.remove(cacheImage);
                        cacheImage.recycle();
                        break;
                    }
                }
            }
        }
    }

    public Bitmap getCacheToonImage(String id) {
        Bitmap image = null;

        if (id != null && mToonCacheImages != null) {
            synchronized (mToonCacheImages) {
                Iterator<CacheImage> iterator = mToonCacheImages.iterator();
                while (iterator.hasNext()) {
                    CacheImage cacheImage = iterator.next();

                    // Returns the stored Bitmap object itself, so recycling it here or through a
                    // later removal affects every holder.
                    if (cacheImage.getId() != null && cacheImage.getId().compareTo(id) == 0) {
                        image = cacheImage.getImage();
                        break;
                    }
                }
            }
        }

        return image;
    }

    public void printImages() {
        CacheImage cache = null;
        synchronized (mToonCacheImages) {
            for (int i = 0; i < mToonCacheImages.size(); i++) {
                cache = mToonCacheImages.get(i);
                DebugMsg.d(TAG, "[" + i + "] " + cache.getId());
            }
        }
    }
}
