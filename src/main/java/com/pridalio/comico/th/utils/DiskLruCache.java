package com.pridalio.comico.th.utils;

import java.io.File;

/**
 * Where downloaded chapters are kept (Utils.getPathCache): one folder per chapter, inside one per
 * title, holding the page images and the chapter's detail JSON (".article"); the title's detail
 * JSON (".title") sits in the title's folder.
 */
public class DiskLruCache {

    private static final String CHAPTER_JSON = ".article";

    private final File directory;

    private DiskLruCache(File directory) {
        this.directory = directory;
    }

    /**
     * Opens the download folder, making it when it is missing.
     */
    public static DiskLruCache openCache() {
        File directory = new File(Utils.getPathCache());
        directory.mkdirs();
        return new DiskLruCache(directory);
    }

    public static File getDiskCacheDir(int titleId, int chapterId, int contentType) {
        File dir = new File(Utils.getPathChapterId(titleId, chapterId, contentType));
        dir.mkdirs();
        return dir;
    }

    public static String getDownLoadJsonChapter(int titleId, int chapterId, int contentType) {
        return new File(Utils.getPathChapterId(titleId, chapterId, contentType), CHAPTER_JSON).getPath();
    }

    /**
     * The title's folder, which holds its ".title" file and its chapters' folders.
     */
    public static String getDownLoadJsonTitle(int titleId, int contentType) {
        return Utils.getPathTitleId(titleId, contentType);
    }

    public static void clearCacheDirectFile(File file) {
        if (file.exists()) file.delete();
    }
}
