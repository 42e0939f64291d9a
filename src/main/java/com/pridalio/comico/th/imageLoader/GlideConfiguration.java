/*
 * Configures Glide for the whole app when Glide starts up. It sets cache sizes and a 100 MB
 * internal disk cache. Its worker threads log failures instead of crashing the app, and network
 * images go through an OkHttp client with 10-second timeouts. Static helpers clear or trim Glide's
 * caches through the application instance. Manifest module scanning is turned off, so only this
 * module's settings apply.
 */
package com.pridalio.comico.th.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GlideConfiguration extends AppGlideModule {
    public static final String TAG = "GlideConfiguration";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        //setup memory cache size
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(10).build();
        // The calculator sizes the memory cache to hold about ten screens of pixels. For example,
        // a 1080x1920 screen at 4 bytes per pixel is about 8.3 MB, so ten screens are about 83 MB,
        // subject to the calculator's cap on the app's share of memory.
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));

        //setup disc cache size
        int preDiskCacheSize = 1024 * 1024 * 100;//100MB
        // That is 104,857,600 bytes in the app's internal cache directory; least recently used
        // entries are evicted past that size.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, preDiskCacheSize));

        //if disk cache task fault, glide will throw UncaughtThrowableStrategy
        //default glide will crash app if a crash off to glide thread throw.
        //and, overwrite that glide crash app.
        GlideExecutor.UncaughtThrowableStrategy strategy = (throwable) -> {
            // Logs the thread name and the message to both logs and does not rethrow, so a failed
            // task does not end the process.
            DebugLog.e(TAG + "GlideExecutor.UncaughtThrowableStrategy from glide " + Thread.currentThread().getName()
                    + " throw : " + throwable.getMessage());
            Log.e(TAG, "GlideExecutor.UncaughtThrowableStrategy from glide " + Thread.currentThread().getName()
                    + " throw : " + throwable.getMessage());
        };
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(strategy));
        // The same strategy also covers source threads, which fetch and decode, and not only the
        // disk-cache threads.
        builder.setSourceExecutor( GlideExecutor.newSourceExecutor(strategy) );
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Read, write and connect each wait at most 10 seconds before the load fails.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS);

        // Replacing the GlideUrl loader sends every URL-based image fetch through this OkHttp
        // client instead of Glide's default HTTP stack.
        registry.replace( GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClientBuilder.build()) );
    }

    private static RequestOptions getDefaultRequestOptions() {
        // The second diskCacheStrategy call replaces the first, so DATA takes effect and only the
        // unmodified source is cached; skipMemoryCache makes each load bypass the in-memory cache.
        RequestOptions requestOptions = new RequestOptions()
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .encodeFormat(Bitmap.CompressFormat.JPEG)
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .encodeQuality(90)
                .priority(Priority.NORMAL);
        return requestOptions;
    }

    public static void clearMemoryCache() {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(ComicoApplication.getInstance()).clearMemory();
    }

    public static void clearDiskCache() {
        // clearDiskCache must run off the main thread, so it is wrapped in a background task, and
        // this method returns before the clearing ends.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Glide.get(ComicoApplication.getInstance()).clearDiskCache();
                return null;
            }
        };

        task.execute();
    }

    public static void trimMemory(int level){
        // level is an Android onTrimMemory level; the higher it is, the more cached memory Glide
        // releases.
        Glide.get(ComicoApplication.getInstance()).trimMemory(level);
    }

    // disable reading glide modules from manifest meta-data
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
