/*
 * Downloads an ordered list of URLs for one content/article pair into a local folder, one file at
 * a time, and reports per-file progress, completion or failure to a listener. download() posts a
 * DownloadRunnable to a private background HandlerThread. The runnable registers a ListenerHolder
 * under a key built from the two ids, then fetches the head URL. Each successful response is
 * written to a temp file, renamed to its final name, counted off in the holder, and followed by a
 * recursive run() for the next URL. The listener map is shared by these threads under
 * mListenerMapLock, and every listener callback is posted to the main looper.
 */
package com.pridalio.comico.th.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.pridalio.comico.th.security.Base64;
import com.pridalio.comico.th.utils.TlsSniSocketFactory;
import com.pridalio.comico.th.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.Header;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;

public class DownloadManager {
	/**
	 * Also names the background HandlerThread created in the constructor.
	 */
	private static final String TAG = DownloadManager.class.getSimpleName();
	private static final int DOWNLOAD_QUEUE_SIZE_MAX = 300;

    private static final int DOWNLOAD_THREAD_COUNT_MAX = 1;

	private final Context mContext;
    /**
     * Guards mFileDownloadListenerMap, which is read and changed both by the code that posts
     * downloads and by the HTTP response callbacks.
     */
    private Object mListenerMapLock = new Object();
    /**
     * Keyed by getListenerMapIndex(contentId, articleId), so a second download for the same pair
     * replaces the earlier holder through HashMap.put.
     */
    private HashMap<Integer, ListenerHolder> mFileDownloadListenerMap = new HashMap<Integer, ListenerHolder>();
    /**
     * count is the number of files still to finish and totalCount the fixed list size, so
     * totalCount - count is the number of files done.
     */
    private class ListenerHolder {
        EventManager.FileDownloadListener listener;
        int count;
        int totalCount;

        ListenerHolder(EventManager.FileDownloadListener newListener, int newCount) {
            listener = newListener;
            count = newCount;
            totalCount = newCount;
        }
    }

    /**
     * Bound to the main looper so that listener callbacks run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs DownloadRunnable.run() for each download() call in the order the calls were posted.
     */
    private Handler mDownloadHandler;

	public DownloadManager(Context context) {
		mContext = context;
		HandlerThread downloadThread = new HandlerThread(TAG);
		downloadThread.start();
		mDownloadHandler = new Handler(downloadThread.getLooper());
	}

	/**
	 * A null or empty URL list is ignored: no runnable is created and the listener is never
	 * called. A runnable consumes the list by removing entries from it. A null encodeId stores
	 * response bodies unencrypted.
	 */
	public void download(int contentId, int articleId, boolean isEPubContent, String saveStoragePath, ArrayList<String> url, EventManager.FileDownloadListener responseListener, final String encodeId){
        if(url != null && url.size() > 0){
            mDownloadHandler.post(new DownloadRunnable(contentId, articleId, isEPubContent, saveStoragePath, url, responseListener, encodeId));
        }
	}

