/*
 * Generic callback for download progress, parsed responses of type T, and completion by queue
 * index.
 */
package com.pridalio.comico.th.interclass;

public interface DownloadListener<T> {
	public void onProgressUpdate(Integer... values);
	public void onParseResponse(T response);
	public void onProgressCompleted(int queueIndex);
}
