/*
 * Stand-in for the Storo cache library (st.lowlevel:storo), which no registry here serves: only the members that the
 * app calls, written from its callers. A small disk cache: each key is one file under the directory that StoroBuilder
 * sets, holding the value as Gson JSON and the time it expires. An expired entry is neither contained nor read. When
 * the files pass the configured size, the oldest are deleted.
 */
package st.lowlevel.storo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import st.lowlevel.storo.model.Callback;

public final class Storo {
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static File directory;
    private static long maxSize;

    private Storo() {
    }

    static synchronized void init(File dir, long size) {
        directory = dir;
        maxSize = size;
    }

    public static <T> Put put(String key, T value) {
        return new Put(key, value);
    }

    public static <T> Get<T> get(String key, Class<T> type) {
        return new Get<>(key, type);
    }

    /** Whether an unexpired value is stored under the key. */
    public static boolean contains(String key) {
        JsonObject entry = read(key);
        return entry != null && !expired(entry);
    }

    public static HasExpired hasExpired(String key) {
        return new HasExpired(key);
    }

    public static final class Put {
        private final String key;
        private final Object value;
        private long expiresAt = Long.MAX_VALUE;

        private Put(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public Put setExpiry(long duration, TimeUnit unit) {
            expiresAt = System.currentTimeMillis() + unit.toMillis(duration);
            return this;
        }

        public void execute() {
            JsonObject entry = new JsonObject();
            entry.addProperty("expiresAt", expiresAt);
            entry.add("value", GSON.toJsonTree(value));
            write(key, entry);
        }
    }

    public static final class Get<T> {
        private final String key;
        private final Class<T> type;

        private Get(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }

        /** The stored value, or null when there is none or it has expired. */
        public T execute() {
            JsonObject entry = read(key);
            return entry == null || expired(entry) ? null : GSON.fromJson(entry.get("value"), type);
        }

        /** Reads on a background thread and hands the result to the callback there. */
        public void async(final Callback<T> callback) {
            EXECUTOR.execute(() -> callback.onResult(execute()));
        }
    }

    public static final class HasExpired {
        private final String key;

        private HasExpired(String key) {
            this.key = key;
        }

        /** null when nothing is stored under the key. */
        public Boolean execute() {
            JsonObject entry = read(key);
            return entry == null ? null : expired(entry);
        }
    }

    private static boolean expired(JsonObject entry) {
        return entry.get("expiresAt").getAsLong() <= System.currentTimeMillis();
    }

    private static File file(String key) {
        if (directory == null) throw new IllegalStateException("StoroBuilder...initialize() has not run");
        try {
            return new File(directory, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized JsonObject read(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            return null;
        }
    }

    private static synchronized void write(String key, JsonObject entry) {
        try {
            Files.write(file(key).toPath(), GSON.toJson(entry).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = directory.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; total > maxSize && i < files.length - 1; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
