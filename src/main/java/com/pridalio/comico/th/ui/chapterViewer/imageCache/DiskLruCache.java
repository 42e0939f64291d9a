/*
 * Entries are plain files named key.index, read through a Snapshot and written by an Editor
 * through .tmp files. Recency lives in file modification times: get touches each file of an entry
 * and trim deletes the oldest first. The editing set, guarded by the cache's lock, is freed only
 * by commit or abort, so every Editor must end in one of them or its key stays blocked.
 */
package com.pridalio.comico.th.ui.chapterViewer.imageCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The reader's disk cache of page images: one file per key and value index in its folder. An
 * edit writes a temporary file that commit puts in place; after each commit the least recently
 * used entries go until the folder is within maxSize bytes and maxFileCount files. One edit of a key
 * at a time: while it is open, edit gives null.
 */
final class DiskLruCache {

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final int maxFileCount;
    private boolean closed;
    /**
     * Keys with an open Editor; add failing on a duplicate is what makes edit return null.
     */
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int valueCount, long maxSize, int maxFileCount) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.maxFileCount = maxFileCount;
    }

    static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize, int maxFileCount) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize, maxFileCount);
        cache.trim();
        return cache;
    }

    synchronized boolean isClosed() {
        return closed;
    }

    synchronized Snapshot get(String key) throws IOException {
        // An entry counts only if all valueCount files exist; one missing index makes the whole
        // lookup miss.
        File[] files = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            files[i] = file(key, i);
            if (!files[i].exists()) {
                return null;
            }
        }
        // Touching the files marks the entry as recently used, since trim orders by modification
        // time.
        long now = System.currentTimeMillis();
        for (File f : files) {
            f.setLastModified(now);
        }
        return new Snapshot(files);
    }

    synchronized Editor edit(String key) throws IOException {
        return editing.add(key) ? new Editor(key) : null;
    }

    /** Closes the cache and deletes its folder with every entry. */
    void delete() throws IOException {
        synchronized (this) {
            closed = true;
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.delete()) {
                    throw new IOException("Cannot delete " + f);
                }
            }
        }
        directory.delete();
    }

    private synchronized void done(String key) {
        editing.remove(key);
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private synchronized void trim() {
        // Temporary files are left out, so writes still in progress are neither counted nor
        // deleted.
        File[] files = directory.listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        // Stops once both limits hold. Example: maxSize 100, maxFileCount 2, three 10-byte files:
        // size 30 but count 3, so only the oldest goes. Limits count files, so an entry can lose
        // one index and then miss in get.
        for (int i = 0; i < files.length && (size > maxSize || count > maxFileCount); i++) {
            size -= files[i].length();
            count--;
            files[i].delete();
        }
    }

    final class Snapshot {
        private final File[] files;

        private Snapshot(File[] files) {
            this.files = files;
        }

        InputStream getInputStream(int index) throws FileNotFoundException {
            // Opens a fresh stream per call; the caller closes it, and a file trimmed after the
            // snapshot was taken fails with FileNotFoundException.
            return new FileInputStream(files[index]);
        }
    }

    final class Editor {
        private final String key;

        private Editor(String key) {
            this.key = key;
        }

        private File temp(int index) {
            return new File(directory, key + "." + index + ".tmp");
        }

        OutputStream newOutputStream(int index) throws FileNotFoundException {
            return new FileOutputStream(temp(index));
        }

        void commit() throws IOException {
            try {
                // Every index must have been written: renameTo fails for a temp file that was
                // never created, and the commit throws.
                for (int i = 0; i < valueCount; i++) {
                    File target = file(key, i);
                    target.delete();
                    if (!temp(i).renameTo(target)) {
                        throw new IOException("Cannot store " + target);
                    }
                }
            } finally {
                // The key is released even when a rename fails; trim runs only after a full
                // commit.
                done(key);
            }
            trim();
        }

        void abort() {
            for (int i = 0; i < valueCount; i++) {
                temp(i).delete();
            }
            done(key);
        }
    }
}
