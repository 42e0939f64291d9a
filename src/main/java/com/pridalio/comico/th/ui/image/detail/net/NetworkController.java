/*
 * Keeps a list of pending requests and at most one DownloadThread that drains it. enqueue adds to
 * the list and starts a worker if none is alive; the worker calls dequeue until it gets null. The
 * cancel methods empty the list and interrupt the current download. The requests list is the lock
 * that guards both the queue and the thread field.
 */
package com.pridalio.comico.th.ui.image.detail.net;

import com.pridalio.comico.th.utils.DebugMsg;

import java.util.ArrayList;

public class NetworkController {
    private static final String TAG = "NetworkController";
    private DownloadThread thread;
    /**
     * Index 0 is served next.
     */
    private ArrayList<Request> requests = new ArrayList<Request>();

    public void enqueue(Request req, int priority) {
        if ( req.getUrl() == null ) {
            return;
        }

        DebugMsg.d(TAG, "enqueue:" + req.getUrl());

        synchronized ( requests ) {
            for ( Request another : requests ) {
                if ( another.getUrl() == null ) return;
                // Duplicates are found by URL equality, so a second request for a queued URL is
                // dropped even if its listener differs.
                if ( req.getUrl().equals(another.getUrl()) ) {
                    return;
                }
            }
            // Example: queue [A, B] with high-priority C gives [C, A, B]; any other priority gives
            // [A, B, C].
            if ( priority == ReqType.PRIORITY_HIGH ) {
                requests.add(0, req);
            }
            else {
                requests.add(req);
            }
            // Starts a worker only if none is alive; a worker that found the queue empty has
            // already been forgotten.
            this.startThread();
        }
    }

    public Request dequeue(Thread runningThread) {
        Request request;
        synchronized ( requests ) {
            // A thread that was replaced or retired by cancelThread gets null and leaves its loop.
            if ( runningThread != thread ) {
                return null;
            }
            int size = requests.size();
            if ( size == 0 ) {
                // Forgetting the worker inside the lock means the next enqueue starts a new one.
                thread = null;
                return null;
            }
            request = requests.remove(0);
        }
        if ( thread != null ) {
            DebugMsg.d(TAG, "Dequeuing (ThreadID:" + thread.getId() + ") " + request.getUrl());
        }
        return request;
    }

    public void clear() {
        synchronized ( requests ) {
            if ( !requests.isEmpty() ) {
                requests.clear();
            }
            this.cancelThread();
        }
    }

    public void startThread() {
        // Called by enqueue while it holds the requests lock; a worker that has ended is also
        // replaced.
        if ( thread == null || !thread.isAlive() ) {
            thread = new DownloadThread(this);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
    }

    public void cancelThread() {
        synchronized ( requests ) {
            if ( thread != null ) {
                thread.cancel(ReqType.STATE_CANCELED);
                // Dropping the reference makes the old thread's next dequeue return null, so it
                // stops after its current request.
                thread = null;
            }
        }
    }

    /**
     * Each waiting request is marked canceled before removal, but its listener is not called; the
     * count removed is returned.
     */
    public int cancelWaitingRequests() {
        int cancel = 0;

        if ( this.requests != null ) {
            synchronized ( this.requests ) {
                ArrayList<Request> delObjs = null;
                for ( Request req : this.requests ) {
                    DebugMsg.i(TAG, "Cancel: " + req.getUrl());
                    if ( delObjs == null ) {
                        delObjs = new ArrayList<Request>();
                    }
                    delObjs.add(req);
                    req.cancel(ReqType.STATE_CANCELED);
                    DebugMsg.i(TAG, "cancelWaitingRequests:ReqType.STATE_CANCELED");
                    cancel++;
                }
                if ( delObjs != null ) {
                    this.requests.removeAll(delObjs);
                }
            }
        }
        return cancel;
    }

    /**
     * Returns 1 whenever a worker exists, whether or not it is downloading.
     */
    public int cancelDownloadingRequests(int cancelType) {
        int canceling = 0;
        if ( thread != null ) {
            synchronized ( thread ) {
                DebugMsg.i(TAG, "Cancel: " + thread);
                thread.cancel(cancelType);
                canceling++;
            }
        }
        return canceling;
    }

    /**
     * The result counts the waiting requests plus one for a worker; the worker keeps running and
     * exits on its next empty dequeue.
     */
    public int cancel(int cancelType) {
        synchronized ( requests ) {
            int cancel = 0;
            cancel += cancelWaitingRequests();
            cancel += cancelDownloadingRequests(cancelType);

            return cancel;
        }
    }
}
