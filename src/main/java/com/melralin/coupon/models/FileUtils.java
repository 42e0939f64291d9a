/*
 * Reads, writes, checks and deletes files inside a named subfolder, and every method finds that
 * folder through getExternalStorageDirectoryPath. That method picks the app's internal files
 * directory on API levels above 23 when its flag is true, and the shared external storage root
 * otherwise. A read therefore has to pass the same withoutSDKBehavior flag as the write to reach
 * the same file. The fid-based helpers call the two-argument overload, which always passes true.
 * Errors are printed and turned into false, empty or null results instead of being thrown.
 */
package com.melralin.coupon.models;

import android.app.Application;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * True only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as not
     * writable.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public static File getExternalStorageDirectoryPath(String dir, Application application) {
        return getExternalStorageDirectoryPath(dir, true, application);
    }

    // On SDK versions above 23 the app's own files directory can be used instead of external storage.
    public static File getExternalStorageDirectoryPath(String dir, boolean withoutSDKBehavior, Application application) {
        String path;
        // SDK_INT > M means API 24 and up. On API 23 or below, or when the flag is false, the
        // shared root is used. Example: dir "abc" on API 26 with the flag true gives the files
        // directory path followed by /abc.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && withoutSDKBehavior) {
            path = application.getFilesDir().getAbsolutePath();
        } else {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return new File(path + File.separator + dir);
    }

    public static boolean isFileExist(String fid, String fileName, Application application) {
        // Looks in the same place as getFile and deleteFileFromExternalStorage.
        File dir = getExternalStorageDirectoryPath(fid, application);
        File file;
        // A missing folder returns false without looking at fileName. An entry with that name that
        // is a directory also returns false because of the isFile check.
        if (dir.exists()) {
            file = new File(dir, fileName);
            if (file.exists() && file.isFile()) {
                return true;
            }
        }
        return false;
    }

    public static File getFile(String fid, String fileName, Application application) {
        File dir = getExternalStorageDirectoryPath(fid, application);
        if (dir.exists()) {
            return new File(dir, fileName);
        }
        // Returns null only when the folder does not exist. When the folder exists, the returned
        // File may still point to nothing, so callers must check it.
        return null;
    }

    public static boolean writeStringToExternalStorage(Context context, String path, String fileName, String data, boolean withoutSDKBehavior, Application application) {
        boolean result = false;
        // This check runs before the path is chosen. If external storage is not mounted, the write
        // is skipped and false is returned even when the target would be the internal files
        // directory.
        if (isExternalStorageWritable()) {
            try {
                File dir = getExternalStorageDirectoryPath(path, withoutSDKBehavior, application);
                // mkdirs also creates missing parent folders. If it fails, nothing is written and
                // the result stays false.
                if (dir.exists() || dir.mkdirs()) {
                    File file = new File(dir, fileName);
                    // FileWriter truncates an existing file, so each call replaces the whole
                    // content. It encodes with the platform default charset.
                    FileWriter fileWriter = new FileWriter(file);
                    try {
                        fileWriter.write(data);
                        fileWriter.flush();
                    } finally {
                        // Closing in finally releases the file even when write throws. That
                        // exception then reaches the outer catch, and the result stays false.
                        fileWriter.close();
                    }
                    // The media scan is requested only after the write and close succeed. The
                    // result becomes true only after this call.
                    MediaScannerConnection.scanFile(context,new String[] {file.toString()},null,null);
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String readFileFromExternalStorage(String path, String fileName, boolean withoutSDKBehavior, Application application) {
        // Starts as an empty string, so unmounted storage, a missing file or a read error all
        // yield "" instead of null.
        String result = "";
        if (isExternalStorageWritable()) {
            try {
                File dir = getExternalStorageDirectoryPath(path, withoutSDKBehavior, application);
                // A read can create the folder as a side effect.
                if (dir.exists() || dir.mkdirs()) {
                    File file = new File(dir, fileName);
                    FileInputStream fi = new FileInputStream(file.getPath());
                    result = readFile(fi);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String readFile(File file) {
        try {
            return readFile(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Unlike readFileFromExternalStorage, a missing file gives null here instead of an empty
        // string.
        return null;
    }

    public static String readFile(InputStream fi) {
        String result = "";
        try {
            byte[] buffer = new byte[fi.available()];
            fi.read(buffer);
            // Decodes with the platform default charset, the same one FileWriter uses in
            // writeStringToExternalStorage.
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed here on every path, so the caller hands ownership of fi to
                // this method. A failure to close is ignored.
                if (fi != null) fi.close();
            } catch (IOException e1) {
            }
        }
        return result;
    }

    public static boolean deleteFileFromExternalStorage(String fid, String fileName, Application application) {
        File dir = getExternalStorageDirectoryPath(fid, application);
        // Unlike getFile, builds the path without checking the folder, so a missing folder and a
        // missing file both end in false.
        File file = new File(dir, fileName);
        if (file.exists() && file.isFile()) {
            if (file.delete()) return true;
        }
        return false;
    }
}
