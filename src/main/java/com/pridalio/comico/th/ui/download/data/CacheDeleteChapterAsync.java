/*
 * Deletes one downloaded chapter off the main thread through ContentDownloadManager, then, once
 * done, calls an optional completion listener on the main thread. The caller executes the task
 * with a DeleteListObject, and the context given at construction is passed on to the delete call.
 * The one-argument constructor leaves the listener null, so nothing is notified.
 */
package com.pridalio.comico.th.ui.download.data;

import android.content.Context;
import android.os.AsyncTask;

import com.pridalio.comico.th.manager.ContentDownloadManager;

public class CacheDeleteChapterAsync extends AsyncTask<DeleteListObject, Void, Void>
{
    private Context context;
    private OnDeleteChapterCompleted onDeleteChapterCompleted;

    public CacheDeleteChapterAsync(Context context, OnDeleteChapterCompleted onDeleteChapterCompleted) {
        this.context = context;
        this.onDeleteChapterCompleted = onDeleteChapterCompleted;
    }

    public CacheDeleteChapterAsync(Context context) {
        this.context = context;
    }

    @Override
    protected void onPostExecute(Void unused)
    {
        if(onDeleteChapterCompleted != null) {
            onDeleteChapterCompleted.onDeleteChapterCompleted();
        }
        super.onPostExecute(unused);
    }

    @Override
    protected Void doInBackground(DeleteListObject... object) {
        // Only the first argument is deleted, and executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        ContentDownloadManager.instance.deleteDownLoadArticle(this.context, object[0]);
        return null;
    }

    public interface OnDeleteChapterCompleted {
        void onDeleteChapterCompleted();
    }
}