	/**
	 * Called once for each file that is saved. Worked example with 3 URLs: count goes 3 to 2
	 * (onProgress 1 of 3), 2 to 1 (2 of 3), then 1 to 0 (onComplete and the holder is removed).
	 * With no holder for the key, nothing is reported.
	 */
	private void handleEvent(int contentId, int articleId, EventManager.FileDownloadListener responseListener, String localSaveRoot){
        synchronized (mListenerMapLock) {
            if (mFileDownloadListenerMap == null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseListener.onComplete(localSaveRoot);
                    }
                });
            } else {
                int listenerMapIndex = getListenerMapIndex(contentId, articleId);
                final ListenerHolder holder = mFileDownloadListenerMap.get(listenerMapIndex);
                if (holder != null) {
                    // The decrement happens under the lock, but the posted runnable reads
                    // holder.count and totalCount when it runs on the main thread, not when it is
                    // posted.
                    --holder.count;
                    if (holder.count == 0) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                responseListener.onComplete(localSaveRoot);
                            }
                        });
                        // After removal, later events for this key find no holder and are dropped.
                        mFileDownloadListenerMap.remove(listenerMapIndex);
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                responseListener.onProgress(contentId, articleId, holder.totalCount - holder.count, holder.totalCount);
                            }
                        });
                    }
                }
            }
        }
	}

    /**
     * Forwards raw byte counts through the same onProgress method that handleEvent uses for file
     * counts. It reports only while a holder for the key is still registered.
     */
    private void handleProgressEvent(int contentId, int articleId, int bytesWritten, int totalSize, EventManager.FileDownloadListener responseListener) {
        synchronized (mListenerMapLock) {
            if (mFileDownloadListenerMap != null) {
                int listenerMapIndex = getListenerMapIndex(contentId, articleId);
                final ListenerHolder holder = mFileDownloadListenerMap.get(listenerMapIndex);
                if (holder != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            responseListener.onProgress(contentId, articleId, bytesWritten, totalSize);
                        }
                    });
                }
            }
        }
    }

    /**
     * Insertion in the DownloadRunnable constructor and every lookup must use this same key, or
     * the callbacks will not find the holder.
     */
    private int getListenerMapIndex(int contentId, int articleId) {
        return Utils.getIdForContent(contentId, articleId);
    }

	/**
	 * One instance per download() call. It keeps the remaining URLs, and mIndex numbers the output
	 * files 0, 1, 2 and so on. The same instance is run again from the HTTP success callback to
	 * fetch the next URL.
	 */
	private class DownloadRunnable implements Runnable {

		/**
		 * Advances only after a file is saved, so it names both the temp file and, for non-EPUB
		 * content, the final file.
		 */
		private int mIndex = 0;
		private int mContentId;
        private int mArticleId;
		private boolean mEpubContent;
		private String mSavePath;
		private ArrayList<String> mList;
        private int mMapIndex;

        private String mEncodeId;

        private long mLastCallbackTime;

		public DownloadRunnable(int contentId, int articleId, boolean isEPubContent,
                                String path, ArrayList<String> list, EventManager.FileDownloadListener listener, String encodeId) {
			mContentId = contentId;
			mArticleId = articleId;
            mEpubContent = isEPubContent;
			mSavePath = path;
			mList = list;
            // Computed once so that every callback of this runnable uses the same map key.
            mMapIndex = getListenerMapIndex(mContentId, mArticleId);
            mEncodeId = encodeId;
            // The holder is registered in the constructor, which runs before the runnable is
            // posted, so it exists before any callback looks it up. Its count starts at the number
            // of URLs.
            synchronized (mListenerMapLock) {
                mFileDownloadListenerMap.put(new Integer(mMapIndex), new ListenerHolder(listener, mList.size()));
            }
		}
		
        @Override
		public void run() {
			// Once the list is empty this does nothing more; completion was already reported when
			// handleEvent brought the count to 0.
			if(mList.size() > 0){
				// Removes from the caller's own list, which shrinks by one entry for each file
				// fetched.
				String downLoadTargetPath = mList.remove(0);
                if(downLoadTargetPath != null && downLoadTargetPath.length() > 0){
                    doDownload(downLoadTargetPath);
                }
			}
        }

        private void doDownload(String downLoadTargetPath) {
            try {
                // EPUB content always saves to one fixed file name. Other content saves to the
                // decimal index, for example "0" then "1".
                final File saveFile = new File(mSavePath, mEpubContent ? "comico.epub" : Integer.toString(mIndex));
                if (saveFile.exists()) {
                    saveFile.delete();
                }
                if (saveFile.isFile()) {
                    synchronized (mListenerMapLock) {
                        ListenerHolder holder = mFileDownloadListenerMap.get(mMapIndex);
                        if (holder != null && holder.listener != null) {
                            handleEvent(mContentId, mArticleId, holder.listener, mSavePath);
                        }
                    }
                    return;
                } else {
                    if (saveFile.getParentFile().exists()) {
                        saveFile.getParentFile().mkdirs();
                    }

                    // The body is written to "<index>.tmp" first and renamed only after writing,
                    // so a partly written file never carries the final name.
                    final File targetFile = new File(mSavePath, Integer.toString(mIndex) + ".tmp");

                    if(targetFile.exists()) {
                        targetFile.delete();
                    }

                    targetFile.getParentFile().mkdirs();
                    targetFile.createNewFile();

                    final String[] allowedContentTypes = new String[] { ".*" };

                    // The arguments are the library's no-response-fix flag (off) and the HTTP and
                    // HTTPS ports.
                    final AsyncHttpClient httpClient = new AsyncHttpClient(false, 80, 443);

                    SchemeRegistry mySchemeRegistry = httpClient.getHttpClient().getConnectionManager().getSchemeRegistry();
                    // Replaces the client's https scheme on port 443 with the SNI-capable socket
                    // factory.
                    mySchemeRegistry.register(new Scheme("https", new TlsSniSocketFactory(), 443));

                    // Every request carries the certification value that NetworkManager provides.
                    httpClient.addHeader("comico", NetworkManager.instance.getCertificationV2());

                    // Up to 2 retries with 1000 ms between attempts, and a 5000 ms connect
                    // timeout.
                    httpClient.setMaxRetriesAndTimeout(2, 1000);
                    httpClient.setConnectTimeout(5000);
                    // A new thread pool is created for each file's request.
                    httpClient.setThreadPool(Executors.newCachedThreadPool());
                    httpClient.setUserAgent(System.getProperty("http.agent"));
                    // URLs are sent as given, so they must already be encoded.
                    httpClient.setURLEncodingEnabled(false);
                    // The pattern ".*" accepts any response content type, so no body is rejected
                    // for its type.
                    httpClient.get(downLoadTargetPath, new BinaryHttpResponseHandler(allowedContentTypes){
                        @Override
                        public void onProgress(int bytesWritten, int totalSize) {
                        	// Byte-level progress is forwarded only for EPUB downloads. Other
                        	// content reports progress per file through handleEvent.
                        	if(!mEpubContent) {
                        		return;
                        	}
                            synchronized (mListenerMapLock) {
                                final ListenerHolder holder = mFileDownloadListenerMap.get(mMapIndex);
                                if (holder != null && holder.listener != null) {
                                    handleProgressEvent(mContentId, mArticleId, bytesWritten, totalSize, holder.listener);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                byte[] responseBody) {
                            FileChannel srcChannel = null;
                            try {
                                srcChannel = new FileOutputStream(targetFile).getChannel();
                                // 次にストリームをファイルに書き出します。
                                
                                ByteBuffer b = ByteBuffer.wrap(mEncodeId != null ? encode(responseBody, mEncodeId) :responseBody);
                                // The whole body, encrypted when mEncodeId is set, is written with
                                // one write call.
                                srcChannel.write(b);
                                // ダウンロードが成功、ファイルを正式なファイル名として保存します。
                                targetFile.renameTo(saveFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }finally{
                                try {
                                    srcChannel.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Success is judged by whether the final file exists after the
                                // rename. If it does not, the response is routed to onFailure with
                                // status 0 and a null error.
                                if(!saveFile.exists()){
                                	onFailure(0, headers, responseBody, null);
                                	return;
                                }
                            }

                            synchronized (mListenerMapLock) {
                                final ListenerHolder holder = mFileDownloadListenerMap.get(mMapIndex);
                                if (holder != null && holder.listener != null) {
                                    handleEvent(mContentId, mArticleId, holder.listener, mSavePath);
                                }
                            }
                            // Advance the index before run() so the next file gets a new name. The
                            // chain of downloads continues only through this success path.
                            ++mIndex;
                            run();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
                            if (error != null) {
                                error.printStackTrace();
                            }
                            
                            if(targetFile.exists()){
                            	targetFile.delete();
                            }
                            
                        	if(saveFile.exists()){
                        		saveFile.delete();
                        	}
                            
                            synchronized (mListenerMapLock) {
                                final ListenerHolder holder = mFileDownloadListenerMap.get(mMapIndex);
                                if (holder != null && holder.listener != null) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.listener.onFailure("");
                                        }
                                    });
                                }
                                mFileDownloadListenerMap.remove(new Integer(mMapIndex));
                            }
                        }
                    });

                }
            } catch (IOException e) {
                // A local file error, for example from createNewFile, is reported the same way as
                // an HTTP failure.
                e.printStackTrace();
                synchronized (mListenerMapLock) {
                    final ListenerHolder holder = mFileDownloadListenerMap.get(mMapIndex);
                    if (holder != null && holder.listener != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                holder.listener.onFailure("");
                            }
                        });
                    }
                    mFileDownloadListenerMap.remove(new Integer(mMapIndex));
                }
            }

        }
    }

    /**
     * The key is the first 16 characters of encodeId followed by a fixed suffix; 16 ASCII
     * characters give a 16-byte AES-128 key. For example, an encodeId of 16 or more characters
     * makes the key depend only on its first 16 characters. The data is encrypted with
     * AES/CBC/PKCS5Padding and a fixed IV, then Base64-encoded. Any exception is printed and null
     * is returned.
     */
    public static byte[] encode(byte[] data, String encodeId) {
        byte[] result = null;
        try {
        	final String seedValue = encodeId + "zhalzh" + "123!@#" + "1234";
        	final String uniqueKey = new String(seedValue).substring(0, 16);
            SecretKey key = new SecretKeySpec(uniqueKey.getBytes(), "AES");
            AlgorithmParameterSpec iv = new IvParameterSpec("dnfldml!@dnpqxns".getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            result = Base64.encode(cipher.doFinal(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reverses encode: it Base64-decodes the data, then decrypts it with the same key derivation
     * and IV. It needs the same seed that was passed to encode as encodeId, and it returns null on
     * any failure, such as a wrong key or bad padding.
     */
    public static byte[] decode(byte[] data,String seedValue){
        byte[] result = null;
        try {
            //復号化
        	final String key = seedValue+"zhalzh"+"123!@#"+"1234";
            SecretKey secretKey = new SecretKeySpec(key.substring(0, 16).getBytes(), "AES");
            AlgorithmParameterSpec iv = new IvParameterSpec("dnfldml!@dnpqxns".getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            result = cipher.doFinal(Base64.decode(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
